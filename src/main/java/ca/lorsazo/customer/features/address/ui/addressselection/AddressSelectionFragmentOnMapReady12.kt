/*
 * Reduces a pair to its Coordinates half and drops the other value without reading it.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.location.Coordinates
import kotlin.Pair

internal object AddressSelectionFragmentOnMapReady12 : (Pair<Coordinates, *>) -> Coordinates {

    override fun invoke(pair: Pair<Coordinates, *>): Coordinates {
        return pair.first
    }
}
