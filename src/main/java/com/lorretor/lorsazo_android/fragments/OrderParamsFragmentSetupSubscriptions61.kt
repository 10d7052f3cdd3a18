/*
 * Applies a loaded RestaurantAndCart to the fragment's order manager. The cart is updated with the
 * restaurant first, and cart messages are checked afterward.
 */
package com.lorretor.lorsazo_android.fragments

import ca.lorsazo.customer.features.order.data.OrderManager
import com.lorretor.lorsazo_android.api.response.RestaurantAndCart

internal class OrderParamsFragmentSetupSubscriptions61(
    private val fragment: OrderParamsFragment
) : Function1<RestaurantAndCart, kotlin.Unit> {
  public override fun invoke(p1: RestaurantAndCart): kotlin.Unit {
    val orderManager: OrderManager = fragment.orderManager
    orderManager.updateCartWithRestaurant(p1.cart, p1.restaurant)
    // getParentFragmentManager throws IllegalStateException when the fragment has no fragment
    // manager, so this must run while the fragment is attached.
    fragment.orderManager.checkForCartMessages(fragment.getParentFragmentManager())
  }
}
