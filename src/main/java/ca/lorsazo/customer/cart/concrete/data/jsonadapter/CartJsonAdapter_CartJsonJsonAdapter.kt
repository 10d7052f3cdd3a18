/*
 * Converts between a JSON cart object and CartJson with Moshi, reading and writing 27 named
 * properties. Construction asks the supplied Moshi for one adapter per distinct property type, and
 * both directions reuse them, so an adapter can serve several properties (the String adapter
 * covers cartId, country and others). fromJson walks the object once and buffers each recognized
 * value in a local, then checks the required values and builds CartJson. toJson writes the
 * properties back in a fixed order under the same names. Nested objects such as line items,
 * vouchers and savings go to whatever adapters Moshi returns for their types.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartItemJsonAdapter.CartItemJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter.CartJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter.SavingJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter.VoucherJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartMessageJsonAdapter.CartMessageJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.FoodEstimateJsonAdapter.FoodEstimateJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.OfferJsonAdapter.OfferJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.ReferAFriendJsonAdapter.ReferAFriendJson
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.RestaurantOfferJsonAdapter.RestaurantOfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The Moshi passed in is used only while the fields below are initialized, to look up their
 * adapters; it is not stored.
 */
class CartJsonAdapter_CartJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartJson>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson are keyed
   * by those positions 0 through 26. Inserting or reordering a name without renumbering the
   * branches would put values into the wrong locals. For example, "deliveryFee" is entry 8 and
   * "paymentType" is entry 26.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cartId",
      "restaurantId", "type", "latitude", "longitude", "accuracy", "lineItems", "centsSubtotal",
      "deliveryFee", "taxes", "taxesAndFeesDetails", "centsTotal", "country", "currency",
      "alcoholDelivery", "containsCannabis", "pricingExternally", "offers", "foodEstimate",
      "restaurantOffers", "messages", "tip", "vouchers", "referAFriend", "savings",
      "highlightSavingsDetails", "paymentType")

  /**
   * Shared by cartId, restaurantId, type, accuracy, country and currency. All of these are
   * required, so fromJson treats a null result from this adapter as an error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cartId")

  /**
   * Shared by the required latitude and longitude.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "latitude")

  private val listOfCartItemJsonAdapter: JsonAdapter<List<CartItemJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartItemJson::class.java),
      emptySet(), "lineItems")

  /**
   * Shared by the required centsSubtotal and centsTotal.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "centsSubtotal")

  /**
   * Uses the boxed Long class so the value may be null, and is shared by the optional deliveryFee
   * and tip.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "deliveryFee")

  /**
   * taxes is optional, and each entry maps a string key to a boxed Long.
   */
  private val nullableMapOfStringLongAdapter: JsonAdapter<Map<String, Long>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Long::class.javaObjectType), emptySet(), "taxes")

  /**
   * Typed non-null because taxesAndFeesDetails is required; fromJson still rejects any null this
   * adapter yields.
   */
  private val taxesAndFeesDetailsAdapter: JsonAdapter<TaxesAndFeesDetails> =
      moshi.adapter(TaxesAndFeesDetails::class.java, emptySet(), "taxesAndFeesDetails")

  /**
   * Shared by alcoholDelivery, containsCannabis and pricingExternally, which are all required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "alcoholDelivery")

  private val nullableListOfOfferJsonAdapter: JsonAdapter<List<OfferJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OfferJson::class.java), emptySet(),
      "offers")

  private val nullableFoodEstimateJsonAdapter: JsonAdapter<FoodEstimateJson?> =
      moshi.adapter(FoodEstimateJson::class.java, emptySet(), "foodEstimate")

  private val nullableRestaurantOfferJsonAdapter: JsonAdapter<RestaurantOfferJson?> =
      moshi.adapter(RestaurantOfferJson::class.java, emptySet(), "restaurantOffers")

  private val nullableListOfCartMessageJsonAdapter: JsonAdapter<List<CartMessageJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartMessageJson::class.java),
      emptySet(), "messages")

  private val nullableMapOfStringVoucherJsonAdapter: JsonAdapter<Map<String, VoucherJson>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      VoucherJson::class.java), emptySet(), "vouchers")

  private val nullableReferAFriendJsonAdapter: JsonAdapter<ReferAFriendJson?> =
      moshi.adapter(ReferAFriendJson::class.java, emptySet(), "referAFriend")

  private val nullableMapOfStringSavingJsonAdapter: JsonAdapter<Map<String, SavingJson>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      SavingJson::class.java), emptySet(), "savings")

  private val nullableHighlightSavingsDetailsAdapter: JsonAdapter<HighlightSavingsDetails?> =
      moshi.adapter(HighlightSavingsDetails::class.java, emptySet(), "highlightSavingsDetails")

  /**
   * Built from the same String class as stringAdapter but typed nullable, because paymentType may
   * be absent or null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "paymentType")

  /**
   * The capacity of 46 equals the length of the fixed label appended below.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(CartJsonAdapter.CartJson)")
  }

  /**
   * Reads one JSON object and returns a CartJson, throwing if a required property is missing or
   * explicitly null. Properties may arrive in any order. If a name repeats, the later value
   * overwrites the earlier one, because each branch simply reassigns its local.
   */
  override fun fromJson(reader: JsonReader): CartJson {
    // Every local starts null, so after the loop null means "never seen" or, for optional
    // properties, "seen as JSON null"; the two cases are not told apart.
    var cartId: String? = null
    var restaurantId: String? = null
    var type: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var accuracy: String? = null
    var lineItems: List<CartItemJson>? = null
    var centsSubtotal: Long? = null
    var deliveryFee: Long? = null
    var taxes: Map<String, Long>? = null
    var taxesAndFeesDetails: TaxesAndFeesDetails? = null
    var centsTotal: Long? = null
    var country: String? = null
    var currency: String? = null
    var alcoholDelivery: Boolean? = null
    var containsCannabis: Boolean? = null
    var pricingExternally: Boolean? = null
    var offers: List<OfferJson>? = null
    var foodEstimate: FoodEstimateJson? = null
    var restaurantOffers: RestaurantOfferJson? = null
    var messages: List<CartMessageJson>? = null
    var tip: Long? = null
    var vouchers: Map<String, VoucherJson>? = null
    var referAFriend: ReferAFriendJson? = null
    var savings: Map<String, SavingJson>? = null
    var highlightSavingsDetails: HighlightSavingsDetails? = null
    var paymentType: String? = null
    // Fails unless the next token opens an object, so a top-level array or null is rejected here.
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the name is not in options.
      when (reader.selectName(options)) {
        // For required properties, an explicit null throws unexpectedNull at once, before the rest
        // of the object is read. For example, "cartId": null fails here and names cartId along
        // with the reader's current path.
        0 -> cartId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cartId", "cartId", reader)
        1 -> restaurantId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("restaurantId", "restaurantId", reader)
        2 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        3 -> latitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("latitude", "latitude", reader)
        4 -> longitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("longitude", "longitude", reader)
        5 -> accuracy = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("accuracy", "accuracy", reader)
        6 -> lineItems = listOfCartItemJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("lineItems", "lineItems", reader)
        7 -> centsSubtotal = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("centsSubtotal", "centsSubtotal", reader)
        // Optional properties take whatever the nullable adapter returns, null included, with no
        // check.
        8 -> deliveryFee = nullableLongAdapter.fromJson(reader)
        9 -> taxes = nullableMapOfStringLongAdapter.fromJson(reader)
        // taxesAndFeesDetails is required even though it sits between optional properties, so a
        // null here throws just as it does for cartId.
        10 -> taxesAndFeesDetails = taxesAndFeesDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("taxesAndFeesDetails", "taxesAndFeesDetails", reader)
        11 -> centsTotal = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("centsTotal", "centsTotal", reader)
        12 -> country = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("country", "country", reader)
        13 -> currency = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currency", "currency", reader)
        14 -> alcoholDelivery = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("alcoholDelivery", "alcoholDelivery", reader)
        15 -> containsCannabis = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("containsCannabis", "containsCannabis", reader)
        16 -> pricingExternally = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("pricingExternally", "pricingExternally", reader)
        // Indexes 17 through 26 are all optional and may stay null.
        17 -> offers = nullableListOfOfferJsonAdapter.fromJson(reader)
        18 -> foodEstimate = nullableFoodEstimateJsonAdapter.fromJson(reader)
        19 -> restaurantOffers = nullableRestaurantOfferJsonAdapter.fromJson(reader)
        20 -> messages = nullableListOfCartMessageJsonAdapter.fromJson(reader)
        21 -> tip = nullableLongAdapter.fromJson(reader)
        22 -> vouchers = nullableMapOfStringVoucherJsonAdapter.fromJson(reader)
        23 -> referAFriend = nullableReferAFriendJsonAdapter.fromJson(reader)
        24 -> savings = nullableMapOfStringSavingJsonAdapter.fromJson(reader)
        25 -> highlightSavingsDetails =
            nullableHighlightSavingsDetailsAdapter.fromJson(reader)
        26 -> paymentType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name. Otherwise the reader would be left on a
          // value when the next selectName call expects a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before validation, so the reader has moved past this object even
    // when a missing-property error follows.
    reader.endObject()
    // Required properties that never appeared throw missingProperty here. For example, an object
    // with every key except lineItems gets through the loop and fails at lineItems. The checks run
    // in argument order, so when several properties are missing, the one reported is the earliest
    // in this list.
    return CartJson(
        cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        restaurantId = restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
        lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
        centsSubtotal = centsSubtotal ?: throw Util.missingProperty("centsSubtotal",
            "centsSubtotal", reader),
        deliveryFee = deliveryFee,
        taxes = taxes,
        taxesAndFeesDetails = taxesAndFeesDetails ?:
            throw Util.missingProperty("taxesAndFeesDetails", "taxesAndFeesDetails", reader),
        centsTotal = centsTotal ?: throw Util.missingProperty("centsTotal", "centsTotal", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        alcoholDelivery = alcoholDelivery ?:
            throw Util.missingProperty("alcoholDelivery", "alcoholDelivery", reader),
        containsCannabis = containsCannabis ?:
            throw Util.missingProperty("containsCannabis", "containsCannabis", reader),
        pricingExternally = pricingExternally ?:
            throw Util.missingProperty("pricingExternally", "pricingExternally", reader),
        offers = offers,
        foodEstimate = foodEstimate,
        restaurantOffers = restaurantOffers,
        messages = messages,
        tip = tip,
        vouchers = vouchers,
        referAFriend = referAFriend,
        savings = savings,
        highlightSavingsDetails = highlightSavingsDetails,
        paymentType = paymentType
    )
  }

  /**
   * Writes value_ as one JSON object. A null value throws, because this adapter does not accept
   * null on its own; callers that need nulls wrap it with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CartJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written with the same spelling as the options list, so output read back through
    // fromJson maps each value to the same property.
    writer.beginObject()
    writer.name("cartId")
    stringAdapter.toJson(writer, value_.cartId)
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value_.restaurantId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("accuracy")
    stringAdapter.toJson(writer, value_.accuracy)
    writer.name("lineItems")
    listOfCartItemJsonAdapter.toJson(writer, value_.lineItems)
    writer.name("centsSubtotal")
    longAdapter.toJson(writer, value_.centsSubtotal)
    writer.name("deliveryFee")
    // Optional values are passed to their adapters even when null. Whether the name then appears
    // with a null value or is dropped depends on the writer's serializeNulls setting.
    nullableLongAdapter.toJson(writer, value_.deliveryFee)
    writer.name("taxes")
    nullableMapOfStringLongAdapter.toJson(writer, value_.taxes)
    writer.name("taxesAndFeesDetails")
    taxesAndFeesDetailsAdapter.toJson(writer, value_.taxesAndFeesDetails)
    writer.name("centsTotal")
    longAdapter.toJson(writer, value_.centsTotal)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("alcoholDelivery")
    booleanAdapter.toJson(writer, value_.alcoholDelivery)
    writer.name("containsCannabis")
    booleanAdapter.toJson(writer, value_.containsCannabis)
    writer.name("pricingExternally")
    booleanAdapter.toJson(writer, value_.pricingExternally)
    writer.name("offers")
    nullableListOfOfferJsonAdapter.toJson(writer, value_.offers)
    writer.name("foodEstimate")
    nullableFoodEstimateJsonAdapter.toJson(writer, value_.foodEstimate)
    writer.name("restaurantOffers")
    nullableRestaurantOfferJsonAdapter.toJson(writer, value_.restaurantOffers)
    writer.name("messages")
    nullableListOfCartMessageJsonAdapter.toJson(writer, value_.messages)
    writer.name("tip")
    nullableLongAdapter.toJson(writer, value_.tip)
    writer.name("vouchers")
    nullableMapOfStringVoucherJsonAdapter.toJson(writer, value_.vouchers)
    writer.name("referAFriend")
    nullableReferAFriendJsonAdapter.toJson(writer, value_.referAFriend)
    writer.name("savings")
    nullableMapOfStringSavingJsonAdapter.toJson(writer, value_.savings)
    writer.name("highlightSavingsDetails")
    nullableHighlightSavingsDetailsAdapter.toJson(writer, value_.highlightSavingsDetails)
    writer.name("paymentType")
    nullableStringAdapter.toJson(writer, value_.paymentType)
    writer.endObject()
  }
}
