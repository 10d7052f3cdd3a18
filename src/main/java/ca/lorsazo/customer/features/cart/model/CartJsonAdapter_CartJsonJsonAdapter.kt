/*
 * Converts a cart JSON object to and from CartJsonAdapter.CartJson through Moshi, handing each
 * property to a per-type adapter that is built once from the supplied Moshi instance. fromJson
 * accepts names in any order by matching them against a fixed option list, holds each value in a
 * local, and records in a bit mask which properties that have constructor defaults actually
 * appeared. At the end it builds the object with the plain constructor when all of them appeared,
 * otherwise with a reflectively found constructor that fills in the defaults. toJson writes the
 * properties in one fixed order, and the reflective constructor is cached in a field shared by
 * every call.
 */
package ca.lorsazo.customer.features.cart.model

import ca.lorsazo.customer.cart.api.domain.model.CartMessage
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.cart.api.domain.model.TaxesAndFeesDetails
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.profile.model.ReferAFriend
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CartJsonAdapter_CartJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartJsonAdapter.CartJson>() {
  /**
   * The position of a name in this list is the number selectName returns, so the branches in
   * fromJson must follow this order, and the bit for a defaulted property is 1 shifted left by its
   * index: centsTotal at index 7 gives 0x80, tip at index 8 gives 0x100.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cartId", "lineItems",
      "messages", "centsSubtotal", "taxes", "taxesAndFeesDetails", "deliveryFee", "centsTotal",
      "tip", "restaurantId", "type", "foodEstimate", "vouchers", "referAFriend",
      "alcoholDelivery", "containsCannabis", "pricingExternally", "savings", "currency",
      "country", "offers", "paymentType", "restaurantOffers", "highlightSavingsDetails")

  /**
   * One non-null String adapter serves cartId, restaurantId, currency and country; fromJson
   * rejects a null it returns for any of them.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cartId")

  /**
   * Non-null list: a JSON null for lineItems throws in fromJson, and a missing one throws when the
   * object is built.
   */
  private val listOfOrderItemAdapter: JsonAdapter<List<OrderItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderItem::class.java), emptySet(),
      "lineItems")

  private val nullableListOfCartMessageAdapter: JsonAdapter<List<CartMessage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartMessage::class.java),
      emptySet(), "messages")

  /**
   * Primitive long adapter shared by centsSubtotal, centsTotal and tip, each of which must be
   * non-null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "centsSubtotal")

  /**
   * Map values use the boxed Long type because a map cannot hold primitives.
   */
  private val nullableMapOfStringLongAdapter: JsonAdapter<Map<String, Long>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, kotlin.String::class.java,
      kotlin.Long::class.javaObjectType), emptySet(), "taxes")

  private val taxesAndFeesDetailsAdapter: JsonAdapter<TaxesAndFeesDetails> =
      moshi.adapter(TaxesAndFeesDetails::class.java, emptySet(), "taxesAndFeesDetails")

  /**
   * The boxed Long type lets deliveryFee accept JSON null, which the primitive longAdapter would
   * not.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "deliveryFee")

  private val orderTypeAdapter: JsonAdapter<OrderType> = moshi.adapter(OrderType::class.java,
      emptySet(), "type")

  private val nullableFoodEstimateAdapter: JsonAdapter<FoodEstimate?> =
      moshi.adapter(FoodEstimate::class.java, emptySet(), "foodEstimate")

  private val nullableMapOfStringVoucherJsonAdapter:
      JsonAdapter<Map<String, CartJsonAdapter.VoucherJson>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      CartJsonAdapter.VoucherJson::class.java), emptySet(), "vouchers")

  private val nullableReferAFriendAdapter: JsonAdapter<ReferAFriend?> =
      moshi.adapter(ReferAFriend::class.java, emptySet(), "referAFriend")

  /**
   * Shared by alcoholDelivery, containsCannabis and pricingExternally, all non-null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "alcoholDelivery")

  private val nullableMapOfStringSavingJsonAdapter:
      JsonAdapter<Map<String, CartJsonAdapter.SavingJson>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      CartJsonAdapter.SavingJson::class.java), emptySet(), "savings")

  private val nullableListOfOffersAdapter: JsonAdapter<List<Offers>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Offers::class.java), emptySet(),
      "offers")

  private val nullablePaymentTypeAdapter: JsonAdapter<PaymentType?> =
      moshi.adapter(PaymentType::class.java, emptySet(), "paymentType")

  private val nullableCalculatedRestaurantOffersAdapter: JsonAdapter<CalculatedRestaurantOffers?> =
      moshi.adapter(CalculatedRestaurantOffers::class.java, emptySet(), "restaurantOffers")

  private val nullableHighlightSavingsDetailsAdapter: JsonAdapter<HighlightSavingsDetails?> =
      moshi.adapter(HighlightSavingsDetails::class.java, emptySet(), "highlightSavingsDetails")

  /**
   * Filled on the first read that needs defaults and reused afterwards; Volatile makes a stored
   * value visible to other threads, and two threads racing here only look up the same constructor
   * twice.
   */
  @Volatile
  private var constructorRef: Constructor<CartJsonAdapter.CartJson>? = null

  /**
   * Reads one JSON object; every required property must be present and non-null, and otherwise
   * this throws with the property name and the reader path.
   */
  override fun fromJson(reader: JsonReader): CartJsonAdapter.CartJson {
    var cartId: String? = null
    var lineItems: List<OrderItem>? = null
    var messages: List<CartMessage>? = null
    var centsSubtotal: Long? = null
    var taxes: Map<String, Long>? = null
    var taxesAndFeesDetails: TaxesAndFeesDetails? = null
    var deliveryFee: Long? = null
    // The 0 here is only a placeholder: if centsTotal is absent its mask bit stays set, and the
    // constructor's own default replaces this value.
    var centsTotal: Long = 0L
    var tip: Long = 0L
    var restaurantId: String? = null
    var type: OrderType? = null
    var foodEstimate: FoodEstimate? = null
    var vouchers: Map<String, CartJsonAdapter.VoucherJson>? = null
    var referAFriend: ReferAFriend? = null
    // Same as above: these false values are placeholders that the constructor's defaults override
    // when the matching mask bit is still set.
    var alcoholDelivery: Boolean = false
    var containsCannabis: Boolean = false
    var pricingExternally: Boolean = false

    var savings: Map<String, CartJsonAdapter.SavingJson>? = null

    var currency: String? = null
    var country: String? = null
    var offers: List<Offers>? = null
    var paymentType: PaymentType? = null
    var restaurantOffers: CalculatedRestaurantOffers? = null
    var highlightSavingsDetails: HighlightSavingsDetails? = null
    // Each cleared bit marks a property with a default value that was present in the JSON.
    var mask0 = -1

    // The mask starts with all bits set (-1), and each branch for a defaulted property clears its
    // own bit.
    reader.beginObject()

    while (reader.hasNext()) {
      // A name missing from options yields -1, which goes to the skip branch.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails here at once; an absent property
        // stays null and fails later through missingProperty.
        0 -> cartId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cartId",
            "cartId", reader)

        1 -> lineItems = listOfOrderItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "lineItems", "lineItems", reader)

        // Nullable properties take JSON null as is and stay null when the name is absent.
        2 -> messages = nullableListOfCartMessageAdapter.fromJson(reader)

        3 -> centsSubtotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "centsSubtotal", "centsSubtotal", reader)

        4 -> taxes = nullableMapOfStringLongAdapter.fromJson(reader)

        5 -> taxesAndFeesDetails = taxesAndFeesDetailsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("taxesAndFeesDetails", "taxesAndFeesDetails", reader)

        6 -> deliveryFee = nullableLongAdapter.fromJson(reader)

        7 -> {
          centsTotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centsTotal",
              "centsTotal", reader)
          // Clears bit 7 (0x80) to record that centsTotal was present, so its default is not
          // applied.
          mask0 = mask0 and 0x80.inv()
        }

        8 -> {
          tip = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip", reader)
          mask0 = mask0 and 0x100.inv()
        }

        9 -> restaurantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "restaurantId", "restaurantId", reader)

        10 -> type = orderTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        11 -> foodEstimate = nullableFoodEstimateAdapter.fromJson(reader)

        12 -> vouchers = nullableMapOfStringVoucherJsonAdapter.fromJson(reader)

        13 -> referAFriend = nullableReferAFriendAdapter.fromJson(reader)

        14 -> {
          alcoholDelivery = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "alcoholDelivery", "alcoholDelivery", reader)
          mask0 = mask0 and 0x4000.inv()
        }

        15 -> {
          containsCannabis = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "containsCannabis", "containsCannabis", reader)
          mask0 = mask0 and 0x8000.inv()
        }

        16 -> {
          pricingExternally = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "pricingExternally", "pricingExternally", reader)
          mask0 = mask0 and 0x10000.inv()
        }

        17 -> savings = nullableMapOfStringSavingJsonAdapter.fromJson(reader)

        18 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)

        19 -> country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
            "country", reader)

        20 -> offers = nullableListOfOffersAdapter.fromJson(reader)

        21 -> paymentType = nullablePaymentTypeAdapter.fromJson(reader)

        22 -> restaurantOffers = nullableCalculatedRestaurantOffersAdapter.fromJson(reader)

        23 -> {
          highlightSavingsDetails = nullableHighlightSavingsDetailsAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit null takes the
          // place of the constructor default.
          mask0 = mask0 and 0x800000.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both steps are needed: the name and then its value are consumed so that the next
          // hasNext sees the following property.
          reader.skipValue()
        }
      }
    }

    // Closing the object before building means an unfinished object fails before any
    // required-property check.
    reader.endObject()
    // Clearing bits 0x80, 0x100, 0x4000, 0x8000, 0x10000 and 0x800000 removes 8503680 from -1,
    // leaving -8503681, so equality means all six defaulted properties appeared; JSON without tip
    // leaves 0x100 set, giving -8503425, and takes the reflective path.
    if (mask0 == -8503681) {
      // Every defaulted property was present, so the primary constructor can be used.
      return CartJsonAdapter.CartJson(
          cartId = cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
          lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
          messages = messages,
          centsSubtotal = centsSubtotal ?: throw Util.missingProperty("centsSubtotal",
              "centsSubtotal", reader),
          taxes = taxes,
          taxesAndFeesDetails = taxesAndFeesDetails ?: throw
              Util.missingProperty("taxesAndFeesDetails", "taxesAndFeesDetails", reader),
          deliveryFee = deliveryFee,
          centsTotal = centsTotal,
          tip = tip,
          restaurantId = restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId",
              reader),
          type = type ?: throw Util.missingProperty("type", "type", reader),
          foodEstimate = foodEstimate,
          vouchers = vouchers,
          referAFriend = referAFriend,
          alcoholDelivery = alcoholDelivery,
          containsCannabis = containsCannabis,
          pricingExternally = pricingExternally,
          savings = savings,
          currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
          country = country ?: throw Util.missingProperty("country", "country", reader),
          offers = offers,
          paymentType = paymentType,
          restaurantOffers = restaurantOffers,
          highlightSavingsDetails = highlightSavingsDetails
      )
    }
    // Some defaults are needed: call the synthetic defaults constructor with the mask.
    val localConstructor: Constructor<CartJsonAdapter.CartJson> = this.constructorRef ?:
        CartJsonAdapter.CartJson::class.java.getDeclaredConstructor(String::class.java,
        List::class.java, List::class.java, Long::class.javaPrimitiveType, Map::class.java,
        TaxesAndFeesDetails::class.java, Long::class.javaObjectType, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, String::class.java, OrderType::class.java,
        FoodEstimate::class.java, Map::class.java, ReferAFriend::class.java,
        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
        Boolean::class.javaPrimitiveType, Map::class.java, String::class.java, String::class.java,
        List::class.java, PaymentType::class.java, CalculatedRestaurantOffers::class.java,
        HighlightSavingsDetails::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments follow the constructor's parameter order, then the mask, whose set bits select the
    // parameters to default, and a null in the marker slot; the placeholder values passed for
    // defaulted slots are ignored.
    return localConstructor.newInstance(
        cartId ?: throw Util.missingProperty("cartId", "cartId", reader),
        lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
        messages,
        centsSubtotal ?: throw Util.missingProperty("centsSubtotal", "centsSubtotal", reader),
        taxes,
        taxesAndFeesDetails ?: throw Util.missingProperty("taxesAndFeesDetails",
            "taxesAndFeesDetails", reader),
        deliveryFee,
        centsTotal,
        tip,
        restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId", reader),
        type ?: throw Util.missingProperty("type", "type", reader),
        foodEstimate,
        vouchers,
        referAFriend,
        alcoholDelivery,
        containsCannabis,
        pricingExternally,
        savings,
        currency ?: throw Util.missingProperty("currency", "currency", reader),
        country ?: throw Util.missingProperty("country", "country", reader),
        offers,
        paymentType,
        restaurantOffers,
        highlightSavingsDetails,
        mask0,
        null
    )
  }

  /**
   * Writing a null cart throws; a caller that needs nulls must wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: CartJsonAdapter.CartJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cartId")
    // Every property is written under its name, including nullable ones, and the order here does
    // not have to match the option list.
    stringAdapter.toJson(writer, value_.cartId)
    writer.name("lineItems")
    listOfOrderItemAdapter.toJson(writer, value_.lineItems)
    writer.name("messages")
    nullableListOfCartMessageAdapter.toJson(writer, value_.messages)
    writer.name("centsSubtotal")
    longAdapter.toJson(writer, value_.centsSubtotal)
    writer.name("taxes")
    nullableMapOfStringLongAdapter.toJson(writer, value_.taxes)
    writer.name("taxesAndFeesDetails")
    taxesAndFeesDetailsAdapter.toJson(writer, value_.taxesAndFeesDetails)
    writer.name("deliveryFee")
    nullableLongAdapter.toJson(writer, value_.deliveryFee)
    writer.name("centsTotal")
    longAdapter.toJson(writer, value_.centsTotal)
    writer.name("tip")
    longAdapter.toJson(writer, value_.tip)
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value_.restaurantId)
    writer.name("type")
    orderTypeAdapter.toJson(writer, value_.type)
    writer.name("foodEstimate")
    nullableFoodEstimateAdapter.toJson(writer, value_.foodEstimate)
    writer.name("vouchers")
    nullableMapOfStringVoucherJsonAdapter.toJson(writer, value_.vouchers)
    writer.name("referAFriend")
    nullableReferAFriendAdapter.toJson(writer, value_.referAFriend)
    writer.name("alcoholDelivery")
    booleanAdapter.toJson(writer, value_.alcoholDelivery)
    writer.name("containsCannabis")
    booleanAdapter.toJson(writer, value_.containsCannabis)
    writer.name("pricingExternally")
    booleanAdapter.toJson(writer, value_.pricingExternally)
    writer.name("savings")
    nullableMapOfStringSavingJsonAdapter.toJson(writer, value_.savings)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("offers")
    nullableListOfOffersAdapter.toJson(writer, value_.offers)
    writer.name("paymentType")
    nullablePaymentTypeAdapter.toJson(writer, value_.paymentType)
    writer.name("restaurantOffers")
    nullableCalculatedRestaurantOffersAdapter.toJson(writer, value_.restaurantOffers)
    writer.name("highlightSavingsDetails")
    nullableHighlightSavingsDetailsAdapter.toJson(writer, value_.highlightSavingsDetails)
    // Closes the object opened above; every property of the value has been written by now.
    writer.endObject()
  }

  /**
   * Names the target type for logs and debugging; 46 only sets the builder's starting capacity.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CartJsonAdapter.CartJson").append(')') }
}
