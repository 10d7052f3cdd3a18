/*
 * Maps an Address to its shortAddress text.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Address
import io.reactivex.functions.Function

object ShortAddressMapper : Function<Address, String> {
    override fun apply(it: Address) = it.shortAddress
}
