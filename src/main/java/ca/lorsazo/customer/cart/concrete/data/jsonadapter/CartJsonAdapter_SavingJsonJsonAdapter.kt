/*
 * Converts between a JSON object with "type" and "amount" and SavingJson. type is optional and may
 * be null or absent. amount is a required Int: an explicit null raises unexpectedNull during the
 * loop, and an absent key raises missingProperty afterwards. For example, {"amount": 150} yields a
 * null type and amount 150, while {"type": "x"} fails. Unknown names are skipped, and toJson
 * writes both names back.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.concrete.data.jsonadapter.CartJsonAdapter.SavingJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CartJsonAdapter_SavingJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SavingJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type",
      "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(CartJsonAdapter.SavingJson)")
  }

  override fun fromJson(reader: JsonReader): SavingJson {
    var type: String? = null
    var amount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> amount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "amount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // amount is checked only here, after the closing brace, so a repeated key has already resolved
    // to its last value.
    return SavingJson(
        type = type,
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SavingJson?) {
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
}
