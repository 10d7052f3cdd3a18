/*
 * Converts one order-detail JSON object to and from an OrderDetailedJsonAdapter.OrderDetailedJson
 * with Moshi. The constructor asks Moshi once for each delegate adapter, and both directions share
 * them. fromJson matches each incoming key against the options table, decodes its value with the
 * matching delegate and keeps it in a local variable, then builds the object and checks that the
 * required properties are present. toJson writes all thirty properties back in the same fixed
 * order through the same delegates.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class OrderDetailedJsonAdapter_OrderDetailedJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailedJsonAdapter.OrderDetailedJson>() {
    /**
     * The position of each name in this table is the number that selectName returns, and fromJson
     * branches on that number. To add a property, append its name here and add a when branch with
     * the next index. Reordering the names without renumbering the branches would store values in
     * the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "orderNumber", "centsTotal", "type", "createdTime", "acceptedTime", "requestedTime", "orderStatus", "method", "tip", "isOrderTrackerComplete", "courierName", "restaurant", "orderInformation", "lineItems", "centsSubtotal", "availableCredits", "centsTotalAfterCredits", "deliveryFee", "taxes", "vouchers", "foodHandler", "payments", "verificationRequiredForPaymentTypes", "priceDetails", "form", "messages", "offers", "orderStatusChangeReason", "alcoholDelivery")

    /**
     * The label argument names only the first property that needs this type. The same instance
     * also reads and writes 'type' and 'orderStatus', and every non-null String property goes
     * through it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * Asked for with the primitive int type, so the adapter is for a non-null number. fromJson
     * still guards its result with an explicit null check for orderNumber.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "orderNumber")

    /**
     * Shared by centsTotal, createdTime and centsSubtotal, the required Long properties.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "centsTotal")

    /**
     * Asked for with the boxed Long type so that JSON null can come back as a Kotlin null. Shared
     * by acceptedTime, requestedTime, tip, availableCredits, centsTotalAfterCredits and
     * deliveryFee.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "acceptedTime")

    /**
     * Serves the optional strings method, courierName and foodHandler. A JSON null or a missing
     * key leaves each of them null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "method")

    /**
     * Shared by isOrderTrackerComplete and alcoholDelivery, both optional. The boxed Boolean type
     * lets null pass through.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOrderTrackerComplete")

    /**
     * Typed as nullable, yet restaurant is required: the null check happens in fromJson, not in
     * this adapter.
     */
    private val orderRestaurantAdapter: JsonAdapter<OrderRestaurant?> = moshi.adapter(OrderRestaurant::class.java, emptySet(), "restaurant")

    /**
     * Like the restaurant adapter, it may return null, and fromJson turns a null for
     * orderInformation into a JsonDataException.
     */
    private val orderInformationAdapter: JsonAdapter<OrderInformation?> = moshi.adapter(OrderInformation::class.java, emptySet(), "orderInformation")

    /**
     * Reads lineItems as a List of PurchaseItem. An empty JSON array is accepted, but a null or
     * missing array is rejected in fromJson.
     */
    private val listOfPurchaseItemAdapter: JsonAdapter<List<PurchaseItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseItem::class.java), emptySet(), "lineItems")

    /**
     * The map values use the boxed Long type because type arguments of a parameterized type cannot
     * be primitive. The whole map may be null.
     */
    private val nullableMapOfStringLongAdapter: JsonAdapter<Map<String, Long>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Long::class.javaObjectType), emptySet(), "taxes")

    /**
     * The map itself is required. Its entry values are decoded by whatever adapter Moshi supplies
     * for VoucherJson.
     */
    private val mapOfStringVoucherJsonAdapter: JsonAdapter<Map<String, OrderDetailedJsonAdapter.VoucherJson>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, OrderDetailedJsonAdapter.VoucherJson::class.java), emptySet(), "vouchers")

    private val nullableListOfPaymentAdapter: JsonAdapter<List<Payment>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Payment::class.java), emptySet(), "payments")

    /**
     * Used for verificationRequiredForPaymentTypes, which is required. An empty list satisfies the
     * check.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "verificationRequiredForPaymentTypes")

    /**
     * Nullable in type only: fromJson rejects a null or missing priceDetails.
     */
    private val priceDetailsJsonAdapter: JsonAdapter<OrderDetailedJsonAdapter.PriceDetailsJson?> = moshi.adapter(OrderDetailedJsonAdapter.PriceDetailsJson::class.java, emptySet(), "priceDetails")

    /**
     * The form property reuses the D3SecureResponseJson type declared in OrderAsyncJsonAdapter.
     */
    private val nullableD3SecureResponseJsonAdapter: JsonAdapter<OrderAsyncJsonAdapter.D3SecureResponseJson?> = moshi.adapter(OrderAsyncJsonAdapter.D3SecureResponseJson::class.java, emptySet(), "form")

    private val nullableListOfCartMessageAdapter: JsonAdapter<List<CartMessage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CartMessage::class.java), emptySet(), "messages")

    private val nullableListOfOffersAdapter: JsonAdapter<List<Offers>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Offers::class.java), emptySet(), "offers")

    private val nullableRejectedReasonAdapter: JsonAdapter<RejectedReason?> = moshi.adapter(RejectedReason::class.java, emptySet(), "orderStatusChangeReason")

    /**
     * Only a label for debugging and logs; it plays no part in encoding.
     */
    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailedJsonAdapter.OrderDetailedJson)"

    /**
     * Reads one JSON object and fails with JsonDataException, carrying reader.path, when a
     * required property is null or absent. Keys not in options are skipped, and the order of the
     * keys does not matter.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OrderDetailedJsonAdapter.OrderDetailedJson {
        // Each local starts as null, meaning "not seen yet". For optional properties this cannot
        // be told apart from an explicit JSON null, because both leave the variable null.
        var orderId: String? = null
        var orderNumber: Int? = null
        var centsTotal: Long? = null
        var type: String? = null
        var createdTime: Long? = null
        var acceptedTime: Long? = null
        var requestedTime: Long? = null
        var orderStatus: String? = null
        var method: String? = null
        var tip: Long? = null
        var isOrderTrackerComplete: Boolean? = null
        var courierName: String? = null
        var restaurant: OrderRestaurant? = null
        var orderInformation: OrderInformation? = null
        var lineItems: List<PurchaseItem>? = null
        var centsSubtotal: Long? = null
        var availableCredits: Long? = null
        var centsTotalAfterCredits: Long? = null
        var deliveryFee: Long? = null
        var taxes: Map<String, Long>? = null
        var vouchers: Map<String, OrderDetailedJsonAdapter.VoucherJson>? = null
        var foodHandler: String? = null
        var payments: List<Payment>? = null
        var verificationRequiredForPaymentTypes: List<String>? = null
        var priceDetails: OrderDetailedJsonAdapter.PriceDetailsJson? = null
        var form: OrderAsyncJsonAdapter.D3SecureResponseJson? = null
        var messages: List<CartMessage>? = null
        var offers: List<Offers>? = null
        var orderStatusChangeReason: RejectedReason? = null
        var alcoholDelivery: Boolean? = null
        // beginObject fails if the current token is not an object, so an array or a bare value
        // never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the branch runs twice and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // Required properties fail at once on an explicit null, naming the current path.
                // For example, {"orderId":null} fails here, before the object is complete.
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'orderId' was null at ${reader.path}")
                1 -> orderNumber = intAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'orderNumber' was null at ${reader.path}")
                2 -> centsTotal = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'centsTotal' was null at ${reader.path}")
                3 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'type' was null at ${reader.path}")
                4 -> createdTime = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'createdTime' was null at ${reader.path}")
                // Optional properties simply store whatever the delegate returns, null included.
                5 -> acceptedTime = nullableLongAdapter.fromJson(reader)
                6 -> requestedTime = nullableLongAdapter.fromJson(reader)
                7 -> orderStatus = stringAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'orderStatus' was null at ${reader.path}")
                8 -> method = nullableStringAdapter.fromJson(reader)
                9 -> tip = nullableLongAdapter.fromJson(reader)
                10 -> isOrderTrackerComplete = nullableBooleanAdapter.fromJson(reader)
                11 -> courierName = nullableStringAdapter.fromJson(reader)
                12 -> restaurant = orderRestaurantAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'restaurant' was null at ${reader.path}")
                // A null value is rejected here, and an absent key is rejected later in the
                // constructor call. Both paths give a JsonDataException, with different messages.
                13 -> orderInformation = orderInformationAdapter.fromJson(reader) ?:
                        throw JsonDataException("Non-null value 'orderInformation' was null at ${reader.path}")
                14 -> lineItems = listOfPurchaseItemAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'lineItems' was null at ${reader.path}")
                15 -> centsSubtotal = longAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'centsSubtotal' was null at ${reader.path}")
                16 -> availableCredits = nullableLongAdapter.fromJson(reader)
                17 -> centsTotalAfterCredits = nullableLongAdapter.fromJson(reader)
                18 -> deliveryFee = nullableLongAdapter.fromJson(reader)
                // Taxes may be null or missing and then stays null in the result.
                19 -> taxes = nullableMapOfStringLongAdapter.fromJson(reader)
                20 -> vouchers = mapOfStringVoucherJsonAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'vouchers' was null at ${reader.path}")
                21 -> foodHandler = nullableStringAdapter.fromJson(reader)
                22 -> payments = nullableListOfPaymentAdapter.fromJson(reader)
                // The check after the elvis covers a literal null value; an empty array passes.
                23 -> verificationRequiredForPaymentTypes = listOfStringAdapter.fromJson(reader) ?:
                        throw JsonDataException(
                        "Non-null value 'verificationRequiredForPaymentTypes' was null at ${reader.path}")
                24 -> priceDetails = priceDetailsJsonAdapter.fromJson(reader) ?: throw JsonDataException(
                        "Non-null value 'priceDetails' was null at ${reader.path}")
                25 -> form = nullableD3SecureResponseJsonAdapter.fromJson(reader)
                26 -> messages = nullableListOfCartMessageAdapter.fromJson(reader)
                27 -> offers = nullableListOfOffersAdapter.fromJson(reader)
                28 -> orderStatusChangeReason = nullableRejectedReasonAdapter.fromJson(reader)
                // The last known index. Any value above it would have no branch, so the table and
                // this when must stay the same length.
                29 -> alcoholDelivery = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key, so unknown fields do not break the parse.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is past this object before any
        // missing-property check runs.
        reader.endObject()
        // Required properties that never appeared throw here. For example, {"orderId":"a"} passes
        // the loop, then fails on orderNumber with "Required property 'orderNumber' missing at"
        // followed by the reader's path, and the later checks do not run.
        return OrderDetailedJsonAdapter.OrderDetailedJson(
                orderId = orderId ?: throw JsonDataException("Required property 'orderId' missing at ${reader.path}"),
                orderNumber = orderNumber ?: throw JsonDataException(
                        "Required property 'orderNumber' missing at ${reader.path}"),
                centsTotal = centsTotal ?: throw JsonDataException("Required property 'centsTotal' missing at ${reader.path}"),
                type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
                createdTime = createdTime ?: throw JsonDataException(
                        "Required property 'createdTime' missing at ${reader.path}"),
                acceptedTime = acceptedTime,
                requestedTime = requestedTime,
                orderStatus = orderStatus ?: throw JsonDataException(
                        "Required property 'orderStatus' missing at ${reader.path}"),
                method = method,
                tip = tip,
                isOrderTrackerComplete = isOrderTrackerComplete,
                courierName = courierName,
                restaurant = restaurant ?: throw JsonDataException("Required property 'restaurant' missing at ${reader.path}"),
                orderInformation = orderInformation ?: throw JsonDataException(
                        "Required property 'orderInformation' missing at ${reader.path}"),
                lineItems = lineItems ?: throw JsonDataException("Required property 'lineItems' missing at ${reader.path}"),
                centsSubtotal = centsSubtotal ?: throw JsonDataException(
                        "Required property 'centsSubtotal' missing at ${reader.path}"),
                availableCredits = availableCredits,
                centsTotalAfterCredits = centsTotalAfterCredits,
                deliveryFee = deliveryFee,
                taxes = taxes,
                vouchers = vouchers ?: throw JsonDataException("Required property 'vouchers' missing at ${reader.path}"),
                foodHandler = foodHandler,
                payments = payments,
                verificationRequiredForPaymentTypes =
                        verificationRequiredForPaymentTypes ?: throw JsonDataException(
                        "Required property 'verificationRequiredForPaymentTypes' missing at ${reader.path}"),
                priceDetails = priceDetails ?: throw JsonDataException(
                        "Required property 'priceDetails' missing at ${reader.path}"),
                form = form,
                messages = messages,
                offers = offers,
                orderStatusChangeReason = orderStatusChangeReason,
                alcoholDelivery = alcoholDelivery
        )
    }

    /**
     * Writes every property, optional ones included, in the same order as the options table.
     */
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: OrderDetailedJsonAdapter.OrderDetailedJson?) {
        // This adapter does not accept a null root value. Callers that need to write null must use
        // nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object is opened before the first name and closed after the last. Every name call is
        // followed by exactly one value write.
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("orderNumber")
        intAdapter.toJson(writer, value.orderNumber)
        writer.name("centsTotal")
        longAdapter.toJson(writer, value.centsTotal)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("createdTime")
        longAdapter.toJson(writer, value.createdTime)
        writer.name("acceptedTime")
        // For a null acceptedTime, the name is still written and then a null value. Whether that
        // pair appears in the output depends on the writer's serializeNulls setting.
        nullableLongAdapter.toJson(writer, value.acceptedTime)
        writer.name("requestedTime")
        nullableLongAdapter.toJson(writer, value.requestedTime)
        writer.name("orderStatus")
        stringAdapter.toJson(writer, value.orderStatus)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value.method)
        writer.name("tip")
        nullableLongAdapter.toJson(writer, value.tip)
        writer.name("isOrderTrackerComplete")
        nullableBooleanAdapter.toJson(writer, value.isOrderTrackerComplete)
        writer.name("courierName")
        nullableStringAdapter.toJson(writer, value.courierName)
        writer.name("restaurant")
        // restaurant is non-null on the data class, so this delegate always receives a value here.
        orderRestaurantAdapter.toJson(writer, value.restaurant)
        writer.name("orderInformation")
        orderInformationAdapter.toJson(writer, value.orderInformation)
        writer.name("lineItems")
        listOfPurchaseItemAdapter.toJson(writer, value.lineItems)
        writer.name("centsSubtotal")
        longAdapter.toJson(writer, value.centsSubtotal)
        writer.name("availableCredits")
        nullableLongAdapter.toJson(writer, value.availableCredits)
        writer.name("centsTotalAfterCredits")
        nullableLongAdapter.toJson(writer, value.centsTotalAfterCredits)
        writer.name("deliveryFee")
        nullableLongAdapter.toJson(writer, value.deliveryFee)
        writer.name("taxes")
        // A null taxes map goes through the nullable adapter and is written as JSON null, not as
        // an empty object.
        nullableMapOfStringLongAdapter.toJson(writer, value.taxes)
        writer.name("vouchers")
        mapOfStringVoucherJsonAdapter.toJson(writer, value.vouchers)
        writer.name("foodHandler")
        nullableStringAdapter.toJson(writer, value.foodHandler)
        writer.name("payments")
        nullableListOfPaymentAdapter.toJson(writer, value.payments)
        writer.name("verificationRequiredForPaymentTypes")
        // An empty list is written as an empty array, which fromJson accepts again on the way
        // back.
        listOfStringAdapter.toJson(writer, value.verificationRequiredForPaymentTypes)
        writer.name("priceDetails")
        priceDetailsJsonAdapter.toJson(writer, value.priceDetails)
        writer.name("form")
        nullableD3SecureResponseJsonAdapter.toJson(writer, value.form)
        writer.name("messages")
        nullableListOfCartMessageAdapter.toJson(writer, value.messages)
        writer.name("offers")
        nullableListOfOffersAdapter.toJson(writer, value.offers)
        writer.name("orderStatusChangeReason")
        nullableRejectedReasonAdapter.toJson(writer, value.orderStatusChangeReason)
        writer.name("alcoholDelivery")
        // The last property. Its position matches index 29 in the options table, so the property
        // names fromJson reads and toJson writes stay the same.
        nullableBooleanAdapter.toJson(writer, value.alcoholDelivery)
        writer.endObject()
    }
}
