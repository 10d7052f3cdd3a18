/*
 * Reads and writes HoursJson with Moshi, passing each field to one shared Long adapter. fromJson
 * matches names against a fixed options table and skips unknown fields. It builds the result only
 * after the whole object is consumed, so a missing or null field raises JsonDataException. toJson
 * writes both fields in a fixed order and rejects null.
 */
package ca.lorsazo.customer.model

import ca.lorsazo.customer.model.HoursJsonAdapter.HoursJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class HoursJsonAdapter_HoursJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<HoursJson>() {
  /**
   * Index order here sets the when branches in fromJson: 0 is openTime and 1 is closeTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("openTime", "closeTime")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "openTime")

  public override fun toString(): String = "GeneratedJsonAdapter(HoursJsonAdapter.HoursJson)"

  public override fun fromJson(reader: JsonReader): HoursJson {
    // The nullable holders show after the loop which fields were absent; if a key repeats, its
    // last value wins.
    var openTime: Long? = null
    var closeTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> openTime = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'openTime' was null at ${reader.path}")
        1 -> closeTime = longAdapter.fromJson(reader) ?: throw JsonDataException(
            "Non-null value 'closeTime' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader lined up at the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HoursJson(
        openTime = openTime ?: throw JsonDataException(
            "Required property 'openTime' missing at ${reader.path}"),
        closeTime = closeTime ?: throw JsonDataException(
            "Required property 'closeTime' missing at ${reader.path}")
    )
  }

  public override fun toJson(writer: JsonWriter, value: HoursJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("openTime")
    longAdapter.toJson(writer, value.openTime)
    writer.name("closeTime")
    longAdapter.toJson(writer, value.closeTime)
    writer.endObject()
  }
}
