/*
 * Reads and writes PopularItemsJson as a JSON object with a single items key. The array itself
 * goes to a list-of-Item adapter obtained from Moshi, which handles each element. Reading ignores
 * every other key and leaves items null when the key is absent or null.
 */
package ca.lorsazo.customer.features.restaurantoffers.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PopularItemsJsonAdapter_PopularItemsJsonJsonAdapter(moshi: Moshi) :
        JsonAdapter<PopularItemsJsonAdapter.PopularItemsJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * Built from a parameterized List<Item> type so Moshi resolves an element adapter for Item
   * rather than treating it as a raw list.
   */
  private val nullableListOfItemAdapter: JsonAdapter<List<Item>?> =
          moshi.adapter(Types.newParameterizedType(List::class.java, Item::class.java), emptySet(),
          "items")

  @Suppress("NullableProblems")
  public override fun toJson(writer: JsonWriter, value_: PopularItemsJsonAdapter.PopularItemsJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("PopularItemsJsonAdapter.PopularItemsJson").append(')')
       }

  public override fun fromJson(reader: JsonReader): PopularItemsJsonAdapter.PopularItemsJson {
    reader.beginObject()
    var items: List<Item>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed together with their values so that the next hasNext sees the
          // following key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> items = nullableListOfItemAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PopularItemsJsonAdapter.PopularItemsJson(
        items = items
    )
  }
}
