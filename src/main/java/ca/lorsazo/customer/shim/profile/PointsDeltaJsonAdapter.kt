/*
 * Converts PointsDelta to and from a JSON object with the keys "value" and "isConfirmed", passing
 * each field to Moshi's Int and Boolean adapters. Reading gathers both fields into nullable locals
 * and builds the object only after the whole JSON object has been consumed.
 */
package ca.lorsazo.customer.shim.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointsDeltaJsonAdapter(moshi: Moshi) : JsonAdapter<PointsDelta>() {

  /**
   * Key order fixes the indices that selectName returns: 0 for "value", 1 for "isConfirmed" and -1
   * for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("value", "isConfirmed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isConfirmed")

  override fun fromJson(reader: JsonReader): PointsDelta {
    var value__: Int? = null
    var isConfirmed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key that is present with a JSON null fails here, separately from a missing key,
          // which fails at construction.
          value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
              reader)
        }
        1 -> {
          isConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConfirmed",
              "isConfirmed", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a nested object or array whole, so the loop resumes at the next
          // key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value wins because the local is simply overwritten.
    return PointsDelta(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        isConfirmed = isConfirmed ?: throw Util.missingProperty("isConfirmed", "isConfirmed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PointsDelta?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value_.value)
    writer.name("isConfirmed")
    booleanAdapter.toJson(writer, value_.isConfirmed)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PointsDelta)"
}
