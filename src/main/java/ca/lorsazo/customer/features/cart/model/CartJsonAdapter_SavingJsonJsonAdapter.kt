/*
 * Converts a saving entry with "type" and "amount" to and from JSON through Moshi. type may be
 * null or absent, amount must be present and non-null, and unknown names are skipped.
 */
package ca.lorsazo.customer.features.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartJsonAdapter_SavingJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartJsonAdapter.SavingJson>() {
  /**
   * selectName returns 0 for type, 1 for amount, and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "amount")

  override fun fromJson(reader: JsonReader): CartJsonAdapter.SavingJson {
    var type: String? = null
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        // A JSON null amount throws here; an absent amount throws when the object is built.
        1 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only amount is checked for presence, so an object with just an amount gives a saving whose
    // type is null.
    return CartJsonAdapter.SavingJson(
        type = type,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: CartJsonAdapter.SavingJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("amount")
    intAdapter.toJson(writer, value_.amount)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CartJsonAdapter.SavingJson").append(')') }
}
