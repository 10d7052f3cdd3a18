/*
 * Converts between TierJson and a JSON object with the keys "min" and "options". Both keys are
 * required, and the reader accepts them in any order. Unknown keys are skipped, and a repeated key
 * keeps its last value. Nested options are delegated to the TipOptionsJson adapter that Moshi
 * supplies.
 */
package ca.lorsazo.customer.features.checkout.data.tip.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ClassName", "REDUNDANT_VISIBILITY_MODIFIER")
internal class TierJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TierJson>() {
  /**
   * Branch 0 of fromJson handles "min" and branch 1 handles "options", following this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("min", "options")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "min")

  private val tipOptionsJsonAdapter: JsonAdapter<TipOptionsJson> =
      moshi.adapter(TipOptionsJson::class.java, emptySet(), "options")

  /**
   * The capacity 30 equals 21 prefix characters, plus 8 for TierJson, plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TierJson").append(')') }

  override fun fromJson(reader: JsonReader): TierJson {
    var min: Int? = null
    // The trailing underscore keeps this local distinct from the options field that holds the key
    // list.
    var options_: TipOptionsJson? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> min = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("min", "min",
            reader)

        1 -> options_ = tipOptionsJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "options_", "options", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without either key throws a missing-property error; for example, an object
    // holding only "min" fails on options.
    return TierJson(
        min = min ?: throw Util.missingProperty("min", "min", reader),
        options = options_ ?: throw Util.missingProperty("options_", "options", reader)
    )
  }

  /**
   * A null value throws rather than writing JSON null; nullSafe() is needed for nullable output.
   */
  override fun toJson(writer: JsonWriter, value_: TierJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("min")
    intAdapter.toJson(writer, value_.min)
    writer.name("options")
    tipOptionsJsonAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
