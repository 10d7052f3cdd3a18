/*
 * Takes the address from a flag-and-address pair, while IsPickupFlag reads the flag.
 */
package ca.lorsazo.customer.view.pickup

import ca.lorsazo.customer.model.Address

internal object PickupAddress : (Pair<Boolean, Address>) -> Address {
    override fun invoke(it: Pair<Boolean, Address>): Address = it.second
}
