/*
 * Generated Moshi adapter for the nested latitude/longitude object. Reading matches keys against a
 * fixed options table and skips unknown keys. Each value is kept in a nullable local, and the
 * object is built only after the closing brace, once both values are present. Writing always emits
 * both fields in a fixed order, and a single double adapter serves both fields.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.OrderSummaryJsonAdapter.OrderInformationJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderSummaryJsonAdapter_OrderInformationJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderInformationJson>() {
  /**
   * The position of each name is the index selectName returns: latitude is 0 and longitude is 1.
   * The when branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  /**
   * Uses a primitive double adapter, so a value that is not a JSON number fails while reading.
   */
  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

  public override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("OrderSummaryJsonAdapter.OrderInformationJson")
      append(')')
  }

  public override fun fromJson(reader: JsonReader): OrderInformationJson {
    // Null means the key has not been seen yet. If a key appears twice, the later value overwrites
    // the earlier one.
    var latitude: Double? = null
    var longitude: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull, while a key that is absent throws
        // missingProperty after the loop.
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left just after this object before the result is
    // built.
    reader.endObject()
    return OrderInformationJson(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrderInformationJson?) {
    // A null value throws here, so callers must wrap the adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output order is always latitude and then longitude, whatever order the input used.
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.endObject()
  }
}
