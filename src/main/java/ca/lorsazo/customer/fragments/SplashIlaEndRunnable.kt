/*
 * Runs when the address slide-in ends, reads the fragment's binding again and fades ilaView only
 * if the binding is still present.
 */
package ca.lorsazo.customer.fragments

import ca.lorsazo.customer.extras.extensions.ifPresent

internal class SplashIlaEndRunnable(
  internal val bindingAction: SplashAddressBindingAction
) : Runnable {
  override fun run() {
    bindingAction.addressRunnable.fragment.bindingOpt.map {
      it.splashViewRestaurants.ilaView
    }.ifPresent(SplashIlaViewAction(this))
  }
}
