/*
 * Extracts the Boolean flag from a pair, and a null second value throws NullPointerException.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import kotlin.Pair

internal object AddressSelectionFragmentOnMapReady11 : (Pair<*, Boolean?>) -> Boolean {

    override fun invoke(pair: Pair<*, Boolean?>): Boolean {
        return pair.second!!
    }
}
