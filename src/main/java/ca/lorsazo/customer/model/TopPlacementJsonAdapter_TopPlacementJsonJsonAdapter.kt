/*
 * Reads and writes TopPlacementJson as a JSON object with the string fields promotionId and
 * restaurantId. fromJson walks the object's names and matches each against a fixed options table.
 * It decodes values through one shared String adapter and throws JsonDataException when a field is
 * null or absent, while unknown names are skipped. toJson rejects a null value and then writes
 * both fields in a fixed order.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TopPlacementJsonAdapter_TopPlacementJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TopPlacementJsonAdapter.TopPlacementJson>() {
  /**
   * The indexes in this table are the 0 and 1 branches of fromJson's when, so their order must
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("promotionId", "restaurantId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "promotionId")

  override fun fromJson(reader: JsonReader): TopPlacementJsonAdapter.TopPlacementJson = reader.run {
    beginObject()
    var promotionId: String? = null
    var restaurantId: String? = null
    while (hasNext()) {
      when (selectName(options)) {
        // A JSON null decodes to null and is rejected here. A repeated name overwrites the earlier
        // value.
        0 -> promotionId = stringAdapter.fromJson(this) ?: throw JsonDataException("Non-null value 'promotionId' was null at ${getPath()}")
        1 -> restaurantId = stringAdapter.fromJson(this) ?: throw JsonDataException("Non-null value 'restaurantId' was null at ${getPath()}")
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    // Absence is checked only after the whole object is read. For example, {"promotionId":"p1"}
    // passes the loop but fails here on restaurantId.
    return TopPlacementJsonAdapter.TopPlacementJson(
        promotionId = promotionId ?: throw JsonDataException("Required property 'promotionId' missing at ${getPath()}"),
        restaurantId = restaurantId ?: throw JsonDataException("Required property 'restaurantId' missing at ${getPath()}")
    )
  }

  override fun toJson(writer: JsonWriter, value: TopPlacementJsonAdapter.TopPlacementJson?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("promotionId")
    stringAdapter.toJson(writer, value.promotionId)
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value.restaurantId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TopPlacementJsonAdapter.TopPlacementJson)"
}
