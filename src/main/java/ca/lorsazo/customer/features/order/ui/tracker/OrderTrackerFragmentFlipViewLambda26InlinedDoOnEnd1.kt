/*
 * Completes a swap between two views once an animation ends, and ignores the start, repeat and
 * cancel events.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import android.animation.Animator
import android.view.View

class `OrderTrackerFragment$flipView$lambda$26$$inlined$doOnEnd$1`(view: View, view2: View) : Animator.AnimatorListener {
    @JvmField
    internal val `$toView$inlined`: View = view

    @JvmField
    internal val `$fromView$inlined`: View = view2

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE, so the hidden view also gives up its layout space.
     */
    override fun onAnimationEnd(animator: Animator) {
        `$toView$inlined`.visibility = 0
        `$fromView$inlined`.visibility = 8
    }
}
