/*
 * Converts between a JSON object and OrderDetailedJson in both directions with Moshi. The
 * constructor asks the given Moshi instance once for a delegate adapter per property type.
 * fromJson and toJson then route every property through those delegates. fromJson matches each
 * incoming name against the options table and keeps values in local variables. It builds the
 * object only after the whole JSON object has been consumed, so required properties are checked at
 * the end. toJson writes all 32 properties in the same order as that table.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.features.checkout.model.PurchaseItem
import ca.lorsazo.customer.features.order.model.OrderAsyncJsonAdapter.D3SecureResponseJson
import ca.lorsazo.customer.features.order.model.OrderDetailedJsonAdapter.OrderDetailedJson
import ca.lorsazo.customer.features.order.model.OrderDetailedJsonAdapter.PriceDetailsJson
import ca.lorsazo.customer.features.order.model.OrderDetailedJsonAdapter.VoucherJson
import ca.lorsazo.customer.features.payment.model.Payment
import ca.lorsazo.customer.shim.restaurant.Offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Every field is a val set in the constructor, and reading or writing keeps its working state in
 * locals, so one instance can serve any number of calls.
 */
public class OrderDetailedJsonAdapter_OrderDetailedJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderDetailedJson>() {
  /**
   * selectName returns the position of a name in this list, so this order is the contract for the
   * numbered branches in fromJson: index 0 is orderId and 31 is alcoholDelivery. Inserting or
   * reordering a name without renumbering those branches stores values in the wrong variables.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "orderNumber",
      "centsTotal", "type", "createdTime", "acceptedTime", "requestedTime", "orderStatus", "method",
      "tip", "isOrderTrackerComplete", "courierName", "restaurant", "orderInformation", "lineItems",
      "centsSubtotal", "availableCredits", "centsTotalAfterCredits", "availableCorporateCredits",
      "deliveryFee", "taxes", "taxesAndFeesDetails", "vouchers", "foodHandler", "payments",
      "verificationRequiredForPaymentTypes", "priceDetails", "form", "messages", "offers",
      "orderStatusChangeReason", "alcoholDelivery")

  /**
   * Serves the three required String properties orderId, type and orderStatus; a null result is
   * turned into an error by the caller in fromJson, not by this adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  /**
   * Backs orderNumber. JsonReader only yields an Int when the number is exactly representable, so
   * 3.5 or 2147483648 fails while reading instead of being truncated.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "orderNumber")

  /**
   * Uses the primitive long type and serves the required amounts centsTotal and centsSubtotal and
   * the required createdTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "centsTotal")

  /**
   * javaObjectType asks for the boxed Long so the optional times, tip, credits and delivery fee
   * can hold null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "acceptedTime")

  /**
   * Same String type as stringAdapter; the difference is only that fromJson keeps a null result
   * for method, courierName and foodHandler instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "method")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOrderTrackerComplete")

  private val orderRestaurantAdapter: JsonAdapter<OrderRestaurant> =
      moshi.adapter(OrderRestaurant::class.java, emptySet(), "restaurant")

  private val orderInformationAdapter: JsonAdapter<OrderInformation> =
      moshi.adapter(OrderInformation::class.java, emptySet(), "orderInformation")

  /**
   * The only collection adapter typed non-null, because lineItems is a required property.
   */
  private val listOfPurchaseItemAdapter: JsonAdapter<List<PurchaseItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseItem::class.java),
      emptySet(), "lineItems")

  /**
   * Boxed Long as the value type so the parameterized type matches Map<String, Long>; each tax
   * entry maps a string key to a Long.
   */
  private val nullableMapOfStringLongAdapter: JsonAdapter<Map<String, Long>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Long::class.javaObjectType), emptySet(), "taxes")

  private val nullableTaxesAndFeesDetailsAdapter: JsonAdapter<TaxesAndFeesDetails?> =
      moshi.adapter(TaxesAndFeesDetails::class.java, emptySet(), "taxesAndFeesDetails")

  /**
   * Vouchers arrive as a JSON object keyed by string, so they are read into a map rather than a
   * list.
   */
  private val nullableMapOfStringVoucherJsonAdapter: JsonAdapter<Map<String, VoucherJson>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      VoucherJson::class.java), emptySet(), "vouchers")

  private val nullableListOfPaymentAdapter: JsonAdapter<List<Payment>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Payment::class.java),
      emptySet(), "payments")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "verificationRequiredForPaymentTypes")

  private val nullablePriceDetailsJsonAdapter: JsonAdapter<PriceDetailsJson?> =
      moshi.adapter(PriceDetailsJson::class.java, emptySet(), "priceDetails")

  private val nullableD3SecureResponseJsonAdapter: JsonAdapter<D3SecureResponseJson?> =
      moshi.adapter(D3SecureResponseJson::class.java, emptySet(), "form")

  private val nullableListOfCartMessageAdapter: JsonAdapter<List<CartMessage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartMessage::class.java),
      emptySet(), "messages")

  private val nullableListOfOffersAdapter: JsonAdapter<List<Offers>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offers::class.java),
      emptySet(), "offers")

  /**
   * Backs orderStatusChangeReason, which stays null when the name is absent.
   */
  private val nullableRejectedReasonAdapter: JsonAdapter<RejectedReason?> =
      moshi.adapter(RejectedReason::class.java, emptySet(), "orderStatusChangeReason")

  /**
   * Reads exactly one JSON object. A repeated name overwrites the earlier value. Required
   * properties fail in two ways: an explicit JSON null throws right away through unexpectedNull,
   * while an absent name throws missingProperty only at construction. Example: {"orderId":null}
   * fails at that value, while {} gets through the loop and fails on orderId at the end.
   */
  public override fun fromJson(reader: JsonReader): OrderDetailedJson {
    reader.beginObject()
    // Every local starts as null. For required properties null later means the name was never
    // seen; for optional ones it means absent or null.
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
    var availableCorporateCredits: Long? = null
    var deliveryFee: Long? = null
    var taxes: Map<String, Long>? = null
    var taxesAndFeesDetails: TaxesAndFeesDetails? = null
    var vouchers: Map<String, VoucherJson>? = null
    var foodHandler: String? = null
    var payments: List<Payment>? = null
    var verificationRequiredForPaymentTypes: List<String>? = null
    var priceDetails: PriceDetailsJson? = null
    var form: D3SecureResponseJson? = null
    var messages: List<CartMessage>? = null
    var offers: List<Offers>? = null
    var orderStatusChangeReason: RejectedReason? = null
    var alcoholDelivery: Boolean? = null
    // Runs until the closing brace, so properties may arrive in any order.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The elvis throw turns a null read into an error naming the property and the reader's
        // current path.
        0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        1 -> orderNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "orderNumber", reader)
        2 -> centsTotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centsTotal",
            "centsTotal", reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        4 -> createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime",
            "createdTime", reader)
        // Optional: a JSON null and a missing name both leave acceptedTime null, so the two cases
        // cannot be told apart after reading.
        5 -> acceptedTime = nullableLongAdapter.fromJson(reader)
        6 -> requestedTime = nullableLongAdapter.fromJson(reader)
        7 -> orderStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStatus",
            "orderStatus", reader)
        8 -> method = nullableStringAdapter.fromJson(reader)
        9 -> tip = nullableLongAdapter.fromJson(reader)
        10 -> isOrderTrackerComplete = nullableBooleanAdapter.fromJson(reader)
        11 -> courierName = nullableStringAdapter.fromJson(reader)
        12 -> restaurant = orderRestaurantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurant",
            "restaurant", reader)
        // Nested object: a failure inside OrderInformation surfaces from its own adapter before
        // this null check runs.
        13 -> orderInformation = orderInformationAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderInformation", "orderInformation", reader)
        // An empty JSON array is accepted here; only null or absence is rejected.
        14 -> lineItems = listOfPurchaseItemAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lineItems", "lineItems", reader)
        15 -> centsSubtotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centsSubtotal",
            "centsSubtotal", reader)
        16 -> availableCredits = nullableLongAdapter.fromJson(reader)
        17 -> centsTotalAfterCredits = nullableLongAdapter.fromJson(reader)
        18 -> availableCorporateCredits = nullableLongAdapter.fromJson(reader)
        19 -> deliveryFee = nullableLongAdapter.fromJson(reader)
        // A null or absent taxes object leaves the map null rather than empty, so callers must
        // handle both null and empty.
        20 -> taxes = nullableMapOfStringLongAdapter.fromJson(reader)
        21 -> taxesAndFeesDetails = nullableTaxesAndFeesDetailsAdapter.fromJson(reader)
        22 -> vouchers = nullableMapOfStringVoucherJsonAdapter.fromJson(reader)
        23 -> foodHandler = nullableStringAdapter.fromJson(reader)
        24 -> payments = nullableListOfPaymentAdapter.fromJson(reader)
        25 -> verificationRequiredForPaymentTypes =
            nullableListOfStringAdapter.fromJson(reader)
        26 -> priceDetails = nullablePriceDetailsJsonAdapter.fromJson(reader)
        27 -> form = nullableD3SecureResponseJsonAdapter.fromJson(reader)
        28 -> messages = nullableListOfCartMessageAdapter.fromJson(reader)
        29 -> offers = nullableListOfOffersAdapter.fromJson(reader)
        30 -> orderStatusChangeReason = nullableRejectedReasonAdapter.fromJson(reader)
        31 -> alcoholDelivery = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName then skipValue discard the unmatched name and its whole value, including
          // nested objects or arrays, so extra properties do not break parsing.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before construction, leaving the reader after this object even
    // when a missing-property check then throws.
    reader.endObject()
    // Ten properties are required here: orderId, orderNumber, centsTotal, type, createdTime,
    // orderStatus, restaurant, orderInformation, lineItems and centsSubtotal; the rest pass
    // through as read.
    return OrderDetailedJson(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber",
            reader),
        centsTotal = centsTotal ?: throw Util.missingProperty("centsTotal", "centsTotal", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        createdTime = createdTime ?: throw Util.missingProperty("createdTime", "createdTime",
            reader),
        acceptedTime = acceptedTime,
        requestedTime = requestedTime,
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus",
            reader),
        method = method,
        tip = tip,
        isOrderTrackerComplete = isOrderTrackerComplete,
        courierName = courierName,
        restaurant = restaurant ?: throw Util.missingProperty("restaurant", "restaurant", reader),
        orderInformation = orderInformation ?: throw Util.missingProperty("orderInformation",
            "orderInformation", reader),
        lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
        centsSubtotal = centsSubtotal ?: throw Util.missingProperty("centsSubtotal",
            "centsSubtotal", reader),
        availableCredits = availableCredits,
        centsTotalAfterCredits = centsTotalAfterCredits,
        availableCorporateCredits = availableCorporateCredits,
        deliveryFee = deliveryFee,
        taxes = taxes,
        taxesAndFeesDetails = taxesAndFeesDetails,
        vouchers = vouchers,
        foodHandler = foodHandler,
        payments = payments,
        verificationRequiredForPaymentTypes = verificationRequiredForPaymentTypes,
        priceDetails = priceDetails,
        form = form,
        messages = messages,
        offers = offers,
        orderStatusChangeReason = orderStatusChangeReason,
        alcoholDelivery = alcoholDelivery,
    )
  }

  /**
   * Writes every property in the same order as options. Nothing is skipped at this level, and
   * whether null optional values appear as explicit nulls depends on the writer's serializeNulls
   * setting.
   */
  public override fun toJson(writer: JsonWriter, value_: OrderDetailedJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderId")
    // Required properties go through the same non-null adapters used to read them, so a value that
    // reads back in also writes out with the same types.
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("orderNumber")
    intAdapter.toJson(writer, value_.orderNumber)
    writer.name("centsTotal")
    longAdapter.toJson(writer, value_.centsTotal)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("createdTime")
    longAdapter.toJson(writer, value_.createdTime)
    writer.name("acceptedTime")
    nullableLongAdapter.toJson(writer, value_.acceptedTime)
    writer.name("requestedTime")
    nullableLongAdapter.toJson(writer, value_.requestedTime)
    writer.name("orderStatus")
    stringAdapter.toJson(writer, value_.orderStatus)
    writer.name("method")
    nullableStringAdapter.toJson(writer, value_.method)
    writer.name("tip")
    nullableLongAdapter.toJson(writer, value_.tip)
    writer.name("isOrderTrackerComplete")
    nullableBooleanAdapter.toJson(writer, value_.isOrderTrackerComplete)
    writer.name("courierName")
    nullableStringAdapter.toJson(writer, value_.courierName)
    writer.name("restaurant")
    // Nested values are handed to their own adapters, which write the complete sub-object or array
    // after the name.
    orderRestaurantAdapter.toJson(writer, value_.restaurant)
    writer.name("orderInformation")
    orderInformationAdapter.toJson(writer, value_.orderInformation)
    writer.name("lineItems")
    listOfPurchaseItemAdapter.toJson(writer, value_.lineItems)
    writer.name("centsSubtotal")
    longAdapter.toJson(writer, value_.centsSubtotal)
    writer.name("availableCredits")
    nullableLongAdapter.toJson(writer, value_.availableCredits)
    writer.name("centsTotalAfterCredits")
    nullableLongAdapter.toJson(writer, value_.centsTotalAfterCredits)
    writer.name("availableCorporateCredits")
    nullableLongAdapter.toJson(writer, value_.availableCorporateCredits)
    writer.name("deliveryFee")
    nullableLongAdapter.toJson(writer, value_.deliveryFee)
    writer.name("taxes")
    nullableMapOfStringLongAdapter.toJson(writer, value_.taxes)
    writer.name("taxesAndFeesDetails")
    nullableTaxesAndFeesDetailsAdapter.toJson(writer, value_.taxesAndFeesDetails)
    writer.name("vouchers")
    nullableMapOfStringVoucherJsonAdapter.toJson(writer, value_.vouchers)
    writer.name("foodHandler")
    nullableStringAdapter.toJson(writer, value_.foodHandler)
    writer.name("payments")
    nullableListOfPaymentAdapter.toJson(writer, value_.payments)
    writer.name("verificationRequiredForPaymentTypes")
    nullableListOfStringAdapter.toJson(writer, value_.verificationRequiredForPaymentTypes)
    writer.name("priceDetails")
    nullablePriceDetailsJsonAdapter.toJson(writer, value_.priceDetails)
    writer.name("form")
    nullableD3SecureResponseJsonAdapter.toJson(writer, value_.form)
    writer.name("messages")
    nullableListOfCartMessageAdapter.toJson(writer, value_.messages)
    writer.name("offers")
    nullableListOfOffersAdapter.toJson(writer, value_.offers)
    writer.name("orderStatusChangeReason")
    nullableRejectedReasonAdapter.toJson(writer, value_.orderStatusChangeReason)
    writer.name("alcoholDelivery")
    nullableBooleanAdapter.toJson(writer, value_.alcoholDelivery)
    // Pairs with beginObject above; every name written in between must be followed by exactly one
    // value for the writer's nesting to stay valid.
    writer.endObject()
  }

  /**
   * Capacity 64 is the label's exact length: 21 characters of prefix, 42 for the type name and 1
   * for the closing parenthesis.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("OrderDetailedJsonAdapter.OrderDetailedJson").append(')')
    }
}
