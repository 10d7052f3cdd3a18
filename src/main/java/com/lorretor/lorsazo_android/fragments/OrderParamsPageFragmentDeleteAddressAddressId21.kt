/*
 * Predicate that matches addresses equal to the captured userAddress, using UserAddress equals
 * rather than identity.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress

internal class OrderParamsPageFragmentDeleteAddressAddressId21(private val userAddress: UserAddress) : (UserAddress) -> Boolean {

    override fun invoke(it: UserAddress): Boolean {
        return userAddress == it
    }
}
