/*
 * Immutable snapshot of one cart tied to a restaurant and order type, bundling its items, Long
 * monetary amounts, taxes, offers, vouchers, savings, messages and payment type.
 */
package ca.lorsazo.customer.cart.api.domain.model

import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.order.Taxes

/**
 * As a data class, copy() yields changed carts and equality compares every field; vouchers and
 * highlightSavingsDetails may be omitted at construction, defaulting to empty and null.
 */
data class Cart(
    val id: String,
    val restaurantId: String,
    val type: OrderType,
    val items: List<CartItem>,
    val total: Long,
    val subtotal: Long,
    val deliveryFee: Long,
    val taxes: List<Taxes>,
    val taxesAndFeesDetails: TaxesAndFeesDetails,
    val country: String,
    val currency: String,
    val alcoholDelivery: Boolean,
    val containsCannabis: Boolean,
    val pricingExternally: Boolean,
    val offers: List<Offer>,
    val foodEstimate: FoodEstimate?,
    val restaurantOffers: RestaurantOffer?,
    val messages: List<CartMessage>,
    val tip: Long,
    val vouchers: List<Voucher> = emptyList(),
    val referAFriend: ReferAFriend?,
    val savings: List<Saving>,
    val highlightSavingsDetails: HighlightSavingsDetails? = null,
    val paymentType: String?
)
