/*
 * Final address splash stage: fades the given ilaView to fully transparent over 800 ms, then asks
 * the fragment to remove the splash view.
 */
package ca.lorsazo.customer.fragments

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal class SplashIlaViewAction(
  private val ilaRunnable: SplashIlaEndRunnable
) : (ConstraintLayout) -> Unit {

  override fun invoke(view: ConstraintLayout) {
    ViewCompat.animate(view)
        .withLayer()
        .alpha(0f)
        .setDuration(800)
        .setInterpolator(FastOutSlowInInterpolator())
        .withEndAction(object : Runnable {
          override fun run() {
            // Reaches the fragment back through the chain of runnables and actions that created
            // this one.
            ilaRunnable.bindingAction.addressRunnable.fragment.removeSplashView()
          }
        })
        .start()
  }
}
