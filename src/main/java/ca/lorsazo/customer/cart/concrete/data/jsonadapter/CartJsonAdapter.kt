/*
 * Turns a cart JSON payload into the domain Cart. Moshi's generated adapters first read the
 * payload into CartJson, SavingJson and VoucherJson. The @FromJson method then builds the Cart,
 * handing nested items, offers, messages, food estimate, restaurant offers and referral data to
 * their own adapter objects. Where the payload leaves an optional field null, it fills in a
 * default. The keyed voucher and saving maps become lists, and each map key is carried into its
 * element.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.Cart
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.cart.api.domain.model.Saving
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.cart.api.domain.model.Voucher
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartItemJsonAdapter.CartItemJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartMessageJsonAdapter.CartMessageJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.FoodEstimateJsonAdapter.FoodEstimateJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.OfferJsonAdapter.OfferJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.ReferAFriendJsonAdapter.ReferAFriendJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.RestaurantOfferJsonAdapter.RestaurantOfferJson
import ca.lorsazo.customer.kotlin.enumValueOfWithDefault
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.order.Taxes
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

object CartJsonAdapter {

    /**
     * Builds one Voucher per map entry, in the map's iteration order, with the entry key as the
     * first argument. For example, an entry "SUMMER" to a VoucherJson with savings 500 becomes a
     * Voucher whose first field is "SUMMER" and whose savings are 500. An empty map gives an empty
     * list.
     */
    private fun toVoucherList(map: Map<String, VoucherJson>): List<Voucher> {
        return map.map {
            Voucher(
                it.key,
                it.value.code,
                it.value.isValid,
                it.value.savings,
                it.value.failedRestrictionType,
                it.value.remainingAmountRequired
            )
        }
    }

    /**
     * Works like toVoucherList: the entry key becomes the first Saving argument. A null type is
     * passed through unchanged.
     */
    private fun toSavingList(map: Map<String, SavingJson>): List<Saving> {
        return map.map {
            Saving(it.key, it.value.type, it.value.amount)
        }
    }

    /**
     * Cart is built from positional arguments, so their order must match Cart's constructor, not
     * CartJson's field order. Here centsTotal comes before centsSubtotal. The type string goes to
     * enumValueOfWithDefault with OrderType.DELIVERY as the default. A null deliveryFee or tip
     * becomes 0. Null offers, messages, taxes, vouchers or savings become empty lists. A null
     * highlightSavingsDetails becomes a default-constructed instance. A null foodEstimate,
     * restaurantOffers or referAFriend stays null in the Cart. Each taxes entry becomes Taxes(key,
     * value), so {"GST": 130} gives one Taxes("GST", 130).
     */
    @FromJson
    fun fromJson(json: CartJson): Cart {
        return Cart(
                json.cartId,
                json.restaurantId,
                enumValueOfWithDefault(OrderType::class.java, json.type, OrderType.DELIVERY),
                json.lineItems.map(CartItemJsonAdapter::fromJson),
                json.centsTotal,
                json.centsSubtotal,
                json.deliveryFee ?: 0,
                json.taxes?.map { Taxes(it.key, it.value) } ?: emptyList(),
                json.taxesAndFeesDetails,
                json.country,
                json.currency,
                json.alcoholDelivery,
                json.containsCannabis,
                json.pricingExternally,
                json.offers?.map(OfferJsonAdapter::fromJson) ?: emptyList(),
                json.foodEstimate?.let(FoodEstimateJsonAdapter::fromJson),
                json.restaurantOffers?.let(RestaurantOfferJsonAdapter::fromJson),
                json.messages?.map(CartMessageJsonAdapter::fromJson) ?: emptyList(),
                json.tip ?: 0,
                json.vouchers?.let { toVoucherList(it) } ?: emptyList(),
                json.referAFriend?.let(ReferAFriendJsonAdapter::fromJson),
                json.savings?.let { toSavingList(it) } ?: emptyList(),
                json.highlightSavingsDetails ?: HighlightSavingsDetails(),
                json.paymentType
        )
    }

    /**
     * Raw cart as the payload sends it. With the generated adapter, any non-nullable property that
     * is missing or null makes parsing fail with a JsonDataException. Nullable properties may be
     * absent and are resolved in fromJson.
     */
    @JsonClass(generateAdapter = true)
    data class CartJson(
            @Json(name = "cartId") val cartId: String,
            @Json(name = "restaurantId") val restaurantId: String,
            @Json(name = "type") val type: String,
            @Json(name = "latitude") val latitude: Double,
            @Json(name = "longitude") val longitude: Double,
            @Json(name = "accuracy") val accuracy: String,
            @Json(name = "lineItems") val lineItems: List<CartItemJson>,
            @Json(name = "centsSubtotal") val centsSubtotal: Long,
            @Json(name = "deliveryFee") val deliveryFee: Long?,
            @Json(name = "taxes") val taxes: Map<String, Long>?,
            @Json(name = "taxesAndFeesDetails") val taxesAndFeesDetails: TaxesAndFeesDetails,
            @Json(name = "centsTotal") val centsTotal: Long,
            @Json(name = "country") val country: String,
            @Json(name = "currency") val currency: String,
            @Json(name = "alcoholDelivery") val alcoholDelivery: Boolean,
            @Json(name = "containsCannabis") val containsCannabis: Boolean,
            @Json(name = "pricingExternally") val pricingExternally: Boolean,
            @Json(name = "offers") val offers: List<OfferJson>?,
            @Json(name = "foodEstimate") val foodEstimate: FoodEstimateJson?,
            @Json(name = "restaurantOffers") val restaurantOffers: RestaurantOfferJson?,
            @Json(name = "messages") val messages: List<CartMessageJson>?,
            @Json(name = "tip") val tip: Long?,
            @Json(name = "vouchers") val vouchers: Map<String, VoucherJson>?,
            @Json(name = "referAFriend") val referAFriend: ReferAFriendJson?,
            @Json(name = "savings") val savings: Map<String, SavingJson>?,
            @Json(name = "highlightSavingsDetails") val highlightSavingsDetails: HighlightSavingsDetails?,
            @Json(name = "paymentType") val paymentType: String?
    )

    /**
     * Value of one entry in the cart's savings map. The entry's key supplies the identifier passed
     * to Saving.
     */
    @JsonClass(generateAdapter = true)
    data class SavingJson(
            @Json(name = "type") val type: String?,
            @Json(name = "amount") val amount: Int
    )

    /**
     * Value of one entry in the vouchers map. The code, isValid and savings fields are required.
     * failedRestrictionType and remainingAmountRequired may be null and are passed to Voucher as
     * they are.
     */
    @JsonClass(generateAdapter = true)
    data class VoucherJson(
            @Json(name = "code") val code: String,
            @Json(name = "isValid") val isValid: Boolean,
            @Json(name = "savings") val savings: Long,
            @Json(name = "failedRestrictionType") val failedRestrictionType: String?,
            @Json(name = "remainingAmountRequired") val remainingAmountRequired: Long?
    )
}
