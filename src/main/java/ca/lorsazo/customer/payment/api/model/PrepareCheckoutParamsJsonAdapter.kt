/*
 * Converts PrepareCheckoutParams to and from a JSON object whose only key is tip. Reading matches
 * each name against a prepared option list, keeps the last tip it sees and skips every other key.
 * Writing emits just that one field, and both directions pass the number itself to a Long adapter
 * taken from the supplied Moshi.
 */
package ca.lorsazo.customer.payment.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PrepareCheckoutParamsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrepareCheckoutParams>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tip")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "tip")

  override fun fromJson(reader: JsonReader): PrepareCheckoutParams {
    var tip: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for tip fails here at once, and a repeated key overwrites the earlier value,
        // so {"tip":1,"tip":2} gives 2.
        0 -> tip = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tip", "tip", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well, or the next read would treat it as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If tip never appeared, this throws a missing-property error instead of building an object.
    return PrepareCheckoutParams(
        tip = tip ?: throw Util.missingProperty("tip", "tip", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrepareCheckoutParams?) {
    // Null is refused, and callers that must write null wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tip")
    longAdapter.toJson(writer, value_.tip)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PrepareCheckoutParams").append(')')
    }
}
