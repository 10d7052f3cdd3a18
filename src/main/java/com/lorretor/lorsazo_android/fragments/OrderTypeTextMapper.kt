/*
 * Builds the ASAP time-window text for a restaurant by combining the restaurant's own minimum and
 * maximum times with the estimate from the fragment's shared cart, when that cart has one.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.features.order.model.Restaurant
import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.R
import kotlin.math.max

internal class OrderTypeTextMapper(private val fragment: OrderParamsPageFragment) : (Restaurant) -> String {

    override fun invoke(restaurant: Restaurant): String {
        // Empty when there is no cart or the cart has no estimate.
        val cartFoodEstimate = Optional.ofNullable(fragment.sharedManager.cart).flatMap(CartFoodEstimateMapper)
        // The cart's estimate never goes below the restaurant's own
        val minTime = max(
            cartFoodEstimate.map(MinEstimatedTimeMapper).orElse(restaurant.minimumEstimatedTime)!!,
            restaurant.minimumEstimatedTime
        )
        // E.g. cart max 30 with restaurant max 40 gives 40, and with no estimate the restaurant
        // value is compared with itself.
        val maxTime = max(
            cartFoodEstimate.map(MaxEstimatedTimeMapper).orElse(restaurant.maximumEstimatedTime)!!,
            restaurant.maximumEstimatedTime
        )
        return fragment.getString(R.string.vhot_asap_format, minTime, maxTime)
    }
}
