/*
 * Holds a cart as an immutable value whose equals, hashCode and copy cover every constructor
 * property.
 */
package common.model

/**
 * Only vouchers and the three Boolean flags have defaults, so callers must pass every other
 * argument, even null for nullable ones.
 */
data class Cart(
    val cartId: String,
    val lineItems: List<OrderItem>,
    val messages: List<CartMessage>?,
    val centsSubtotal: Long,
    val taxes: List<Taxes>,
    val deliveryFee: Long,
    val centsTotal: Long,
    val tip: Long,
    val restaurantId: String,
    val type: OrderType,
    val foodEstimate: FoodEstimate?,
    val vouchers: List<Voucher> = emptyList(),
    val referAFriend: ReferAFriend?,
    val alcoholDelivery: Boolean = false,
    val containsCannabis: Boolean = false,
    val pricingExternally: Boolean = false,
    val savings: List<CartSaving>,
    val currency: String,
    val country: String,
    val offers: List<CalculatedOffer>?,
    val paymentType: PaymentType?,
    val restaurantOffers: CartRestaurantFundedOffers?
)
