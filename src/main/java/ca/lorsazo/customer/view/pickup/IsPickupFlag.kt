/*
 * Reads the Boolean half of a flag-and-address pair, ignoring the address.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.Address

internal object IsPickupFlag : (Pair<Boolean, Address>) -> Boolean {
    override fun invoke(it: Pair<Boolean, Address>): Boolean = it.first
}
