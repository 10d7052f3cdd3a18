/*
 * Runs the default splash exit on the splash overlay binding, and skips it when the fragment's
 * binding is absent.
 */
package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.extras.extensions.ifPresent

internal class SplashDefaultRunnable(
  internal val fragment: HomeFragment
) : Runnable {
  override fun run() {
    fragment.bindingOpt.map {
      it.splashViewRestaurants
    }.ifPresent(SplashDefaultBindingAction(this))
  }
}
