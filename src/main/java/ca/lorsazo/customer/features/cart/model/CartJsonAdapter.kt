package ca.lorsazo.customer.features.cart.model

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.features.checkout.model.Voucher
import ca.lorsazo.customer.features.checkout.model.VoucherRestrictions
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.SavingType
import ca.lorsazo.customer.features.profile.model.ReferAFriend
import ca.lorsazo.customer.features.restaurantoffers.model.Saving
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.order.Taxes
import ca.lorsazo.customer.shim.restaurant.Offers
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Converts the cart JSON into the domain Cart: Moshi reads the raw JSON into CartJson through the
 * generated adapter, and fromJson maps that onto Cart, filling gaps for optional fields.
 */
object CartJsonAdapter {
    @ToJson
    fun toJson(value: Cart): CartJson {
        return throw NotImplementedError()
    }

    /**
     * Missing messages, taxes, savings and offers become empty lists, a missing deliveryFee
     * becomes 0, and a missing highlightSavingsDetails becomes a default
     * HighlightSavingsDetails(). Other nullable fields, such as foodEstimate and paymentType, are
     * passed on as null.
     */
    @FromJson
    fun fromJson(json: CartJson): Cart = with(json) {
        Cart(
            id = cartId,
            lineItems = lineItems,
            messages = messages ?: emptyList(),
            subtotal = centsSubtotal,
            taxes = taxes?.map {
                // Each map entry becomes one Taxes, with the key as type and the value as total,
                // so {"GST": 150} yields Taxes(type = "GST", total = 150).
                Taxes(
                    type = it.key,
                    total = it.value
                )
            } ?: emptyList(),
            taxesAndFeesDetails = taxesAndFeesDetails,
            deliveryFee = deliveryFee ?: 0,
            total = centsTotal,
            tip = tip,
            restaurantId = restaurantId,
            type = type,
            foodEstimate = foodEstimate,
            vouchers = vouchers.voucherToKt(),
            referAFriend = referAFriend,
            alcoholDelivery = alcoholDelivery,
            containsCannabis = containsCannabis,
            pricingExternally = pricingExternally,
            savings = savings?.map {
                // SavingType.safeCheck is called only when the type string is present. A null type
                // skips the call and leaves savingType null.
                Saving(
                    key = it.key,
                    savingType = it.value.type?.let { type -> SavingType.safeCheck(type) },
                    amount = it.value.amount
                )
            } ?: emptyList(),
            currency = currency,
            country = country,
            offers = offers ?: emptyList(),
            paymentType = paymentType,
            restaurantOffers = restaurantOffers,
            highlightSavingsDetails = highlightSavingsDetails ?: HighlightSavingsDetails()
        )
    }

    /**
     * A null vouchers map yields an empty list. Otherwise each entry becomes one Voucher whose
     * first argument is the map key.
     */
    private fun Map<String, VoucherJson>?.voucherToKt(): List<Voucher> {
        return (this ?: emptyMap()).entries.map {
            // Inside with, the names code, isValid and the others resolve to the VoucherJson,
            // while it still refers to the outer map entry. The arguments are positional, so their
            // order must match the Voucher constructor.
            with(it.value) {
                Voucher(
                    it.key,
                    code,
                    isValid,
                    savings,
                    VoucherRestrictions.from(failedRestrictionType),
                    remainingAmountRequired
                )
            }
        }
    }

    /**
     * With the generated adapter, any field that has a Kotlin default takes that default when its
     * key is absent. Non-null fields without a default, such as cartId, must be present in the
     * JSON.
     */
    @JsonClass(generateAdapter = true)
    data class CartJson(
        val cartId: String,
        val lineItems: List<OrderItem>,
        val messages: List<CartMessage>?,
        val centsSubtotal: Long,
        val taxes: Map<String, Long>?,
        val taxesAndFeesDetails: TaxesAndFeesDetails,
        val deliveryFee: Long?,
        val centsTotal: Long = 0,
        val tip: Long = 0,
        val restaurantId: String,
        val type: OrderType,
        val foodEstimate: FoodEstimate?,
        val vouchers: Map<String, VoucherJson>?,
        val referAFriend: ReferAFriend?,
        val alcoholDelivery: Boolean = false,
        val containsCannabis: Boolean = false,
        val pricingExternally: Boolean = false,
        val savings: Map<String, SavingJson>?,
        val currency: String,
        val country: String,
        val offers: List<Offers>?,
        val paymentType: PaymentType?,
        val restaurantOffers: CalculatedRestaurantOffers?,
        val highlightSavingsDetails: HighlightSavingsDetails? = null
    )

    /**
     * The amount is a required Int, while type may be null or absent.
     */
    @JsonClass(generateAdapter = true)
    data class SavingJson(
        val type: String?,
        val amount: Int
    )

    /**
     * failedRestrictionType is handed unchanged, even when null, to VoucherRestrictions.from.
     */
    @JsonClass(generateAdapter = true)
    data class VoucherJson(
        val code: String,
        val isValid: Boolean,
        val savings: Long,
        val failedRestrictionType: String?,
        val remainingAmountRequired: Long?
    )
}
