/*
 * Turns one address into a single-element list of order addresses, tagged with a random UUID
 * string.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress
import java.util.UUID

internal object ListAddressMapper : (UserAddress?) -> List<OrderParamsPageFragment.OrderBasicAddress> {

    override fun invoke(address: UserAddress?): List<OrderParamsPageFragment.OrderBasicAddress> {
        // A null address makes the !! throw, and repeated calls give new IDs for the same address.
        return listOf(OrderParamsPageFragment.OrderBasicAddress(UUID.randomUUID().toString(), address!!))
    }
}
