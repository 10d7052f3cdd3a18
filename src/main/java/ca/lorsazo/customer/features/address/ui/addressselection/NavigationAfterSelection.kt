/*
 * Decides where to navigate after a selection using two flags fixed at construction; the Option
 * passed in is never inspected.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Option
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionNavigation.Back
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionNavigation.Restaurants
import ca.lorsazo.customer.features.address.ui.addressselection.AddressSelectionNavigation.Return

private class NavigationAfterSelection(
    private val popBackOnSuccess: Boolean,
    private val startedForResult: Boolean
) : (Option<*>) -> AddressSelectionNavigation {
    /**
     * Chooses the next [AddressSelectionNavigation] to emit.
     */
    override fun invoke(option: Option<*>) = when {
        // popBackOnSuccess is checked first and wins over startedForResult, so (true, true) gives
        // Back; only (false, false) reaches Restaurants.
        popBackOnSuccess -> Back
        startedForResult -> Return
        else -> Restaurants
    }
}
