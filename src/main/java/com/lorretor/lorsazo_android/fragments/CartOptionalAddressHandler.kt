/*
 * Handles an optional cart result. When a cart is present, it delegates to AddressCartHandler to
 * restore the previous address. An empty Optional, such as one produced from an error, does
 * nothing.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress

import com.annimon.stream.Optional

import com.lorretor.lorsazo_android.api.response.RestaurantAndCart

internal class CartOptionalAddressHandler(private val previousValue: Optional<UserAddress>,
                                          private val fragment: OrderParamsFragment) : (Optional<RestaurantAndCart>) -> Unit {
    override fun invoke(optional: Optional<RestaurantAndCart>) {
        optional
                .ifPresent(AddressCartHandler(previousValue, fragment))
    }
}
