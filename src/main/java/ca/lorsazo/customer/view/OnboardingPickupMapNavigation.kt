/*
 * Ignores the Boolean and always yields the OnboardingPickupMap navigation value.
 */
package ca.lorsazo.customer.view

import io.reactivex.functions.Function

object OnboardingPickupMapNavigation : Function<Boolean, HeaderNavigation.OnboardingPickupMap> {
    override fun apply(it: Boolean) = HeaderNavigation.OnboardingPickupMap
}
