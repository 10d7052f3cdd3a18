/*
 * Reads and writes ImagesJson as a JSON object with three string keys, using one nullable String
 * adapter for all of them. fromJson matches each key by its index in options and skips unknown
 * keys. toJson always writes all three keys, writing null for absent values.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImagesJsonAdapter_ImagesJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ImagesJsonAdapter.ImagesJson>() {
  /**
   * selectName returns the index in this list, so the order here must match the 0, 1, 2 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("menuSmallUrl", "menuMediumUrl",
      "menuLargeUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "menuSmallUrl")

  override fun fromJson(reader: JsonReader): ImagesJsonAdapter.ImagesJson {
    // Each field starts as null, so a missing key gives a null URL instead of an error.
    var menuSmallUrl: String? = null
    var menuMediumUrl: String? = null
    var menuLargeUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> menuSmallUrl = nullableStringAdapter.fromJson(reader)
        1 -> menuMediumUrl = nullableStringAdapter.fromJson(reader)
        2 -> menuLargeUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must also be skipped, or the reader would treat it as the next name.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace once hasNext reports no more keys.
    reader.endObject()
    return ImagesJsonAdapter.ImagesJson(
        menuSmallUrl = menuSmallUrl,
        menuMediumUrl = menuMediumUrl,
        menuLargeUrl = menuLargeUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: ImagesJsonAdapter.ImagesJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("menuSmallUrl")
    nullableStringAdapter.toJson(writer, value.menuSmallUrl)
    writer.name("menuMediumUrl")
    nullableStringAdapter.toJson(writer, value.menuMediumUrl)
    writer.name("menuLargeUrl")
    nullableStringAdapter.toJson(writer, value.menuLargeUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ImagesJsonAdapter.ImagesJson").append(')')
  }
}
