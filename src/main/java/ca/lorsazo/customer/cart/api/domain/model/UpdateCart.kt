/*
 * Holds one cart update: cart id, order type, optional location and requested time, line items and
 * referral code.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class UpdateCart(
    val cartId: String,
    val customerId: String?,
    val orderType: String,
    val accuracy: String?,
    val latitude: Double?,
    val longitude: Double?,
    val requestedTime: Long?,
    val lineItems: List<CartItem>,
    val referralCode: String?
)
