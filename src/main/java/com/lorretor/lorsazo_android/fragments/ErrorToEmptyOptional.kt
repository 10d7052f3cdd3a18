/*
 * Maps any Throwable to an empty Optional cart, discarding the error so downstream handlers do
 * nothing.
 */
package com.lorretor.lorsazo_android.fragments

import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.api.response.RestaurantAndCart

internal object ErrorToEmptyOptional : (Throwable) -> Optional<RestaurantAndCart> {
    override fun invoke(error: Throwable) = Optional.empty<RestaurantAndCart>()
}
