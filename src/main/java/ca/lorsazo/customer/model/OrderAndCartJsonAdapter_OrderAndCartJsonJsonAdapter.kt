/*
 * Converts an OrderAndCartJsonAdapter.OrderAndCartJson to and from a JSON object with six named
 * fields through Moshi. The constructor asks the given Moshi once for one adapter per field type,
 * and both directions reuse those adapters. fromJson matches each key against the options table,
 * keeps every value in a nullable local, and checks only after the object closes that the five
 * required fields were present. toJson writes all six keys in a fixed order, the optional one
 * included.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GeneratedJsonAdapter for OrderAndCartJson
 *
 */
class OrderAndCartJsonAdapter_OrderAndCartJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderAndCartJsonAdapter.OrderAndCartJson>() {
  /**
   * The 52 is only the starting capacity of the builder; the string still grows if the text is
   * longer.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("OrderAndCartJsonAdapter.OrderAndCartJson").append(')') }

  /**
   * The position of each name here is the index that selectName returns, so the branches in
   * fromJson must keep the same order; inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "cart", "cashLimitCents", "overCashLimit",
      "acceptedPaymentTypes", "savedCreditCardOutage")

  private val orderDetailedAdapter: JsonAdapter<OrderDetailed> = moshi.adapter(OrderDetailed::class.java, emptySet(),
      "order")

  private val cartAdapter: JsonAdapter<Cart> = moshi.adapter(Cart::class.java, emptySet(), "cart")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "cashLimitCents")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "overCashLimit")

  private val acceptedPaymentTypesAdapter: JsonAdapter<AcceptedPaymentTypes> = moshi.adapter(AcceptedPaymentTypes::class.java,
      emptySet(), "acceptedPaymentTypes")

  /**
   * javaObjectType asks for the boxed Boolean, so this adapter can read and write JSON null, while
   * booleanAdapter is used for the required overCashLimit.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
      "savedCreditCardOutage")

  override fun fromJson(reader: JsonReader): OrderAndCartJsonAdapter.OrderAndCartJson {
    var order: OrderDetailed? = null
    var cart: Cart? = null
    var cashLimitCents: Long? = null
    var overCashLimit: Boolean? = null
    var acceptedPaymentTypes: AcceptedPaymentTypes? = null
    var savedCreditCardOutage: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each key is read only once; if a key appears twice, the later value replaces the earlier
      // one.
      when (reader.selectName(options)) {
        // An explicit null for a required field fails at once with "was null", while an absent key
        // is reported only after endObject as "missing".
        0 -> order = orderDetailedAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'order' was null at ${reader.path}")

        1 -> cart = cartAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'cart' was null at ${reader.path}")

        2 -> cashLimitCents = longAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'cashLimitCents' was null at ${reader.path}")

        3 -> overCashLimit = booleanAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'overCashLimit' was null at ${reader.path}")

        4 -> acceptedPaymentTypes = acceptedPaymentTypesAdapter.fromJson(reader)
            ?: throw JsonDataException("Non-null value 'acceptedPaymentTypes' was null at ${reader.path}")

        // No null check here, so an explicit null and an absent key both leave
        // savedCreditCardOutage null.
        5 -> savedCreditCardOutage = nullableBooleanAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has already used up the unknown key, and skipValue then steps over its whole
          // value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, input holding every key except "cart" reads to the end and then throws
    // "Required property 'cart' missing".
    return OrderAndCartJsonAdapter.OrderAndCartJson(
        order = order ?: throw JsonDataException("Required property 'order' missing at ${reader.path}"),
        cart = cart ?: throw JsonDataException("Required property 'cart' missing at ${reader.path}"),
        cashLimitCents = cashLimitCents
            ?: throw JsonDataException("Required property 'cashLimitCents' missing at ${reader.path}"),
        overCashLimit = overCashLimit
            ?: throw JsonDataException("Required property 'overCashLimit' missing at ${reader.path}"),
        acceptedPaymentTypes = acceptedPaymentTypes
            ?: throw JsonDataException("Required property 'acceptedPaymentTypes' missing at ${reader.path}"),
        savedCreditCardOutage = savedCreditCardOutage
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderAndCartJsonAdapter.OrderAndCartJson?) {
    if (value == null) {
      // Callers that need null handled must wrap this adapter with nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderDetailedAdapter.toJson(writer, value.order)
    writer.name("cart")
    cartAdapter.toJson(writer, value.cart)
    writer.name("cashLimitCents")
    longAdapter.toJson(writer, value.cashLimitCents)
    writer.name("overCashLimit")
    booleanAdapter.toJson(writer, value.overCashLimit)
    writer.name("acceptedPaymentTypes")
    acceptedPaymentTypesAdapter.toJson(writer, value.acceptedPaymentTypes)
    writer.name("savedCreditCardOutage")
    // A null savedCreditCardOutage is still handed to the nullable adapter rather than skipped
    // here.
    nullableBooleanAdapter.toJson(writer, value.savedCreditCardOutage)
    writer.endObject()
  }
}
