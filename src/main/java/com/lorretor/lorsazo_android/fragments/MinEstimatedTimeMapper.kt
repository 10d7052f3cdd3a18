/*
 * Reads the minimum estimated time from a food estimate, for use as an Optional map step.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.features.cart.model.FoodEstimate

internal object MinEstimatedTimeMapper : (FoodEstimate) -> Int {

    override fun invoke(estimate: FoodEstimate): Int {
        return estimate.minEstimatedTime
    }
}
