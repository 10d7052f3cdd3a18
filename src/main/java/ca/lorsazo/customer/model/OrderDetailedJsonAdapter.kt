/*
 * Converts order JSON to and from the OrderDetailed domain model through Moshi. Moshi's generated
 * adapter first parses the payload into OrderDetailedJson. fromJson then turns wire nulls into
 * defaults or Option values, epoch millis into UTC date-times, and string-keyed maps into lists,
 * and toJson walks the same fields back. The two functions work as a pair, so a field added on one
 * side needs matching handling on the other. Because defaults are filled in on read, a round trip
 * writes 0, false or an empty collection where the input held null.
 */
package ca.lorsazo.customer.model

import arrow.core.getOrElse
import arrow.core.toOption

import com.lorretor.lorsazo_android.model.payments.SavingType
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Moshi finds the conversion functions through the FromJson and ToJson annotations once this
 * object is added to a Moshi builder.
 */
object OrderDetailedJsonAdapter {

    /**
     * Follows the JSON payload field for field, with amounts in cents as Long. The generated
     * adapter fails to parse a payload that lacks a non-nullable property such as orderId,
     * lineItems, vouchers or priceDetails, while nullable properties may be absent.
     */
    @JsonClass(generateAdapter = true)
    data class OrderDetailedJson(
            val orderId: String,
            val orderNumber: Int,
            val centsTotal: Long,
            val type: String,
            val createdTime: Long,
            val acceptedTime: Long?,
            val requestedTime: Long?,
            val orderStatus: String,
            val method: String?,
            val tip: Long?,
            val isOrderTrackerComplete: Boolean?,
            val courierName: String?,
            val restaurant: OrderRestaurant,
            val orderInformation: OrderInformation,
            val lineItems: List<PurchaseItem>,
            val centsSubtotal: Long,
            val availableCredits: Long?,
            val centsTotalAfterCredits: Long?,
            val deliveryFee: Long?,
            val taxes: Map<String, Long>?,
            val vouchers: Map<String, VoucherJson>,
            val foodHandler: String?,
            val payments: List<Payment>?,
            val verificationRequiredForPaymentTypes: List<String>,
            val priceDetails: PriceDetailsJson,
            val form: OrderAsyncJsonAdapter.D3SecureResponseJson?,
            val messages: List<CartMessage>?,
            val offers: List<Offers>?,
            val orderStatusChangeReason: RejectedReason?,
            val alcoholDelivery: Boolean?)

    /**
     * A null savings map is read as having no savings.
     */
    @JsonClass(generateAdapter = true)
    data class PriceDetailsJson(val savings: Map<String, SavingJson>?)

    /**
     * type stays a raw string here and becomes a SavingType only inside fromJson.
     */
    @JsonClass(generateAdapter = true)
    data class SavingJson(val type: String?, val amount: Int)

    /**
     * Each voucher sits under a map key, and that key, not code, becomes the domain voucher's
     * type.
     */
    @JsonClass(generateAdapter = true)
    data class VoucherJson(val code: String,
                           val isValid: Boolean,
                           val savings: Long,
                           val failedRestrictionType: String?,
                           val remainingAmountRequired: Long?)

    /**
     * Missing amounts become 0, missing flags become false and other nullable scalars become
     * Option. Maps are flattened to lists, so taxes {"GST": 500} becomes [Taxes("GST", 500)]. A
     * null savings map inside priceDetails yields an empty savings list.
     */
    @FromJson
    fun fromJson(json: OrderDetailedJson): OrderDetailed =
            OrderDetailed(
                    id = json.orderId,
                    number = json.orderNumber,
                    total = json.centsTotal,
                    type = OrderType.safeLookup(json.type),
                    status = OrderStatus.safeLookup(json.orderStatus),
                    information = json.orderInformation,
                    restaurant = json.restaurant,
                    createdAt = millisToUtcDateTime(json.createdTime),
                    acceptedAt = json.acceptedTime.toOption().map(::millisToUtcDateTime),
                    method = json.method.orEmpty(),
                    tip = json.tip.toOption().getOrElse { 0 },
                    isOrderTrackerComplete = json.isOrderTrackerComplete.toOption().getOrElse { false },
                    courierName = json.courierName.toOption(),
                    requestedFor = json.requestedTime.toOption().map(::millisToUtcDateTime),
                    lineItems = json.lineItems,
                    centsSubtotal = json.centsSubtotal,
                    availableCredits = json.availableCredits.toOption().getOrElse { 0 },
                    centsTotalAfterCredits = json.centsTotalAfterCredits.toOption().getOrElse { 0 },
                    deliveryFee = json.deliveryFee.toOption().getOrElse { 0 },
                    taxes = json.taxes?.map { Taxes(it.key, it.value) } ?: emptyList(),
                    vouchers = json.vouchers.map {
                        // The arguments are positional, so the map key has to stay first to land
                        // in the field that toJson writes back as the key.
                        Voucher(it.key,
                                it.value.code,
                                it.value.isValid,
                                it.value.savings,
                                VoucherRestrictions.safeCheck(it.value.failedRestrictionType),
                                it.value.remainingAmountRequired.toOption())
                    },
                    foodHandler = json.foodHandler.toOption(),
                    payments = json.payments ?: emptyList(),
                    verificationRequiredForPaymentTypes = json.verificationRequiredForPaymentTypes,
                    savings = json.priceDetails.toOption().map { priceDetails ->
                        priceDetails.savings?.map { saving ->
                            Saving(key = saving.key,
                                    savingType = saving.value.type.toOption().map { SavingType.safeCheck(it) },
                                    amount = saving.value.amount)
                        }.orEmpty()
                    }.getOrElse { emptyList() },
                    form = json.form.toOption().map {
                        // The four form values are passed without names, so their order has to
                        // match the D3SecureResponse constructor.
                        D3SecureResponse(it.PaReq, it.MD, it.TermUrl, it.postUrl)
                    },
                    messages = json.messages.orEmpty(),
                    offers = json.offers.orEmpty(),
                    orderStatusChangeReason = json.orderStatusChangeReason.toOption(),
                    alcoholDelivery = json.alcoholDelivery ?: false)

    /**
     * Reverses fromJson: Option fields become null through orNull, date-times go back to epoch
     * millis, and lists are rebuilt with toMap, where a repeated tax type or voucher type keeps
     * only its last entry. Defaulted values are written as they are, so a tip that was read as
     * null is sent as 0. priceDetails is always written, and it holds an empty map when there are
     * no savings.
     */
    @ToJson
    fun toJson(value: OrderDetailed): OrderDetailedJson =
            OrderDetailedJson(orderId = value.id,
                    orderNumber = value.number,
                    centsTotal = value.total,
                    type = value.type.name,
                    orderStatus = value.status.name,
                    orderInformation = value.information,
                    restaurant = value.restaurant,
                    createdTime = dateTimeToUtcMillis(value.createdAt),
                    acceptedTime = value.acceptedAt.map(::dateTimeToUtcMillis).orNull(),
                    requestedTime = value.requestedFor.map(::dateTimeToUtcMillis).orNull(),
                    lineItems = value.lineItems,
                    centsSubtotal = value.centsSubtotal,
                    availableCredits = value.availableCredits,
                    centsTotalAfterCredits = value.centsTotalAfterCredits,
                    deliveryFee = value.deliveryFee,
                    taxes = value.taxes.map { taxes -> taxes.type to taxes.total }.toMap(),
                    vouchers = value.vouchers.map {
                        // The voucher type becomes the map key again, and failedRestrictionType is
                        // always written as its name, never as null.
                        it.type to VoucherJson(it.code,
                                it.isValid,
                                it.savings,
                                it.failedRestrictionType.name,
                                it.remainingAmountRequired.orNull())
                    }.toMap(),
                    foodHandler = value.foodHandler.orNull(),
                    payments = value.payments,
                    verificationRequiredForPaymentTypes = value.verificationRequiredForPaymentTypes,
                    tip = value.tip,
                    isOrderTrackerComplete = value.isOrderTrackerComplete,
                    method = value.method,
                    courierName = value.courierName.orNull(),
                    priceDetails = PriceDetailsJson(
                            value.savings.map { it.key to SavingJson(it.savingType.map{ type -> type.name }.orNull(), it.amount) }.toMap()
                    ),
                    form = value.form.map {
                        // Uses the same argument order as fromJson, so each of the four form
                        // values goes back to the JSON field it was read from.
                        OrderAsyncJsonAdapter.D3SecureResponseJson(it.paReq, it.md, it.termUrl, it.postUrl)
                    }.orNull(),
                    messages = value.messages,
                    offers = value.offers,
                    orderStatusChangeReason = value.orderStatusChangeReason.orNull(),
                    alcoholDelivery = value.alcoholDelivery)
}
