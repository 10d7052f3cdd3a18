/*
 * Reads and writes the restaurant JSON object as OrderRestaurantJson, where all five fields are
 * required strings handled by one shared string adapter. Keys are matched by index against a name
 * table, and values are held in locals until the object closes. Any field that is absent or null
 * makes the read fail.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderRestaurantJsonAdapter_OrderRestaurantJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderRestaurantJsonAdapter.OrderRestaurantJson>() {
  /**
   * Indices from selectName follow this order, so branch 0 is restaurantId and branch 4 is
   * currency.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restaurantId", "restaurantName",
      "timezone", "country", "currency")

  /**
   * Serves all five fields, since each is a non-null string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "restaurantId")

  override fun toString(): String =
      "GeneratedJsonAdapter(OrderRestaurantJsonAdapter.OrderRestaurantJson)"

  override
  fun fromJson(reader: JsonReader): OrderRestaurantJsonAdapter.OrderRestaurantJson {
    var restaurantId: String? = null
    var restaurantName: String? = null
    var timezone: String? = null
    var country: String? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A present but null value fails here with unexpectedNull; for example, "timezone": null
          // stops the read at that key.
          restaurantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurantId",
              "restaurantId", reader)
        }
        1 -> {
          restaurantName = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("restaurantName", "restaurantName", reader)
        }
        2 -> {
          timezone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
              "timezone", reader)
        }
        3 -> {
          country = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("country",
              "country", reader)
        }
        4 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their full values are discarded, so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // After the object closes, an absent key throws missingProperty; for example, JSON with only
    // restaurantId and restaurantName fails on timezone, the first missing field checked.
    return OrderRestaurantJsonAdapter.OrderRestaurantJson(
        restaurantId = restaurantId ?:
        throw Util.missingProperty("restaurantId", "restaurantId", reader),
        restaurantName = restaurantName ?:
        throw Util.missingProperty("restaurantName", "restaurantName", reader),
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        country = country ?: throw Util.missingProperty("country", "country", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
        )
  }

  override
  fun toJson(writer: JsonWriter, value_: OrderRestaurantJsonAdapter.OrderRestaurantJson?) {
    // A null value throws rather than writing JSON null; wrapping the adapter with nullSafe() is
    // how to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value_.restaurantId)
    writer.name("restaurantName")
    stringAdapter.toJson(writer, value_.restaurantName)
    writer.name("timezone")
    stringAdapter.toJson(writer, value_.timezone)
    writer.name("country")
    stringAdapter.toJson(writer, value_.country)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
