/*
 * Reads and writes OrderInformationJson as a JSON object with latitude and longitude keys. Both
 * numbers go through one Double adapter obtained from Moshi. fromJson matches each name against
 * the options list, where index 0 is latitude and 1 is longitude.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST", "DEPRECATION")
class OrderSummaryJsonAdapter_OrderInformationJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrderSummaryJsonAdapter.OrderInformationJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): OrderSummaryJsonAdapter.OrderInformationJson {
    // These locals stay null until their key is seen. Any still null after the loop mean a missing
    // key, so {"latitude": 1.5} fails on longitude.
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, separately from the missing-key check below.
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'latitude' was null at ${reader.path}")
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'longitude' was null at ${reader.path}")
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their whole values, nested objects included, are skipped, so extra
          // fields don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderSummaryJsonAdapter.OrderInformationJson(
        latitude = latitude ?: throw JsonDataException("Required property 'latitude' missing at ${reader.path}"),
        longitude = longitude ?: throw JsonDataException("Required property 'longitude' missing at ${reader.path}")
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderSummaryJsonAdapter.OrderInformationJson?) {
    // A null value is never written as JSON null. Callers must wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OrderSummaryJsonAdapter.OrderInformationJson)"
}
