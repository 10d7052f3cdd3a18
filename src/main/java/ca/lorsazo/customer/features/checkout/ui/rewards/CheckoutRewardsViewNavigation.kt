/*
 * Sealed set of navigation targets for the checkout rewards view, holding only the rewards info
 * destination.
 */
package ca.lorsazo.customer.features.checkout.ui.rewards

sealed class CheckoutRewardsViewNavigation {

	object RewardsInfo : CheckoutRewardsViewNavigation()
}
