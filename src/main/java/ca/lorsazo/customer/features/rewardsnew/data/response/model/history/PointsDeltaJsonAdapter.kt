/*
 * Reads and writes PointsDelta as a JSON object with the keys value and isConfirmed, passing each
 * scalar to an adapter taken from the Moshi instance. Both fields are required: a null or missing
 * one throws, and unknown keys are skipped.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class PointsDeltaJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PointsDelta>() {
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PointsDelta").append(')')
  }

  /**
   * The order of these names sets the selectName result: 0 is value and 1 is isConfirmed.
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
        // An explicit JSON null is rejected here; a missing key is caught only after the loop.
        0 -> value__ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        1 -> isConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isConfirmed",
            "isConfirmed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run after endObject, so {"value": 5} consumes the whole object and then fails
    // on isConfirmed.
    return PointsDelta(
        value = value__ ?: throw Util.missingProperty("value__", "value", reader),
        isConfirmed = isConfirmed ?: throw Util.missingProperty("isConfirmed", "isConfirmed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PointsDelta?) {
    // Null input is refused, so a caller must wrap this adapter in nullSafe() to write a JSON
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    intAdapter.toJson(writer, value.value)
    writer.name("isConfirmed")
    booleanAdapter.toJson(writer, value.isConfirmed)
    writer.endObject()
  }
}
