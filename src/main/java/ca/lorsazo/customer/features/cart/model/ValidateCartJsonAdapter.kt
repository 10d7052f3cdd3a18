/*
 * Reads and writes ValidateCart. Latitude, longitude and orderType are required: a JSON null
 * throws unexpectedNull while the value is read, and a missing key throws missingProperty when the
 * object is built. The optional requestedTime uses a nullable Long adapter. Unknown keys are
 * skipped. No defaults are involved, so the constructor is called directly without a mask.
 */
package ca.lorsazo.customer.features.cart.model

import ca.lorsazo.customer.shim.order.OrderType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateCartJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateCart>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude",
      "orderType", "requestedTime")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "latitude")

  /**
   * OrderType is converted by whatever adapter the Moshi instance provides for that type.
   */
  private val orderTypeAdapter:JsonAdapter<OrderType> = moshi.adapter(OrderType::class.java, emptySet(), "orderType")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "requestedTime")

  override fun toString(): String = "GeneratedJsonAdapter(ValidateCart)"

  override fun fromJson(reader: JsonReader): ValidateCart {
    var latitude: Double? = null
    var longitude: Double? = null
    var orderType: OrderType? = null
    var requestedTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        2 -> orderType = orderTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderType",
            "orderType", reader)
        // A JSON null and an absent key both leave requestedTime null.
        3 -> requestedTime = nullableLongAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // The required values are checked only after endObject, so a missing key is reported once the
    // whole object has been read.
    return ValidateCart(
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        orderType = orderType ?: throw Util.missingProperty("orderType", "orderType", reader),
        requestedTime = requestedTime
    )
  }

  /**
   * The value must be non-null; wrap the adapter with nullSafe to write null values.
   */
  override fun toJson(writer: JsonWriter, value: ValidateCart?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("orderType")
    orderTypeAdapter.toJson(writer, value.orderType)
    writer.name("requestedTime")
    nullableLongAdapter.toJson(writer, value.requestedTime)
    writer.endObject()
  }
}
