/*
 * Feeds MotionLayout progress into the restaurant details fragment. Every change reaches the
 * search bar's expanded relay, and only changes that differ from the stored value update the view
 * model. It shares state with the fragment through motionLayoutProgress, which it both reads and
 * writes.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import androidx.constraintlayout.motion.widget.MotionLayout
import ca.lorsazo.customer.core_android.extensions.nearlyEquals

/**
 * TransitionListener for MotionLayout that handles progress changes
 */
class MotionTransitionListener(
    private val fragment: RestaurantDetailsFragment
) : MotionLayout.TransitionListener {
        override fun onTransitionChange(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int,
            progress: Float
        ) {
            // Sent before the duplicate check so the search bar follows every frame even when the
            // view model update is skipped.
            fragment.appBarSearchComponent.expanded.accept(progress)

            // Values that nearlyEquals the stored progress are dropped, so repeated callbacks at
            // the same position do not re-emit to the view model.
            if (progress.nearlyEquals(fragment.motionLayoutProgress)) {
                return
            }
            fragment.motionLayoutProgress = progress
            fragment.vm.motionProgress.accept(progress)
            // Exact zero, the start state, also refreshes the fragment's swipe offset.
            if (progress == 0f) {
                fragment.updateSwipeOffset()
            }
        }

        override fun onTransitionCompleted(motionLayout: MotionLayout, state: Int) {
            // On completion the relay is resynced from the container's final progress, not the
            // last change callback.
            fragment.appBarSearchComponent.expanded.accept(fragment.binding.container.progress)
        }

        override fun onTransitionStarted(
            motionLayout: MotionLayout,
            startId: Int,
            endId: Int
        ) = Unit

        override fun onTransitionTrigger(
            motionLayout: MotionLayout,
            triggerId: Int,
            positive: Boolean,
            progress: Float
        ) = Unit
    }
