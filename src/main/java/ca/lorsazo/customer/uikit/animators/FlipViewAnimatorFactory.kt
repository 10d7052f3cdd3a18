/*
 * Builds a card-flip transition between two views. Each private helper pairs a rotation around the
 * X axis with an instant alpha switch halfway through. flipViewAnimator plays the outgoing and
 * incoming halves together and returns the combined set without starting it.
 */
package ca.lorsazo.customer.uikit.animators

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

class FlipViewAnimatorFactory {

    /**
     * The incoming view turns from ±180° back to 0°. It stays transparent until the midpoint, when
     * it becomes visible at once. With a duration of 400, the switch happens at 200 ms.
     */
    private fun flipInAnimator(view: View, upMotion: Boolean, duration: Long): Animator {
        val animatorSetA: Animator = ObjectAnimator.ofFloat(
            view, ROTATION_X,
            if (upMotion) -FLIP_ANIMATION_ANGLE else FLIP_ANIMATION_ANGLE, 0f
        ).apply {
            setDuration(duration)
        }

        val animatorSetB: Animator = ObjectAnimator.ofFloat(
            view,
            ALPHA,
            0f,
            1f
            ).apply {
            // A zero duration makes the alpha jump rather than fade, and the half-duration delay
            // times that jump to the middle of the turn.
            startDelay = duration / 2
            setDuration(0)
        }

        return AnimatorSet().apply {
            playTogether(animatorSetA, animatorSetB)
        }
    }

    /**
     * Mirrors flipInAnimator. With upMotion the rotation goes 0→180 here and -180→0 in
     * flipInAnimator, so both views turn the same way. Alpha drops to 0 at the midpoint.
     */
    private fun flipOutAnimator(view: View, upMotion: Boolean, duration: Long): Animator {
        val animatorSetA: Animator = ObjectAnimator.ofFloat(
            view, ROTATION_X,
            0f, if (upMotion) FLIP_ANIMATION_ANGLE else -FLIP_ANIMATION_ANGLE
        ).apply {
            setDuration(duration)
        }

        val animatorSetB: Animator = ObjectAnimator.ofFloat(
            view,
            ALPHA,
            1f,
            0f
        ).apply {
            startDelay = duration / 2
            setDuration(0)
        }

        return AnimatorSet().apply {
            playTogether(animatorSetA, animatorSetB)
        }
    }

    /**
     * Both halves share one duration, so the outgoing view vanishes as the incoming view appears.
     * The caller must start the returned set.
     */
    fun flipViewAnimator(fromView: View, toView: View, upMotion: Boolean, duration: Long): AnimatorSet {
        val flipOutAnimator = flipOutAnimator(fromView, upMotion, duration)
        val flipInAnimator = flipInAnimator(toView, upMotion, duration)

        var animatorSet = AnimatorSet()
        animatorSet.playTogether(flipOutAnimator, flipInAnimator)
        return animatorSet
    }

    companion object {
        private const val ROTATION_X = "rotationX"
        private const val ALPHA = "alpha"
        /**
         * Half a turn, so each view ends edge-on to the screen after its half of the flip.
         */
        const val FLIP_ANIMATION_ANGLE = 180f
    }
}
