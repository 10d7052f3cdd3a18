/*
 * Reads and writes the JSON object behind ItemSearchResultJson one field at a time with Moshi's
 * streaming reader and writer. Both fields are lists, and their parsing and writing go to list
 * adapters obtained from the Moshi instance when this adapter is constructed. This class only
 * walks the object, matches key names and builds or writes the holder.
 */
package ca.lorsazo.customer.features.search.data.response

import ca.lorsazo.customer.features.search.model.ItemSearchRestaurant
import ca.lorsazo.customer.features.search.model.TopPlacement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ItemSearchResultAdapter_ItemSearchResultJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemSearchResultAdapter.ItemSearchResultJson>() {
  /**
   * The order of these names fixes the indices that selectName returns: 0 for restaurants and 1
   * for topPlacement.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restaurants", "topPlacement")

  private val nullableListOfItemSearchRestaurantAdapter:
      JsonAdapter<List<ItemSearchRestaurant>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ItemSearchRestaurant::class.java), emptySet(), "restaurants")

  private val nullableListOfTopPlacementAdapter: JsonAdapter<List<TopPlacement>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TopPlacement::class.java),
      emptySet(), "topPlacement")

  override fun toString(): String = "GeneratedJsonAdapter(ItemSearchResultAdapter.ItemSearchResultJson)"

  override fun fromJson(reader: JsonReader): ItemSearchResultAdapter.ItemSearchResultJson {
    // Both fields start as null, so a key missing from the input stays null instead of failing,
    // and ItemSearchResultAdapter later turns a null restaurants into an empty list.
    var restaurants: List<ItemSearchRestaurant>? = null
    var topPlacement: List<TopPlacement>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, each read overwrites the earlier value, so the last occurrence
        // wins.
        0 -> restaurants = nullableListOfItemSearchRestaurantAdapter.fromJson(reader)
        1 -> topPlacement = nullableListOfTopPlacementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ItemSearchResultAdapter.ItemSearchResultJson(
        restaurants = restaurants,
        topPlacement = topPlacement)
  }

  override fun toJson(writer: JsonWriter, value_: ItemSearchResultAdapter.ItemSearchResultJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both names are written every time, and whether a null list then shows up as null or is
    // dropped depends on the writer's null-serialization setting.
    writer.name("restaurants")
    nullableListOfItemSearchRestaurantAdapter.toJson(writer, value_.restaurants)
    writer.name("topPlacement")
    nullableListOfTopPlacementAdapter.toJson(writer, value_.topPlacement)
    writer.endObject()
  }
}
