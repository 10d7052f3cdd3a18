/*
 * Carries the data needed to create a cart: the restaurant, order type, optional customer,
 * location, requested time and referral code, plus one AddCartItem. Only restaurantId, orderType
 * and item are non-null.
 */
package ca.lorsazo.customer.cart.api.domain.model.bffcart

import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem

data class CreateCartBFFRequest(
    val restaurantId: String,
    val customerId: String?,
    val orderType: String,
    val accuracy: String?,
    val latitude: Double?,
    val longitude: Double?,
    val requestedTime: Long?,
    val item: AddCartItem,
    val referralCode: String?
)
