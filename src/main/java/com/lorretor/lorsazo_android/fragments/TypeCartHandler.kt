/*
 * When a cart result arrives, restores the previous order type by updating the fragment's params
 * and moving its view pager.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.shim.order.OrderType

import com.lorretor.lorsazo_android.api.response.RestaurantAndCart

internal class TypeCartHandler(private val fragment: OrderParamsFragment,
                               private val previousValue: OrderType) : (RestaurantAndCart) -> Unit {
    override fun invoke(cart: RestaurantAndCart) {
        fragment.updateParamsForOrderTypeIfNeeded(previousValue)
        val viewPager = fragment.viewPager
        // The page index is the enum ordinal, so pager order must match OrderType declaration
        // order; true smooth-scrolls.
        viewPager.setCurrentItem(previousValue.ordinal, true)
    }
}
