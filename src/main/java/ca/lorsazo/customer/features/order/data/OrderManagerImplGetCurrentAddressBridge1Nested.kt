/*
 * Converts a UserAddress to an Address by delegating to its toAddress method. It is the mapper the
 * address bridge applies inside Optional.map, exposed as one shared instance.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.UserAddress
import kotlin.jvm.internal.Lambda

internal class `OrderManagerImpl$getCurrentAddressBridge$1$1` : Lambda<Address>(1), Function1<UserAddress, Address> {

    override fun invoke(address: UserAddress): Address {
        return address.toAddress()
    }

    companion object {
        @JvmField
        val INSTANCE = `OrderManagerImpl$getCurrentAddressBridge$1$1`()
    }
}
