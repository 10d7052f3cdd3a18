/*
 * Picks a navigation target from the constructor flags alone and ignores the optional result.
 * popBackOnSuccess takes priority, so both flags true gives Back, only startedForResult gives
 * Return, and neither gives Restaurants.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

import ca.lorsazo.customer.model.CustomerAndAddress

import io.reactivex.functions.Function

class NavigationMapper(private val popBackOnSuccess: Boolean, private val startedForResult: Boolean) :
        Function<Option<CustomerAndAddress>, AddressSelectionNavigation> {
    override fun apply(it: Option<CustomerAndAddress>): AddressSelectionNavigation
        = when {
            popBackOnSuccess -> AddressSelectionNavigation.Back
            startedForResult -> AddressSelectionNavigation.Return
            else -> AddressSelectionNavigation.Restaurants
        }
}
