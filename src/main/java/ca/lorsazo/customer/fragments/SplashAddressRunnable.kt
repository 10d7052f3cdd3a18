/*
 * Starts the address splash animation on the splash overlay binding, and does nothing if the
 * fragment's binding is absent.
 */
package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.extras.extensions.ifPresent

internal class SplashAddressRunnable(
  internal val fragment: HomeFragment
) : Runnable {
  override fun run() {
    fragment.bindingOpt.map {
      it.splashViewRestaurants
    }.ifPresent(SplashAddressBindingAction(this))
  }
}
