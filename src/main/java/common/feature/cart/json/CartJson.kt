/*
 * Holds a cart as decoded from JSON by kotlinx.serialization and converts it into the Cart domain
 * model through toModel. Nested JSON types convert through their own toModel calls, and map-shaped
 * fields are flattened into lists on the way.
 */
package common.feature.cart.json

import common.json.CalculatedOfferJson
import common.model.Cart
import common.model.OrderType
import common.model.PaymentType
import common.model.Taxes
import kotlinx.serialization.Serializable

/**
 * When the JSON omits deliveryFee, centsTotal or tip, the decoder fills in 0, and when it omits
 * alcoholDelivery, containsCannabis or pricingExternally, it fills in false.
 */
@Serializable
data class CartJson(
    val cartId: String,
    val restaurantId: String,
    val type: String,
    val lineItems: List<OrderItemJson>,
    val centsSubtotal: Long,
    val deliveryFee: Long = 0L,
    val taxes: Map<String, Long>?,
    val vouchers: Map<String, VoucherJson>,
    val savings: Map<String, CartSavingJson>?,
    val messages: List<CartMessageJson>?,
    val centsTotal: Long = 0L,
    val tip: Long = 0L,
    val foodEstimate: FoodEstimateJson?,
    val referAFriend: ReferAFriendJson?,
    val alcoholDelivery: Boolean = false,
    val containsCannabis: Boolean = false,
    val pricingExternally: Boolean = false,
    val currency: String,
    val country: String,
    val offers: List<CalculatedOfferJson>?,
    val paymentType: String?,
    val restaurantOffers: CartRestaurantFundedOffersJson?,
) {
    /**
     * A null taxes or savings becomes an empty list, while null messages and offers stay null. Map
     * keys become fields of the resulting items: taxes {"VAT": 120} becomes [Taxes("VAT", 120)],
     * and each voucher and saving key is passed into its toModel.
     */
    fun toModel() = Cart(
        cartId = cartId,
        lineItems = lineItems.map { it.toModel() },
        messages = messages?.map { it.toModel() },
        centsSubtotal = centsSubtotal,
        taxes = taxes?.map { (description, cents) -> Taxes(description, cents) } ?: listOf(),
        deliveryFee = deliveryFee,
        centsTotal = centsTotal,
        tip = tip,
        restaurantId = restaurantId,
        type = OrderType.from(type),
        foodEstimate = foodEstimate?.toModel(),
        vouchers = vouchers.map { (k, v) -> v.toModel(k) },
        referAFriend = referAFriend?.toModel(),
        alcoholDelivery = alcoholDelivery,
        containsCannabis = containsCannabis,
        pricingExternally = pricingExternally,
        savings = savings?.map { (k, v) -> v.toModel(k) } ?: listOf(),
        currency = currency,
        country = country,
        offers = offers?.map { it.toModel() },
        paymentType = PaymentType.from(paymentType),
        restaurantOffers = restaurantOffers?.toModel(),
    )
}
