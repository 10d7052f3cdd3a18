/*
 * Holds a cart to validate, like UpdateCart without cartId, and requestedTime cannot be null.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class ValidateCart(
    val customerId: String?,
    val orderType: String,
    val accuracy: String?,
    val latitude: Double?,
    val longitude: Double?,
    val requestedTime: Long,
    val lineItems: List<CartItem>,
    val referralCode: String?
)
