/*
 * Default splash exit: fades the logo out over 300 ms, then fades ilaView out over the next 300 ms
 * and removes the splash view when that ends.
 */
package ca.lorsazo.customer.fragments

import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.lorretor.lorsazo_android.databinding.ViewSplashScreenRestaurantsBinding

internal class SplashDefaultBindingAction(
  private val runnable: SplashDefaultRunnable
) : (ViewSplashScreenRestaurantsBinding) -> Unit {

  override fun invoke(splashBinding: ViewSplashScreenRestaurantsBinding) {
    ViewCompat.animate(splashBinding.logoImage)
        .withLayer()
        .alpha(0f)
        .setDuration(300)
        .setInterpolator(FastOutSlowInInterpolator())
        .start()

    // The 300 ms start delay matches the logo fade, so the fades run back to back and finish 600
    // ms after starting.
    ViewCompat.animate(splashBinding.ilaView)
        .withLayer()
        .alpha(0f)
        .setStartDelay(300)
        .setDuration(300)
        .setInterpolator(FastOutSlowInInterpolator())
        .withEndAction(object : Runnable {
          override fun run() {
            runnable.fragment.removeSplashView()
          }
        })
        .start()
  }
}
