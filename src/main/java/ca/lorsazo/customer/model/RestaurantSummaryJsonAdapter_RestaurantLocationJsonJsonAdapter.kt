/*
 * Reads and writes RestaurantLocationJson as a JSON object with "address" and "position" keys,
 * handing each value to the String or Location adapter taken from the Moshi instance. fromJson
 * streams through the object and matches each key against a prebuilt options table. It skips
 * unknown keys and throws JsonDataException when either key is null or absent. toJson writes both
 * keys in a fixed order and rejects a null value.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RestaurantSummaryJsonAdapter_RestaurantLocationJsonJsonAdapter(moshi: Moshi) : JsonAdapter<RestaurantSummaryJsonAdapter.RestaurantLocationJson>() {
  /**
   * selectName returns an index into this list, so "address" is 0 and "position" is 1. Reordering
   * it would break the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("address", "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "address")

  private val locationAdapter: JsonAdapter<Location> = moshi.adapter<Location>(Location::class.java,
      emptySet(), "position")

  override fun fromJson(reader: JsonReader): RestaurantSummaryJsonAdapter.RestaurantLocationJson {
    var address: String? = null
    var position: Location? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value fails here. If a key appears twice, the later
        // value overwrites the earlier one.
        0 -> address = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'address' was null at ${reader.path}")
        1 -> position = locationAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'position' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected after the whole object has been read, so the order of keys in
    // the input does not matter.
    return RestaurantSummaryJsonAdapter.RestaurantLocationJson(
        address = address ?: throw JsonDataException("Required property 'address' missing at ${reader.path}"),
        position = position ?: throw JsonDataException("Required property 'position' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: RestaurantSummaryJsonAdapter.RestaurantLocationJson?) {
    // Nulls are not written here. Callers that need them must wrap the adapter with nullSafe(), as
    // the message says.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("address")
    stringAdapter.toJson(writer, value.address)
    writer.name("position")
    locationAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RestaurantSummaryJsonAdapter.RestaurantLocationJson)"
}
