package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address

/**
 * Maps an address to its optional coordinates
 */
internal object AddressCoordinatesOption: Function1<Address, Option<*>> {
    /**
     * Null coordinates become None; non-null coordinates become Some.
     */
    override fun invoke(address: Address) = address.coordinates.toOption()
}
