/*
 * Reads and writes LastOrderJson as a JSON object with optional orderNumber and needsReview keys,
 * passing each value to Moshi's nullable Int and Boolean adapters. Reading tolerates missing and
 * unknown keys, and writing always emits both names.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StartupInfoJsonAdapter_LastOrderJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StartupInfoJsonAdapter.LastOrderJson>() {
  /**
   * The order here fixes the selectName results: 0 is orderNumber and 1 is needsReview.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderNumber", "needsReview")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "orderNumber")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needsReview")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("StartupInfoJsonAdapter.LastOrderJson").append(')')
  }

  override fun fromJson(reader: JsonReader): StartupInfoJsonAdapter.LastOrderJson {
    // Missing keys leave these null, so an empty object {} decodes to LastOrderJson(null, null).
    var result0: Int? = null
    var result1: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> result0 = nullableIntAdapter.fromJson(reader)
        1 -> result1 = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartupInfoJsonAdapter.LastOrderJson(
        orderNumber = result0,
        needsReview = result1
    )
  }

  override fun toJson(writer: JsonWriter, value: StartupInfoJsonAdapter.LastOrderJson?) {
    if (value == null) {
      // Only a non-null object can be written here, and null objects need a nullSafe wrapper.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderNumber")
    // The name is written even when the property is null, and the writer's null settings decide
    // the output.
    nullableIntAdapter.toJson(writer, value.orderNumber)
    writer.name("needsReview")
    nullableBooleanAdapter.toJson(writer, value.needsReview)
    writer.endObject()
  }
}
