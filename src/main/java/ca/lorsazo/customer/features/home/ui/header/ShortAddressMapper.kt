/*
 * Extracts the shortAddress string from an Address, ignoring all other fields.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.address.api.model.Address

object ShortAddressMapper : (Address) -> String {
    override fun invoke(address: Address): String = address.shortAddress
}
