/*
 * Reads and writes a BannerJson as a JSON object with a title key and a type key. Both keys are
 * required. Reading collects them in nullable locals and then fails on any that stay unset.
 * Writing emits title and then type. The string and BannerType values are converted by adapters
 * obtained from Moshi when the instance is created.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import ca.lorsazo.customer.cart.api.domain.model.menuitem.BannerType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class BannerJsonAdapter_BannerJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<BannerJsonAdapter.BannerJson>() {
  /**
   * Index 0 is title and index 1 is type, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val bannerTypeAdapter: JsonAdapter<BannerType> =
      moshi.adapter(BannerType::class.java, emptySet(), "type")

  /**
   * A capacity of 50 fits the result exactly: 21 plus 28 plus 1 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(")
      append("BannerJsonAdapter.BannerJson")
      append(')')
    }

  override fun fromJson(reader: JsonReader): BannerJsonAdapter.BannerJson {
    var title: String? = null
    var type: BannerType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once here, which is separate from the missing-key check
        // below.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        1 -> type = bannerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their values are discarded instead of causing an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields must have been seen, otherwise missingProperty reports the absent key.
    return BannerJsonAdapter.BannerJson(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BannerJsonAdapter.BannerJson?) {
    // The null check runs before beginObject, so a null value leaves the writer untouched.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("type")
    bannerTypeAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
