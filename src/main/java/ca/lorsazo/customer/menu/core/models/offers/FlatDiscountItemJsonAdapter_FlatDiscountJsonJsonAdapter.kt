/*
 * Reads and writes FlatDiscountJson as a JSON object whose keys "id" and "bannerText" must both
 * hold non-null strings. fromJson matches each name against a fixed option table and skips unknown
 * keys along with their values. It checks for missing keys only after the object closes, so
 * {"id":"7","x":1} fails there on the absent bannerText.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FlatDiscountItemJsonAdapter_FlatDiscountJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FlatDiscountItemJsonAdapter.FlatDiscountJson>() {
  /**
   * selectName returns 0 for "id", 1 for "bannerText" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "bannerText")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "offerId",
  )

  override fun toJson(writer: JsonWriter, value_: FlatDiscountItemJsonAdapter.FlatDiscountJson?) {
    // Callers that need null support must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.offerId)
    writer.name("bannerText")
    stringAdapter.toJson(writer, value_.bannerText)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): FlatDiscountItemJsonAdapter.FlatDiscountJson {
    var offerId: String? = null
    var bannerText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, while an explicit JSON null throws at once.
        0 -> offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId", "id",
            reader)
        1 -> bannerText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerText",
            "bannerText", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FlatDiscountItemJsonAdapter.FlatDiscountJson(
      offerId = offerId ?: throw Util.missingProperty("offerId", "id", reader),
      bannerText = bannerText ?: throw Util.missingProperty("bannerText", "bannerText", reader),
    )
  }

  override fun toString(): String = "GeneratedJsonAdapter(FlatDiscountItemJsonAdapter.FlatDiscountJson)"
}
