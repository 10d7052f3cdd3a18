/*
 * Moshi adapter that reads and writes HoursJson as a JSON object with long fields openTime and
 * closeTime. Reading takes keys in any order, skips unknown keys and fails when either field is
 * null or absent; writing emits both fields in fixed order.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantdetails.model.HoursJsonAdapter.HoursJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HoursJsonAdapter_HoursJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HoursJson>() {
  /**
   * Indexes 0 and 1 here are what selectName returns and what the when branches below match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("openTime", "closeTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "openTime")

  override fun fromJson(reader: JsonReader): HoursJson {
    // Kept nullable so a key that never appears can be reported as missing after the loop.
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
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"openTime":1,"closeTime":2,"x":3} the x key is skipped and this returns HoursJson(1,
    // 2); with closeTime absent it throws instead.
    return HoursJson(
        openTime = openTime ?: throw Util.missingProperty("openTime", "openTime", reader),
        closeTime = closeTime ?: throw Util.missingProperty("closeTime", "closeTime", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HoursJson?) {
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

  override fun toString(): String = "GeneratedJsonAdapter(HoursJsonAdapter.HoursJson)"
}
