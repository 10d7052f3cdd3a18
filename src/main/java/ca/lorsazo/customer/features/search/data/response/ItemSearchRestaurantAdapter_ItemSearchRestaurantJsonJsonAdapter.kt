/*
 * Reads and writes the JSON object for ItemSearchRestaurantJson. The nested restaurant, the item
 * list and the Option value are handed to adapters that the given Moshi instance supplies.
 * fromJson loops over keys, storing each decoded value in a nullable local, and then requires all
 * four fields once the object is closed. No field here is optional, so a JSON null or a missing
 * key for any of them throws. toJson writes the four keys in a fixed order.
 */
package ca.lorsazo.customer.features.search.data.response

import arrow.core.Option
import ca.lorsazo.customer.features.search.model.ItemSearchMenuItem
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

internal class ItemSearchRestaurantAdapter_ItemSearchRestaurantJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ItemSearchRestaurantAdapter.ItemSearchRestaurantJson>() {

  /**
   * The name order sets the selectName indices 0 to 3 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restaurant", "items",
      "menuItemSpecialInstructions", "exceedsMax")

  private val restaurantSummaryAdapter: JsonAdapter<RestaurantSummary> =
      moshi.adapter(RestaurantSummary::class.java, emptySet(), "restaurant")

  /**
   * Builds the parameterized type List<ItemSearchMenuItem> so that Moshi returns a list adapter,
   * which decodes each element with the ItemSearchMenuItem adapter.
   */
  private val listOfItemSearchMenuItemAdapter: JsonAdapter<List<ItemSearchMenuItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ItemSearchMenuItem::class.java),
      emptySet(), "items")

  /**
   * The Boolean type argument is boxed because generic type arguments cannot be primitive. The
   * Option handling itself comes from whatever adapter Moshi holds for Option.
   */
  private val optionOfBooleanAdapter: JsonAdapter<Option<Boolean>> =
      moshi.adapter(Types.newParameterizedType(Option::class.java, Boolean::class.javaObjectType),
      emptySet(), "menuItemSpecialInstructions")

  /**
   * Uses the primitive boolean class, so a JSON null for exceedsMax is rejected when it is read.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "exceedsMax")

  override fun toString(): String = "GeneratedJsonAdapter(ItemSearchRestaurantAdapter.ItemSearchRestaurantJson)"

  override fun fromJson(reader: JsonReader): ItemSearchRestaurantAdapter.ItemSearchRestaurantJson {
    var restaurant: RestaurantSummary? = null
    var items: List<ItemSearchMenuItem>? = null
    // All four locals start as null, meaning "not seen", and every one must be set by the end of
    // the loop.
    var menuItemSpecialInstructions: Option<Boolean>? = null
    var exceedsMax: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1. A key that appears twice keeps its last value.
      when (reader.selectName(options)) {
        0 -> restaurant = restaurantSummaryAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("restaurant", "restaurant", reader)
        1 -> items = listOfItemSearchMenuItemAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        // A null result from the Option adapter is treated as an error. The model therefore never
        // holds a null Option, only whatever Option value that adapter returns.
        2 -> menuItemSpecialInstructions = optionOfBooleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("menuItemSpecialInstructions",
                "menuItemSpecialInstructions", reader)
        3 -> exceedsMax = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("exceedsMax", "exceedsMax", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped with their values so that extra server fields are ignored.
          reader.skipValue()
        }
      }
    }
    // Validation happens after the closing brace has been consumed.
    reader.endObject()
    // A missing key throws a missing-property error. For example, an object without "exceedsMax"
    // fails on exceedsMax even when the other three keys are present.
    return ItemSearchRestaurantAdapter.ItemSearchRestaurantJson(
        restaurant = restaurant ?: throw Util.missingProperty("restaurant", "restaurant", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        menuItemSpecialInstructions = menuItemSpecialInstructions ?:
            throw Util.missingProperty("menuItemSpecialInstructions",
            "menuItemSpecialInstructions", reader),
        exceedsMax = exceedsMax ?: throw Util.missingProperty("exceedsMax", "exceedsMax", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ItemSearchRestaurantAdapter.ItemSearchRestaurantJson?) {
    // Writing a null object is rejected unless this adapter is wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restaurant")
    restaurantSummaryAdapter.toJson(writer, value_.restaurant)
    writer.name("items")
    listOfItemSearchMenuItemAdapter.toJson(writer, value_.items)
    writer.name("menuItemSpecialInstructions")
    // The form this field takes in the output is decided entirely by the Option adapter.
    optionOfBooleanAdapter.toJson(writer, value_.menuItemSpecialInstructions)
    writer.name("exceedsMax")
    booleanAdapter.toJson(writer, value_.exceedsMax)
    writer.endObject()
  }
}
