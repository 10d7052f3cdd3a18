/*
 * Once a cart result arrives, saves the held previous user address through UserAddressSaver.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.address.api.model.UserAddress

import com.lorretor.lorsazo_android.api.response.RestaurantAndCart

import com.annimon.stream.Optional

internal class AddressCartHandler(private val previousValue: Optional<UserAddress>,
                                  private val fragment: OrderParamsFragment) : (RestaurantAndCart) -> Unit {
    /**
     * The cart argument is unused, and an empty previousValue makes this call do nothing.
     */
    override fun invoke(cart: RestaurantAndCart) {
        previousValue
                .ifPresent(UserAddressSaver(fragment))
    }
}
