/*
 * First stage of the address splash: the logo slides right while the address view slides in from
 * the left. When the address slide ends, SplashIlaEndRunnable continues the chain to fade the
 * overlay.
 */
package ca.lorsazo.customer.fragments

import android.view.View

import androidx.core.view.ViewCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import ca.lorsazo.customer.uikit.extensions.dp

import com.lorretor.lorsazo_android.databinding.ViewSplashScreenRestaurantsBinding

internal class SplashAddressBindingAction(
  internal val addressRunnable: SplashAddressRunnable
) : (ViewSplashScreenRestaurantsBinding) -> Unit {

  /**
   * Views must already be laid out, because every offset uses measured widths; e.g. an address
   * width of 300 px and 16.dp of 48 px give a start of -348.
   */
  override fun invoke(splashBinding: ViewSplashScreenRestaurantsBinding) {
    // Move the address view off-screen horizontally
    splashBinding.addressSplash.translationX =
      -(splashBinding.addressSplash.width + 16.dp).toFloat()

    // Shown only after it is offset, so it never flashes in place before sliding.
    splashBinding.addressSplash.visibility = View.VISIBLE

    // Shifts the logo right by half of ilaView's width plus half its own; widths of 400 and 100
    // give 250 px.
    ViewCompat.animate(splashBinding.logoImage)
        .withLayer()
        .translationX(splashBinding.ilaView.width / 2f + splashBinding.logoImage.width / 2f)
        .setDuration(800)
        .setInterpolator(FastOutSlowInInterpolator())
        .start()

    // Both slides last 800 ms with the same interpolator, so they move together; only this one
    // continues the chain.
    ViewCompat.animate(splashBinding.addressSplash)
        .withLayer()
        .translationX(0f)
        .setDuration(800)
        .setInterpolator(FastOutSlowInInterpolator())
        .withEndAction(SplashIlaEndRunnable(this))
        .start()
  }
}
