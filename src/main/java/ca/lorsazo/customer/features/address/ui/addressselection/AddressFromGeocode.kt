/*
 * Builds an Address by passing the pair's Geocode (second) before its String (first), reversing
 * the pair's order.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.Geocode

private object AddressFromGeocode : (Pair<String, Geocode>) -> Address {
    override fun invoke(pair: Pair<String, Geocode>) =
        pair.run { Address(second, first) }
}
