/*
 * Wraps a cart's food estimate in an Optional, so a null estimate becomes empty, which lets it
 * serve as a flatMap step on an Optional cart.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.features.cart.model.FoodEstimate
import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.model.Cart

internal object CartFoodEstimateMapper : (Cart) -> Optional<FoodEstimate> {

    override fun invoke(cart: Cart): Optional<FoodEstimate> {
        return Optional.ofNullable(cart.foodEstimate)
    }
}
