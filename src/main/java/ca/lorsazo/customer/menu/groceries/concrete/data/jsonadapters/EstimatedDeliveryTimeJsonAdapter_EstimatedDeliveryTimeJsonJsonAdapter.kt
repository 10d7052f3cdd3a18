/*
 * Reads and writes an EstimatedDeliveryTimeJson as a JSON object with integer "minimum" and
 * "maximum" keys, both handled by one nullable Int adapter from Moshi. fromJson accepts the keys
 * in any order and skips unknown keys. It returns null for any key that is absent, and
 * EstimatedDeliveryTimeJsonAdapter then turns that null into 0. toJson always writes both names,
 * minimum first.
 */
package ca.lorsazo.customer.menu.groceries.concrete.data.jsonadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EstimatedDeliveryTimeJsonAdapter_EstimatedDeliveryTimeJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minimum", "maximum")

  /**
   * javaObjectType requests the boxed Integer type rather than primitive int, so the adapter's
   * type matches the nullable Int? fields.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minimum")

  public override fun toString(): String = "GeneratedJsonAdapter(" +
      "EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson" + ")"

  public override fun fromJson(reader: JsonReader):
      EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson {
    var minimum: Int? = null
    var maximum: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minimum = nullableIntAdapter.fromJson(reader)
        1 -> maximum = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader positioned after this object
    // for whatever parser encloses it.
    reader.endObject()
    return EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson(
        minimum = minimum,
        maximum = maximum
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: EstimatedDeliveryTimeJsonAdapter.EstimatedDeliveryTimeJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minimum")
    nullableIntAdapter.toJson(writer, value_.minimum)
    writer.name("maximum")
    nullableIntAdapter.toJson(writer, value_.maximum)
    writer.endObject()
  }
}
