/*
 * Reads and writes an OrderAndCartJson as a JSON object with six known keys, handing each value to
 * the Moshi adapter for its type. fromJson collects values into nullable locals, chosen by each
 * key's index in the options table, and skips unknown keys. It then builds the object, throwing if
 * any required key is absent or explicitly null. savedCreditCardOutage is the only field that may
 * be missing or null. toJson always writes all six keys in one fixed order.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.OrderAndCartJsonAdapter.OrderAndCartJson
import ca.lorsazo.customer.payment.api.model.AcceptedPaymentTypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderAndCartJsonAdapter_OrderAndCartJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderAndCartJson>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the when
   * branches in fromJson; reordering it would send values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "cart",
      "cashLimitCents", "overCashLimit", "acceptedPaymentTypes", "savedCreditCardOutage")

  private val orderDetailedAdapter: JsonAdapter<OrderDetailed> =
      moshi.adapter<OrderDetailed>(OrderDetailed::class.java, emptySet(), "order")

  private val cartAdapter: JsonAdapter<Cart> = moshi.adapter<Cart>(Cart::class.java, emptySet(),
      "cart")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "cashLimitCents")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "overCashLimit")

  private val acceptedPaymentTypesAdapter: JsonAdapter<AcceptedPaymentTypes> =
      moshi.adapter<AcceptedPaymentTypes>(AcceptedPaymentTypes::class.java, emptySet(),
      "acceptedPaymentTypes")

  /**
   * Uses the boxed Boolean type so that a JSON null for savedCreditCardOutage reads back as null
   * rather than failing like overCashLimit does.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "savedCreditCardOutage")

  override fun toString(): String = "GeneratedJsonAdapter(OrderAndCartJsonAdapter.OrderAndCartJson)"

  override fun fromJson(reader: JsonReader): OrderAndCartJson {
    var order: OrderDetailed? = null
    var cart: Cart? = null
    var cashLimitCents: Long? = null
    var overCashLimit: Boolean? = null
    var savedCreditCardOutage: Boolean? = null
    var acceptedPaymentTypes: AcceptedPaymentTypes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here with unexpectedNull, which is a
        // different error from the missingProperty raised after the loop when a key never appears.
        // A repeated key simply overwrites the earlier value.
        0 -> order =
            orderDetailedAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("order", "order", reader)
        1 -> cart = cartAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cart", "cart", reader)
        2 -> cashLimitCents = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cashLimitCents", "cashLimitCents", reader)
        3 -> overCashLimit = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("overCashLimit", "overCashLimit", reader)
        4 -> acceptedPaymentTypes = acceptedPaymentTypesAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("acceptedPaymentTypes", "acceptedPaymentTypes", reader)
        // There is no null check, so an explicit null and an absent key both leave this as null.
        5 -> savedCreditCardOutage = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader on the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example,
    // {"order":{…},"cart":{…},"cashLimitCents":5000,"overCashLimit":false,"acceptedPaymentTypes":{…}}
    // builds an object with savedCreditCardOutage = null. Leaving out "cart" throws
    // missingProperty for cart.
    return OrderAndCartJson(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        cart = cart ?: throw Util.missingProperty("cart", "cart", reader),
        cashLimitCents = cashLimitCents ?: throw Util.missingProperty("cashLimitCents", "cashLimitCents", reader),
        overCashLimit = overCashLimit ?: throw Util.missingProperty("overCashLimit", "overCashLimit", reader),
        savedCreditCardOutage = savedCreditCardOutage,
        acceptedPaymentTypes = acceptedPaymentTypes ?: throw Util.missingProperty("acceptedPaymentTypes", "acceptedPaymentTypes", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: OrderAndCartJson?) {
    if (value_ == null) {
      // A null top-level value is rejected; callers that need null support must wrap the adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("order")
    orderDetailedAdapter.toJson(writer, value_.order)
    writer.name("cart")
    cartAdapter.toJson(writer, value_.cart)
    writer.name("cashLimitCents")
    longAdapter.toJson(writer, value_.cashLimitCents)
    writer.name("overCashLimit")
    booleanAdapter.toJson(writer, value_.overCashLimit)
    writer.name("acceptedPaymentTypes")
    acceptedPaymentTypesAdapter.toJson(writer, value_.acceptedPaymentTypes)
    writer.name("savedCreditCardOutage")
    // A null savedCreditCardOutage still goes through the nullable adapter instead of being
    // rejected.
    nullableBooleanAdapter.toJson(writer, value_.savedCreditCardOutage)
    writer.endObject()
  }
}
