/*
 * Converts a detailed order between its JSON payload shape and the OrderDetailed domain model
 * through Moshi. Generated adapters parse raw JSON into OrderDetailedJson and its nested
 * VoucherJson, PriceDetailsJson and SavingJson types. The @FromJson method then builds
 * OrderDetailed from them, and the @ToJson method rebuilds the payload types when serializing.
 * Taxes, vouchers and savings arrive as maps keyed by name and become lists in the domain, with
 * each key kept in its element.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.features.checkout.model.PurchaseItem
import ca.lorsazo.customer.features.checkout.model.Voucher
import ca.lorsazo.customer.features.checkout.model.VoucherRestrictions
import ca.lorsazo.customer.features.order.model.OrderAsyncJsonAdapter.D3SecureResponseJson
import ca.lorsazo.customer.features.payment.model.Payment
import ca.lorsazo.customer.features.payment.model.SavingType
import ca.lorsazo.customer.features.restaurantoffers.model.Saving
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.order.Taxes
import ca.lorsazo.customer.shim.restaurant.Offers

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderDetailedJsonAdapter {
    /**
     * Mirrors the order payload field for field. Every non-null property must be present and
     * non-null in the JSON, or the generated adapter throws a JsonDataException; an example is
     * orderId or lineItems. The nullable properties may be absent. Amount fields carry cents, and
     * the three time fields carry epoch milliseconds.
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
        val availableCorporateCredits: Long?,
        val deliveryFee: Long?,
        val taxes: Map<String, Long>?,
        val taxesAndFeesDetails: TaxesAndFeesDetails?,
        val vouchers: Map<String, VoucherJson>?,
        val foodHandler: String?,
        val payments: List<Payment>?,
        val verificationRequiredForPaymentTypes: List<String>?,
        val priceDetails: PriceDetailsJson?,
        val form: D3SecureResponseJson?,
        val messages: List<CartMessage>?,
        val offers: List<Offers>?,
        val orderStatusChangeReason: RejectedReason?,
        val alcoholDelivery: Boolean?
    )


    /**
     * Holds the value side of the vouchers map. The voucher type is the map key, so it is not
     * stored here. failedRestrictionType stays a raw string until fromJson passes it through
     * VoucherRestrictions.from.
     */
    @JsonClass(generateAdapter = true)
    data class VoucherJson(
        val code: String,
        val isValid: Boolean,
        val savings: Long,
        val failedRestrictionType: String?,
        val remainingAmountRequired: Long?,
        )

    /**
     * Holds one entry of priceDetails.savings, keyed by saving name. amount is an Int, unlike the
     * Long cent fields elsewhere, and type may be null.
     */
    @JsonClass(generateAdapter = true)
    data class SavingJson(val type: String?, val amount: Int)

    /**
     * Wraps the savings map, because the payload nests it under priceDetails.
     */
    @JsonClass(generateAdapter = true)
    data class PriceDetailsJson(val savings: Map<String, SavingJson>?)

    /**
     * Builds the domain order. Type and status strings go through safeLookup. Missing amounts
     * become 0 and missing flags become false. Missing collections become empty lists, so the
     * domain never holds null for them. For example, taxes {"GST": 150} becomes a one-element list
     * Taxes("GST", 150). A null taxes field becomes an empty list.
     */
    @FromJson
    fun fromJson(json: OrderDetailedJson): OrderDetailed {
        // createdTime is copied as raw milliseconds. acceptedTime and requestedTime are converted
        // to a UTC date-time only when present. A missing value stays null rather than becoming
        // epoch zero.
        return OrderDetailed(
            id = json.orderId,
            number = json.orderNumber,
            total = json.centsTotal,
            type = OrderType.safeLookup(json.type),
            status = OrderStatus.safeLookup(json.orderStatus),
            information = json.orderInformation,
            restaurant = json.restaurant,
            createdAtMilli = json.createdTime,
            acceptedAt = json.acceptedTime?.let(::millisToUtcDateTime),
            requestedFor = json.requestedTime?.let(::millisToUtcDateTime),
            lineItems = json.lineItems,
            centsSubtotal = json.centsSubtotal,
            availableCredits = json.availableCredits ?: 0,
            centsTotalAfterCredits = json.centsTotalAfterCredits ?: 0,
            availableCorporateCredits = json.availableCorporateCredits ?: 0,
            deliveryFee = json.deliveryFee ?: 0,
            taxes = json.taxes?.map { (k, v) -> Taxes(k, v) } ?: emptyList(),
            taxesAndFeesDetails = json.taxesAndFeesDetails,
            vouchers = json.vouchers?.map { voucher ->
                Voucher(
                    type = voucher.key,
                    code = voucher.value.code,
                    isValid = voucher.value.isValid,
                    savings = voucher.value.savings,
                    failedRestrictionType = VoucherRestrictions.from(voucher.value.failedRestrictionType),
                    remainingAmountRequired = voucher.value.remainingAmountRequired,
                )
            } ?: emptyList(),
            foodHandler = json.foodHandler,
            payments = json.payments ?: emptyList(),
            verificationRequiredForPaymentTypes = json.verificationRequiredForPaymentTypes
                ?: emptyList(),
            tip = json.tip ?: 0,
            isOrderTrackerComplete = json.isOrderTrackerComplete ?: false,
            method = json.method,
            courierName = json.courierName,
            savings = json.priceDetails?.savings?.map { (savingName, details) ->
                Saving(
                    key = savingName,
                    savingType = details.type?.let { SavingType.safeCheck(it) },
                    amount = details.amount
                )
            } ?: emptyList(),
            form = json.form?.let {
                // Maps the form's PaReq, MD and TermUrl properties to the camel-case domain
                // fields. postUrl is copied unchanged.
                D3SecureResponse(
                    paReq = it.PaReq,
                    md = it.MD,
                    termUrl = it.TermUrl,
                    postUrl = it.postUrl
                )
            },
            messages = json.messages ?: emptyList(),
            offers = json.offers ?: emptyList(),
            orderStatusChangeReason = json.orderStatusChangeReason,
            alcoholDelivery = json.alcoholDelivery ?: false
        )
    }

    /**
     * Rebuilds the payload from the domain order. Type and status are written as enum names.
     * Defaults filled in by fromJson are written back as real values, so an order read without a
     * tip is written with tip 0 and empty collections are written as empty maps or lists.
     * priceDetails is always written, even when there are no savings, for example as {"savings":
     * {}}.
     */
    @ToJson
    fun toJson(value: OrderDetailed): OrderDetailedJson {
        // associate turns the taxes, vouchers and savings lists back into maps. If two elements
        // share a key, only the last one survives. Each voucher's restriction is written as its
        // enum name.
        return OrderDetailedJson(
            orderId = value.id,
            orderNumber = value.number,
            centsTotal = value.total,
            type = value.type.name,
            createdTime = value.createdAtMilli,
            acceptedTime = value.acceptedAt?.let { dateTimeToUtcMillis(it) },
            requestedTime = value.requestedFor?.let { dateTimeToUtcMillis(it) },
            orderStatus = value.status.name,
            method = value.method,
            tip = value.tip,
            isOrderTrackerComplete = value.isOrderTrackerComplete,
            courierName = value.courierName,
            restaurant = value.restaurant,
            orderInformation = value.information,
            lineItems = value.lineItems,
            centsSubtotal = value.centsSubtotal,
            availableCredits = value.availableCredits,
            centsTotalAfterCredits = value.centsTotalAfterCredits,
            availableCorporateCredits = value.availableCorporateCredits,
            deliveryFee = value.deliveryFee,
            taxes = value.taxes.associate { it.type to it.total },
            taxesAndFeesDetails = value.taxesAndFeesDetails,
            vouchers = value.vouchers.associate { voucher ->
                voucher.type to VoucherJson(
                    code = voucher.code,
                    isValid = voucher.isValid,
                    savings = voucher.savings,
                    failedRestrictionType = voucher.failedRestrictionType.name,
                    remainingAmountRequired = voucher.remainingAmountRequired
                )
            },
            foodHandler = value.foodHandler,
            payments = value.payments,
            verificationRequiredForPaymentTypes = value.verificationRequiredForPaymentTypes,
            priceDetails = PriceDetailsJson(value.savings.associate { saving ->
                saving.key to SavingJson(type = saving.savingType?.name, amount = saving.amount)
            }),
            form = value.form?.let {
                // Restores the capitalized property names of the payload type from the camel-case
                // domain fields.
                D3SecureResponseJson(
                    PaReq = it.paReq,
                    MD = it.md,
                    TermUrl = it.termUrl,
                    postUrl = it.postUrl
                )
            },
            messages = value.messages,
            offers = value.offers,
            orderStatusChangeReason = value.orderStatusChangeReason,
            alcoholDelivery = value.alcoholDelivery
        )
    }
}
