/*
 * Returns the address with a unit number added, or returns it unchanged when the unit is null or
 * empty.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.address.api.extensions.injectUnitInFullAddress
import ca.lorsazo.customer.address.api.model.Address

private object AddressWithUnit : (Pair<Address, String?>) -> Address {
    override fun invoke(pair: Pair<Address, String?>): Address {
        var (address, unit) = pair
        if (unit != null && unit.isNotEmpty()) {
            // For example, unit "4B" turns short address "12 Main St" into "12 Main St #4B", and
            // the full address goes through injectUnitInFullAddress.
            address = address.copy(
                shortAddress = "${address.shortAddress} #$unit",
                address = injectUnitInFullAddress(address.address, unit)
            )
        }
        return address
    }
}
