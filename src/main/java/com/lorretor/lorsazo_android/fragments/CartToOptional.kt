/*
 * Wraps a cart in a present Optional, so success shares ErrorToEmptyOptional's result type.
 */
package com.lorretor.lorsazo_android.fragments

import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.api.response.RestaurantAndCart

internal object CartToOptional : (RestaurantAndCart) -> Optional<RestaurantAndCart> {
    override fun invoke(cart: RestaurantAndCart): Optional<RestaurantAndCart> = Optional.of(cart)
}
