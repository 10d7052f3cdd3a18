/*
 * Reads and writes the JSON object {"title", "type"} as BannerResponseJson, using one sub-adapter
 * per field. fromJson fills locals from whichever keys appear, in any order. It then builds the
 * value only if both keys were present and non-null. toJson always writes both keys in a fixed
 * order.
 */
package ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary

import ca.lorsazo.customer.concrete.menuItem.data.model.response.itemSummary.BannerResponseAdapter.BannerResponseJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class BannerResponseAdapter_BannerResponseJsonJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponseJson>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

  private val bannerTypeResponseAdapter: JsonAdapter<BannerTypeResponse> =
      moshi.adapter(BannerTypeResponse::class.java, emptySet(), "type")

  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("BannerResponseAdapter.BannerResponseJson")
      append(')')
  }

  override fun fromJson(reader: JsonReader): BannerResponseJson {
    var title: String? = null
    var type: BannerTypeResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key repeats, the last value wins. A JSON null throws JsonDataException instead of
        // being stored.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> type = bannerTypeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed, so that the reader advances past the whole unknown pair.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises a missing-property error.
    return BannerResponseJson(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: BannerResponseJson?) {
    // A null value is rejected here, not written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    bannerTypeResponseAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
