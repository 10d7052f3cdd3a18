/*
 * Moshi adapter for EstimatedTimePadding that reads a JSON object with integer start and end keys
 * and writes both back out. Parsing collects values in nullable locals, skips unknown keys, and
 * builds the object only after the closing brace, so both keys are mandatory and neither may be
 * null.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class EstimatedTimePaddingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EstimatedTimePadding>() {
  /**
   * selectName returns 0 for "start" and 1 for "end", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  /**
   * One Int adapter serves both fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "start")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EstimatedTimePadding").append(')') }

  override fun fromJson(reader: JsonReader): EstimatedTimePadding {
    var start: Int? = null
    var end: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          start = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("start", "start", reader)
        }
        // For example, {"end": null} throws here, while {"start": 5} reaches the end of the object
        // and then fails with missingProperty for end.
        1 -> end = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("end", "end", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = EstimatedTimePadding(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: EstimatedTimePadding?) {
    // Only non-null values are accepted; nullable call sites need the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    intAdapter.toJson(writer, value.start)
    writer.name("end")
    intAdapter.toJson(writer, value.end)
    writer.endObject()
  }
}
