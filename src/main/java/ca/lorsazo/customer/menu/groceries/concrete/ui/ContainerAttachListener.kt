/*
 * Installs the MotionLayout transition listener on the groceries container once the watched view
 * is attached, then restores the saved progress. During a transition, each progress change drives
 * the toolbar animation. When that progress differs noticeably from the fragment's
 * motionLayoutProgress, it also updates the stored value and the search bar. The fragment
 * therefore holds the progress that is reapplied here on attach.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import ca.lorsazo.customer.core_android.extensions.nearlyEquals
import ca.lorsazo.customer.menu.groceries.concrete.databinding.FragmentGroceriesMenuBinding

internal class ContainerAttachListener(
    private val attachedView: View,
    private val binding: FragmentGroceriesMenuBinding,
    private val fragment: GroceriesMenuFragment
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removing itself first makes this a one-shot listener, so a later attach does not install
        // the transition listener again.
        attachedView.removeOnAttachStateChangeListener(this)

        binding.container.setTransitionListener(
            object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int
                ) {
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int,
                    progress: Float
                ) {
                    // The toolbar follows every progress value, including near-duplicates that the
                    // check below filters out.
                    binding.groceriesMenuToolbar.updateAnimationProgress(progress)
                    // nearlyEquals skips tiny changes. A repeated or near-equal progress leaves
                    // the stored value and the search bar untouched.
                    if (!progress.nearlyEquals(fragment.motionLayoutProgress)) {
                        fragment.motionLayoutProgress = progress
                        // This uses an exact comparison with 0f, the transition's start, so the
                        // swipe offset is recomputed only when the header is fully back at its
                        // start.
                        if (progress == 0f) {
                            fragment.updateSwipeOffset()
                        }
                        fragment.updateSearchbarOnMotionProgressChange()
                    }
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    // On completion, the container's own progress is read instead of the last
                    // change value. The search bar is updated even if that progress matched the
                    // stored value.
                    binding.groceriesMenuToolbar.updateAnimationProgress(binding.container.progress)
                    fragment.updateSearchbarOnMotionProgressChange()
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float
                ) {
                }
            }
        )
        // re-apply progress
        binding.container.progress = fragment.motionLayoutProgress
        // The toolbar is set from the same stored value so it matches the restored container
        // progress.
        binding.groceriesMenuToolbar.updateAnimationProgress(fragment.motionLayoutProgress)
    }

    override fun onViewDetachedFromWindow(v: View) {
    }
}
