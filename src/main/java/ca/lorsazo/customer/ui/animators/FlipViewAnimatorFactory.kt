/*
 * Builds a card-flip transition between two views by rotating both around the X axis at the same
 * time. flipViewAnimator pairs an out-animation for the old view with an in-animation for the new
 * one and plays them together. Each half switches its view's alpha at the midpoint, so only one
 * view shows at a time. The set is returned unstarted, and the caller starts it.
 */
package ca.lorsazo.customer.ui.animators

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class FlipViewAnimatorFactory {

    private fun flipInAnimator(viewToFlipIn: View, upMotion: Boolean, duration: Long) : Animator {
        // With upMotion the view turns from -180 to 0 degrees, the same direction as the outgoing
        // view's 0 to 180, so the two read as one rotating card.
        val animator = ObjectAnimator.ofFloat(
            viewToFlipIn,
            ROTATION_X,
            if (upMotion) -FLIP_ANIMATION_ANGLE else FLIP_ANIMATION_ANGLE, 0f
        )
        animator.setDuration(duration)

        // Becomes visible instantly halfway through the rotation
        val alphaAnimator = ObjectAnimator.ofFloat(viewToFlipIn, ALPHA, 0f, 1f)
        // With a duration of 400 the alpha jump happens at 200 ms, and integer division rounds odd
        // durations down.
        alphaAnimator.startDelay = duration / 2
        alphaAnimator.duration = 0

        val flipInAnimatorSet = AnimatorSet()
        flipInAnimatorSet.playTogether(
            animator,
            alphaAnimator
        )

        return flipInAnimatorSet
    }

    private fun flipOutAnimator(viewToFlipOut: View, upMotion: Boolean, duration: Long) : Animator {
        val animator = ObjectAnimator.ofFloat(
            viewToFlipOut,
            ROTATION_X,
            0f, if (upMotion) FLIP_ANIMATION_ANGLE else -FLIP_ANIMATION_ANGLE
        )
        animator.setDuration(duration)

        // Becomes hidden instantly halfway through the rotation
        val alphaAnimator = ObjectAnimator.ofFloat(viewToFlipOut, ALPHA, 1f, 0f)
        alphaAnimator.startDelay = duration / 2
        alphaAnimator.duration = 0

        val flipOutAnimatorSet = AnimatorSet()
        flipOutAnimatorSet.playTogether(
            animator,
            alphaAnimator
        )

        return flipOutAnimatorSet
    }

    /**
     * fromView rotates out while toView rotates in, with the same direction and duration, so both
     * halves finish together.
     */
    fun flipViewAnimator(fromView: View, toView: View, upMotion: Boolean, duration: Long): AnimatorSet {
        val outAnimationSet = flipOutAnimator(fromView, upMotion, duration)
        val inAnimationSet = flipInAnimator(toView, upMotion, duration)

        val flipAnimatorSet = AnimatorSet()

        flipAnimatorSet.playTogether(
            outAnimationSet,
            inAnimationSet
        )

        return flipAnimatorSet
    }

    companion object {
        const val FLIP_ANIMATION_ANGLE = 180f
        private const val ALPHA = "alpha"
        private const val ROTATION_X = "rotationX"
    }
}
