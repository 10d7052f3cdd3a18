/*
 * Converts a CarouselSubtitleJson to and from an object holding "en" and "fr" strings, both of
 * which must be present and non-null. The string adapter is shared by both keys. Keys may arrive
 * in any order, and extra keys are skipped. Construction waits until endObject, so a missing
 * language fails with missingProperty.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.restaurants.model.CarouselJsonAdapter.CarouselSubtitleJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarouselJsonAdapter_CarouselSubtitleJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CarouselSubtitleJson>() {
  /**
   * fromJson uses the position in this list: 0 for en, 1 for fr.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("en", "fr")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "en")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("CarouselJsonAdapter.CarouselSubtitleJson").append(')')
    }

  override fun fromJson(reader: JsonReader): CarouselSubtitleJson {
    var en: String? = null
    var fr: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null in either language throws at once, before later keys are read.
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
    // If a key appears twice, the last value read is kept. For example,
    // {"fr":"A","en":"B","fr":"C"} yields fr = "C".
    return CarouselSubtitleJson(
        en = en ?: throw Util.missingProperty("en", "en", reader),
        fr = fr ?: throw Util.missingProperty("fr", "fr", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarouselSubtitleJson?) {
    // A null value is refused here, so a nullable subtitle must be written through a nullSafe()
    // wrapper.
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
