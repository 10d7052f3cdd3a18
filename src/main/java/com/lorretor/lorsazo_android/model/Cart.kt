/*
 * Holds a shopping cart's state (line items, cent amounts, taxes, vouchers, savings, offers) as a
 * Parcelable and converts it into the cart model of the features layer. The constructor's defaults
 * let a cart be built from just an id, restaurant, order type, currency and country. The
 * conversion turns key-keyed maps into lists and replaces null collections with empty lists. It
 * requires taxesAndFeesDetails to be set first.
 */
package com.lorretor.lorsazo_android.model

import android.os.Parcelable

import androidx.collection.ArrayMap

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.features.cart.model.CalculatedRestaurantOffers
import ca.lorsazo.customer.features.cart.model.FoodEstimate
import ca.lorsazo.customer.features.checkout.model.toFeatureVoucher
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.Saving
import ca.lorsazo.customer.features.profile.model.ReferAFriend
import ca.lorsazo.customer.shim.offer.Offers
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.order.Taxes

import com.annimon.stream.Optional
import com.annimon.stream.Stream
import com.lorretor.lorsazo_android.managers.OrderManager

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every constructor
 * property is written to and read from the parcel.
 */
@Parcelize
class Cart(
    var cartId: String,
    var lineItems: List<OrderItem> = listOf(),
    var messages: List<CartMessage>? = listOf(),
    var centsSubtotal: Long = 0,
    var taxes: Map<String, Long>? = mapOf(),
    var taxesAndFeesDetails: TaxesAndFeesDetails? = null,
    var deliveryFee: Long = 0,
    var centsTotal: Long = 0,
    var tip: Long = 0,
    var restaurantId: String,
    var type: OrderType,
    var foodEstimate: FoodEstimate? = null,
    var vouchers: Map<String, Voucher>? = ArrayMap(),
    var referAFriend: ReferAFriend? = null,
    var alcoholDelivery: Boolean = false,
    var containsCannabis: Boolean = false,
    var pricingExternally: Boolean = false,
    var savings: Map<String, Saving>? = mapOf(),
    var currency: String,
    var country: String,
    var paymentType: PaymentType? = null,
    var offers: List<Offers> = listOf(),
    var restaurantOffers: CalculatedRestaurantOffers? = null,
    var highlightSavingsDetails: HighlightSavingsDetails? = null
) : Parcelable {

    /**
     * Ignores this cart's restaurantId and returns the manager's current restaurant Optional
     * unchanged.
     */
    fun getRestaurant(manager: OrderManager): Optional<ca.lorsazo.customer.features.order.model.Restaurant> {
        return manager.restaurant
    }

    /**
     * Arguments are positional and follow the target constructor's order, not this class's field
     * order, so highlightSavingsDetails comes before currency here. Reordering fields here does
     * not reorder the call.
     */
    fun toFeatureCart(): ca.lorsazo.customer.features.cart.model.Cart {
        // Map entries become list items keyed by their map key, e.g. taxes {"GST": 250} becomes
        // [Taxes("GST", 250)]. A null taxesAndFeesDetails throws NullPointerException through the
        // !! operator.
        return ca.lorsazo.customer.features.cart.model.Cart(
            cartId,
            Stream.of(lineItems).map { obj: OrderItem -> obj }.toList(),
            this.messages ?: emptyList<CartMessage>().toList(),
            this.centsSubtotal,
            this.taxes?.map { Taxes(it.key, it.value) } ?: listOf(),
            taxesAndFeesDetails!!,
            this.deliveryFee,
            this.centsTotal,
            this.tip,
            this.restaurantId,
            ca.lorsazo.customer.shim.order.OrderType.valueOf(this.type.name),
            Optional.ofNullable(foodEstimate).orElse(null),
            this.vouchers?.map { it.value.toFeatureVoucher(it.key) } ?: listOf(),
            Optional.ofNullable(referAFriend).orElse(null),
            this.alcoholDelivery,
            this.containsCannabis,
            this.pricingExternally,
            this.savings?.map { it.value.toKt(it.key) } ?: listOf(),
            this.highlightSavingsDetails,
            this.currency,
            this.country,
            this.offers.map { it.toKt() },
            this.paymentType,
            this.restaurantOffers
        )
    }
}
