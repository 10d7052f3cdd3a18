/*
 * Maps a TransitionType to slide or fade animations, either on a NavOptions builder or directly on
 * a FragmentTransaction. The builder variant sets all four animations and returns the built
 * options. The transaction variant sets only enter and exit animations and never animates a pop.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.extentions

import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavOptions
import ca.lorsazo.customer.orderreview.api.data.model.TransitionType
import ca.lorsazo.customer.uikit.R

fun NavOptions.Builder.handleTransition(transitionType: TransitionType): NavOptions {
    return when (transitionType) {
        // Pop animations mirror the forward ones, so going back slides the opposite way.
        TransitionType.RIGHT_TO_LEFT -> {
            setEnterAnim(R.anim.enter_from_right)
            setExitAnim(R.anim.exit_to_left)
            setPopEnterAnim(R.anim.enter_from_left)
            setPopExitAnim(R.anim.exit_to_right)
            build()
        }
        TransitionType.LEFT_TO_RIGHT -> {
            setEnterAnim(R.anim.enter_from_left)
            setExitAnim(R.anim.exit_to_right)
            setPopEnterAnim(R.anim.enter_from_right)
            setPopExitAnim(R.anim.exit_to_left)
            build()
        }
        TransitionType.FADE_IN -> {
            setEnterAnim(R.anim.fade_in)
            setExitAnim(R.anim.fade_out)
            setPopEnterAnim(R.anim.fade_in)
            setPopExitAnim(R.anim.fade_out)
            build()
        }
        else -> {
            build()
        }
    }
}

fun FragmentTransaction.handleTransitionWithNoPopAnimation(transitionType: TransitionType) {
    // Zero for pop enter and pop exit means no animation when the transaction is popped. FADE_IN
    // and any other type fall through to the fade pair.
    when (transitionType) {
        TransitionType.RIGHT_TO_LEFT -> setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            0,
            0
        )
        TransitionType.LEFT_TO_RIGHT -> setCustomAnimations(
            R.anim.enter_from_left,
            R.anim.exit_to_right,
            0,
            0
        )
        else -> setCustomAnimations(
            R.anim.fade_in,
            R.anim.fade_out,
            0,
            0
        )
    }
}
