/*
 * Reads and writes a carousel JSON object through Moshi. The object has a required "name", an
 * optional "subtitle" and a required "restaurants" list. Each field goes to an adapter that the
 * Moshi instance supplies at construction, so the nested name, subtitle and RestaurantSummary
 * formats are handled there. fromJson reads the keys in any order and builds the value only after
 * the closing brace, throwing if a required key is missing or null. toJson writes all three keys
 * in a fixed order.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.restaurants.model.CarouselJsonAdapter.CarouselJson
import ca.lorsazo.customer.features.restaurants.model.CarouselJsonAdapter.CarouselNameJson
import ca.lorsazo.customer.features.restaurants.model.CarouselJsonAdapter.CarouselSubtitleJson
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CarouselJsonAdapter_CarouselJsonJsonAdapter(moshi: Moshi) : JsonAdapter<CarouselJson>() {
  /**
   * fromJson matches keys by their position in this list: 0 is name, 1 is subtitle and 2 is
   * restaurants, so reordering it changes which branch handles which key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "subtitle",
      "restaurants")

  private val carouselNameJsonAdapter: JsonAdapter<CarouselNameJson> =
      moshi.adapter(CarouselNameJson::class.java, emptySet(), "name")

  private val nullableCarouselSubtitleJsonAdapter: JsonAdapter<CarouselSubtitleJson?> =
      moshi.adapter(CarouselSubtitleJson::class.java, emptySet(), "subtitle")

  /**
   * A parameterized List<RestaurantSummary> type is built so that Moshi returns a list adapter,
   * which reads each element with the RestaurantSummary adapter.
   */
  private val listOfRestaurantSummaryAdapter: JsonAdapter<List<RestaurantSummary>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RestaurantSummary::class.java),
          emptySet(), "restaurants")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CarouselJsonAdapter.CarouselJson").append(')') }

  override fun fromJson(reader: JsonReader): CarouselJson {
    var name: CarouselNameJson? = null
    var subtitle: CarouselSubtitleJson? = null
    var restaurants: List<RestaurantSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index, or -1 for any other key, and leaves that key unread
      // in the -1 case.
      when (reader.selectName(options)) {
        // A literal null for name is rejected here, while an absent name is caught after the loop.
        // A repeated key overwrites the earlier value, so the last one wins.
        0 -> name = carouselNameJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
            "name", reader)
        // Both an explicit null and a missing subtitle key leave subtitle null, and neither
        // throws.
        1 -> subtitle = nullableCarouselSubtitleJsonAdapter.fromJson(reader)
        2 -> restaurants = listOfRestaurantSummaryAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("restaurants", "restaurants", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarouselJson(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        subtitle = subtitle,
        restaurants = restaurants ?: throw Util.missingProperty("restaurants", "restaurants",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarouselJson?) {
    // Null is refused rather than written, so a caller that needs a JSON null must wrap this
    // adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    carouselNameJsonAdapter.toJson(writer, value_.name)
    writer.name("subtitle")
    nullableCarouselSubtitleJsonAdapter.toJson(writer, value_.subtitle)
    writer.name("restaurants")
    listOfRestaurantSummaryAdapter.toJson(writer, value_.restaurants)
    writer.endObject()
  }
}
