/*
 * Turns the cart JSON payload into the app's Cart model through a Moshi @FromJson hook. Moshi
 * first parses the body into CartJson with generated adapters, then fromJson maps it field by
 * field. Absent lists and maps become empty lists, and nullable single values become Options.
 * Keyed maps of taxes, savings and vouchers become lists whose entries keep the map key as their
 * name or type.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption

import com.lorretor.lorsazo_android.model.payments.SavingType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object CartJsonAdapter {

    /**
     * Moshi calls this whenever a Cart is requested, after it has decoded a CartJson.
     */
    @FromJson
    fun fromJson(json: CartJson): Cart =
        json.run {
            // For a saving with a null type the result is None; any other type string goes through
            // SavingType.safeCheck.
            Cart(
                id = cartId,
                lineItems = lineItems,
                messages = messages ?: emptyList(),
                subtotal = centsSubtotal,
                taxes = taxes?.map { (k, v) -> Taxes(k, v) } ?: emptyList(),
                deliveryFee = deliveryFee,
                total = centsTotal,
                tip = tip,
                restaurantId = restaurantId,
                type = type,
                foodEstimate = foodEstimate.toOption(),
                vouchers = vouchers.voucherToKt(),
                referAFriend = referAFriend.toOption(),
                alcoholDelivery = alcoholDelivery,
                pricingExternally = pricingExternally,
                savings = savings?.map { (k, v) ->
                    Saving(
                        k,
                        v.type.toOption().map { SavingType.safeCheck(it) },
                        v.amount
                    )
                } ?: emptyList(),
                currency = currency,
                country = country,
                offers = offers ?: emptyList(),
                paymentType = paymentType.toOption()
            )
        }

    /**
     * Each map key becomes the voucher's type, and the list follows the map's iteration order.
     * failedRestrictionType, null included, goes through VoucherRestrictions.safeCheck.
     */
    private fun Map<String, VoucherJson>.voucherToKt(): List<Voucher> = map { (k, v) ->
        Voucher(
            type = k,
            code = v.code,
            isValid = v.isValid,
            savings = v.savings,
            failedRestrictionType = VoucherRestrictions.safeCheck(v.failedRestrictionType),
            remainingAmountRequired = v.remainingAmountRequired.toOption()
        )
    }

    @JsonClass(generateAdapter = true)
    data class VoucherJson(
        val code: String,
        val isValid: Boolean,
        val savings: Long,
        val failedRestrictionType: String?,
        val remainingAmountRequired: Long?
    )

    @JsonClass(generateAdapter = true)
    data class SavingJson(
        val type: String?,
        val amount: Int
    )

    /**
     * Properties with defaults fall back to 0 or false when the JSON omits them. A missing
     * non-null property without a default, such as cartId, vouchers or currency, makes parsing
     * fail.
     */
    @JsonClass(generateAdapter = true)
    data class CartJson(
        val cartId: String,
        val lineItems: List<OrderItem>,
        val messages: List<CartMessage>?,
        val centsSubtotal: Long,
        val taxes: Map<String, Long>?,
        val deliveryFee: Long = 0,
        val centsTotal: Long = 0,
        val tip: Long = 0,
        val restaurantId: String,
        val type: OrderType,
        val foodEstimate: FoodEstimate?,
        val vouchers: Map<String, VoucherJson>,
        val referAFriend: ReferAFriend?,
        val alcoholDelivery: Boolean = false,
        val pricingExternally: Boolean = false,
        val savings: Map<String, SavingJson>?,
        val currency: String,
        val country: String,
        val offers: List<Offers>?,
        val paymentType: PaymentType?
    )

}
