/*
 * Swaps two views once an animation ends: toView becomes visible and fromView becomes gone. Start,
 * cancel and repeat do nothing, so a cancelled animation leaves both views unchanged.
 */
package ca.lorsazo.customer.features.order.ui.ordertracker

import android.animation.Animator
import android.view.View

class FlipViewEndListener(val toView: View, val fromView: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        toView.visibility = View.VISIBLE
        fromView.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
