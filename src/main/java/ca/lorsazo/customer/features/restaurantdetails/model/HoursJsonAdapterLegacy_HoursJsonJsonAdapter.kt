/*
 * Reads and writes HoursJson as a JSON object whose openTime and closeTime both go through Moshi's
 * Long adapter. Reading matches each key against a prebuilt options table and skips unknown keys.
 * It throws when either field is null or absent. Writing emits both fields, openTime first.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HoursJsonAdapterLegacy_HoursJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<HoursJsonAdapterLegacy.HoursJson>() {
  /**
   * selectName returns positions in this table: 0 for openTime, 1 for closeTime, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("openTime", "closeTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "openTime")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("HoursJsonAdapterLegacy.HoursJson").append(')') }

  override fun fromJson(reader: JsonReader): HoursJsonAdapterLegacy.HoursJson {
    var openTime: Long? = null
    var closeTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> openTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openTime",
            "openTime", reader)
        1 -> closeTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("closeTime",
            "closeTime", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName only consumes the key, so skipValue is needed to step past its value before
          // the next hasNext check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key fails here. For example, {"openTime":5} throws for closeTime after the object
    // has been fully read.
    return HoursJsonAdapterLegacy.HoursJson(
        openTime = openTime ?: throw Util.missingProperty("openTime", "openTime", reader),
        closeTime = closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader)
    )
  }

  /**
   * Accepts only non-null values; writing a null requires wrapping this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: HoursJsonAdapterLegacy.HoursJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("openTime")
    longAdapter.toJson(writer, value_.openTime)
    writer.name("closeTime")
    longAdapter.toJson(writer, value_.closeTime)
    writer.endObject()
  }
}
