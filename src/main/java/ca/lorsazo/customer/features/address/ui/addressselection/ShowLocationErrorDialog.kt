/*
 * Forwards each LocationError to the fragment's showLocationErrorDialog, giving a reusable
 * (LocationError) -> Unit callback for subscriptions.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.extras.utilities.location.LocationError

internal class ShowLocationErrorDialog(private val fragment: AddressSelectionFragment) : (LocationError) -> Unit {
    override fun invoke(error: LocationError) {
        fragment.showLocationErrorDialog(error)
    }
}
