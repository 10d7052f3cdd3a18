/*
 * Carries the inputs for creating a cart: partner, order type, optional customer, location, time,
 * line items and referral code.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class CreateCart(
    val partnerId: String,
    val customerId: String?,
    val orderType: String,
    val accuracy: String?,
    val latitude: Double?,
    val longitude: Double?,
    val requestedTime: Long?,
    val lineItems: List<CartItem>,
    val referralCode: String?,
)
