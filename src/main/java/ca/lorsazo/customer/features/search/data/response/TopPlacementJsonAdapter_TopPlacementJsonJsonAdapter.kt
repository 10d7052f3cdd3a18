/*
 * Parses and writes the TopPlacementJson object and requires both promotionId and restaurantId to
 * be present and non-null. Keys it doesn't know are skipped.
 */
package ca.lorsazo.customer.features.search.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TopPlacementJsonAdapter_TopPlacementJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<TopPlacementJsonAdapter.TopPlacementJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("promotionId", "restaurantId")

  /**
   * A single String adapter serves both fields because they share a type, and the field name
   * passed here only labels error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promotionId")

  override fun toString(): String = "GeneratedJsonAdapter(TopPlacementJsonAdapter.TopPlacementJson)"

  override fun fromJson(reader: JsonReader): TopPlacementJsonAdapter.TopPlacementJson {
    // Null here means the key has not been seen yet, which is separate from an explicit JSON null.
    var promotionId: String? = null
    var restaurantId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails right away with unexpectedNull instead of leaving the field
        // unset.
        0 -> promotionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promotionId",
            "promotionId", reader)
        1 -> restaurantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurantId",
            "restaurantId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that is still null after the object has ended was never present. For example,
    // {"promotionId":"p1"} fails here with missingProperty for restaurantId.
    return TopPlacementJsonAdapter.TopPlacementJson(
        promotionId = promotionId ?: throw Util.missingProperty("promotionId", "promotionId",
            reader),
        restaurantId = restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TopPlacementJsonAdapter.TopPlacementJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionId")
    stringAdapter.toJson(writer, value_.promotionId)
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value_.restaurantId)
    writer.endObject()
  }
}
