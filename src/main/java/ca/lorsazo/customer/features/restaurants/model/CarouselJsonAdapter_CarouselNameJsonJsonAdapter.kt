/*
 * Reads and writes a two-language text object with required "en" and "fr" strings as a
 * CarouselNameJson. One String adapter serves both keys. The loop accepts the keys in any order
 * and ignores unknown ones. The value is built only after the object closes, so a missing key is
 * reported by missingProperty and a null one by unexpectedNull.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.restaurants.model.CarouselJsonAdapter.CarouselNameJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarouselJsonAdapter_CarouselNameJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarouselNameJson>() {
  /**
   * Index 0 is en and index 1 is fr, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("en", "fr")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "en")

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("CarouselJsonAdapter.CarouselNameJson").append(')') }

  override fun fromJson(reader: JsonReader): CarouselNameJson {
    var en: String? = null
    var fr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"en":"Pizza","fr":null} gets past en and then throws on fr here.
        0 -> en = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("en", "en", reader)
        1 -> fr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fr", "fr", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"en":"Pizza"} finishes the loop with fr still null, so the fr check throws
    // missingProperty.
    return CarouselNameJson(
        en = en ?: throw Util.missingProperty("en", "en", reader),
        fr = fr ?: throw Util.missingProperty("fr", "fr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarouselNameJson?) {
    // Writing null throws; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("en")
    stringAdapter.toJson(writer, value_.en)
    writer.name("fr")
    stringAdapter.toJson(writer, value_.fr)
    writer.endObject()
  }
}
