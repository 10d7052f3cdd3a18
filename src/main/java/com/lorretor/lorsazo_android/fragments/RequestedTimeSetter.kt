/*
 * When a cart result arrives, writes the held previous requested time back into the fragment's
 * sharedManager, ignoring the cart itself.
 */
package com.lorretor.lorsazo_android.fragments

import com.annimon.stream.Optional

import com.lorretor.lorsazo_android.api.response.RestaurantAndCart

internal class RequestedTimeSetter(private val fragment: OrderParamsFragment,
                                   private val previousValue: Optional<RequestedTime>) : (RestaurantAndCart) -> Unit {
    override fun invoke(cart: RestaurantAndCart) {
        fragment.sharedManager.requestedTime = previousValue
    }
}
