/*
 * Converts the JSON object holding a restaurant's address text and position into
 * RestaurantSummaryJsonAdapter.RestaurantLocationJson and back. fromJson walks the object's keys
 * and hands each known value to a String or Location adapter that is fetched once from the Moshi
 * instance. It builds the result only after the whole object has been consumed. toJson writes both
 * properties in a fixed order, and both are required in both directions.
 */
package ca.lorsazo.customer.features.restaurants.model

import ca.lorsazo.customer.features.address.model.Location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [RestaurantSummaryJsonAdapter.RestaurantLocationJson].
 */
public class RestaurantSummaryJsonAdapter_RestaurantLocationJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestaurantSummaryJsonAdapter.RestaurantLocationJson>() {
  /**
   * Positions here must match the branches in fromJson: selectName returns 0 for address, 1 for
   * position and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "address")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter<Location>(Location::class.java,
      emptySet(), "position")

  public override fun fromJson(reader: JsonReader): RestaurantSummaryJsonAdapter.RestaurantLocationJson {
    var address: String? = null
    var position: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null fails here at once, while a key that never appears fails
        // later in the missingProperty check. A repeated key keeps its last value.
        0 -> address = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("address", "address", reader)
        1 -> position = locationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("position", "position", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestaurantSummaryJsonAdapter.RestaurantLocationJson(
        address = address ?: throw Util.missingProperty("address", "address", reader),
        position = position ?: throw Util.missingProperty("position", "position", reader)
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: RestaurantSummaryJsonAdapter.RestaurantLocationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value_.address)
    writer.name("position")
    locationAdapter.toJson(writer, value_.position)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(RestaurantSummaryJsonAdapter.RestaurantLocationJson)"
}
