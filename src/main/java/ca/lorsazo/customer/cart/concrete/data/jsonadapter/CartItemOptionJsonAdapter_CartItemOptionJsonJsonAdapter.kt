/*
 * Reads and writes CartItemOptionJson as a JSON object with the keys optionGroup, optionItem,
 * quantity and priceEach. fromJson collects each matched value into a nullable local, then builds
 * the object only once all four have been seen. toJson writes all four fields in a fixed order.
 * The String, Int and Long adapters are taken from the Moshi instance once, at construction, and
 * reused on every call.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CartItemOptionJsonAdapter_CartItemOptionJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CartItemOptionJsonAdapter.CartItemOptionJson>() {
  /**
   * selectName returns the index of a name in this list, so the order must match the when branches
   * in fromJson, for example optionGroup is 0 and priceEach is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("optionGroup", "optionItem",
      "quantity", "priceEach")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optionGroup")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "quantity")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "priceEach")

  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("CartItemOptionJsonAdapter.CartItemOptionJson").append(')')
  }

  public override fun fromJson(reader: JsonReader): CartItemOptionJsonAdapter.CartItemOptionJson {
    var optionGroup: String? = null
    var optionItem: String? = null
    var quantity: Int? = null
    var priceEach: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options yields -1.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull at once. A key that never appears is caught
        // only after the loop.
        0 -> optionGroup = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionGroup",
            "optionGroup", reader)

        1 -> optionItem = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionItem",
            "optionItem", reader)

        2 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)

        3 -> priceEach = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priceEach",
            "priceEach", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value lets a payload carry extra fields without
          // failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last one wins. Any local still null here
    // means the key was absent, which raises missingProperty.
    return CartItemOptionJsonAdapter.CartItemOptionJson(
        optionGroup = optionGroup ?: throw Util.missingProperty("optionGroup", "optionGroup",
            reader),
        optionItem = optionItem ?: throw Util.missingProperty("optionItem", "optionItem", reader),
        quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        priceEach = priceEach ?: throw Util.missingProperty("priceEach", "priceEach", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CartItemOptionJsonAdapter.CartItemOptionJson?) {
    // Null input is rejected, so callers with possibly null values must wrap this adapter in
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("optionGroup")
    stringAdapter.toJson(writer, value_.optionGroup)
    writer.name("optionItem")
    stringAdapter.toJson(writer, value_.optionItem)
    writer.name("quantity")
    intAdapter.toJson(writer, value_.quantity)
    writer.name("priceEach")
    longAdapter.toJson(writer, value_.priceEach)
    writer.endObject()
  }
}
