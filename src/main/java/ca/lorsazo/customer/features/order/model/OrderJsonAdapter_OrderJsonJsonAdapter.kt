/*
 * Reads and writes the order JSON object as OrderJsonAdapter.OrderJson, using one delegate adapter
 * per field type taken from the Moshi instance at construction. Reading walks the object's keys
 * and matches each one by index against a fixed name table. Each value stays in a local until the
 * object closes; then the order is built, or the read throws if a required field never appeared.
 * Writing emits all twelve names in a fixed order through the same delegates, and unknown keys are
 * skipped when reading.
 */
package ca.lorsazo.customer.features.order.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderJsonAdapter_OrderJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderJsonAdapter.OrderJson>() {
  /**
   * selectName returns a position in this list, so the order here must match the numbered branches
   * in fromJson; moving or inserting a name shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderId", "orderNumber",
      "centsTotal", "type", "createdTime", "acceptedTime", "requestedTime", "orderStatus",
      "courierName", "restaurant", "orderInformation", "isOrderTrackerComplete")

  /**
   * Shared by the required string fields orderId, type and orderStatus.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "centsTotal")

  /**
   * The boxed Long type is requested here so that a JSON null can come back as null for
   * acceptedTime and requestedTime, unlike the longAdapter used by centsTotal and createdTime.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "acceptedTime")

  /**
   * Used only for courierName, which may be null or absent.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "courierName")

  private val orderRestaurantAdapter: JsonAdapter<OrderRestaurant> =
      moshi.adapter(OrderRestaurant::class.java, emptySet(), "restaurant")

  private val orderInformationAdapter: JsonAdapter<OrderInformation> =
      moshi.adapter(OrderInformation::class.java, emptySet(), "orderInformation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isOrderTrackerComplete")

  override fun toString(): String = "GeneratedJsonAdapter(OrderJsonAdapter.OrderJson)"

  /**
   * Each local stays null until its key is read, which lets the end of the method tell an absent
   * key from a present one; a repeated key simply overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader): OrderJsonAdapter.OrderJson {
    var orderId: String? = null
    var orderNumber: Int? = null
    var centsTotal: Long? = null
    var type: String? = null
    var createdTime: Long? = null
    var acceptedTime: Long? = null
    var requestedTime: Long? = null
    var orderStatus: String? = null
    var courierName: String? = null
    var restaurant: OrderRestaurant? = null
    var orderInformation: OrderInformation? = null
    var isOrderTrackerComplete: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required field fails here at once, before the rest of the
          // object is read; for example, "orderId": null throws unexpectedNull naming orderId.
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        1 -> {
          orderNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
              "orderNumber", reader)
        }
        2 -> {
          centsTotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centsTotal",
              "centsTotal", reader)
        }
        3 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        }
        4 -> {
          createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime",
              "createdTime", reader)
        }
        5 -> {
          // Nullable fields take null or a value without checks, so "acceptedTime": null and a
          // missing acceptedTime both end as null.
          acceptedTime = nullableLongAdapter.fromJson(reader)
        }
        6 -> {
          requestedTime = nullableLongAdapter.fromJson(reader)
        }
        7 -> {
          orderStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStatus",
              "orderStatus", reader)
        }
        8 -> {
          courierName = nullableStringAdapter.fromJson(reader)
        }
        9 -> {
          restaurant = orderRestaurantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "restaurant", "restaurant", reader)
        }
        10 -> {
          orderInformation = orderInformationAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("orderInformation", "orderInformation", reader)
        }
        11 -> {
          isOrderTrackerComplete = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isOrderTrackerComplete", "isOrderTrackerComplete", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, including any nested object or array, keeps the reader
          // aligned on the next key.
          reader.skipValue()
        }
      }
    }
    // The object is closed before anything is built, so required fields are checked for presence
    // only after every key has been consumed.
    reader.endObject()
    // A required key that never appeared throws missingProperty here; for example, JSON lacking
    // isOrderTrackerComplete fails even if every other field is valid, while acceptedTime,
    // requestedTime and courierName pass through as null.
    return OrderJsonAdapter.OrderJson(
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader),
        centsTotal = centsTotal ?: throw Util.missingProperty("centsTotal", "centsTotal", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        createdTime = createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
        acceptedTime = acceptedTime,
        requestedTime = requestedTime,
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus",
            reader),
        courierName = courierName,
        restaurant = restaurant ?: throw Util.missingProperty("restaurant", "restaurant", reader),
        orderInformation = orderInformation ?:
            throw Util.missingProperty("orderInformation", "orderInformation", reader),
        isOrderTrackerComplete = isOrderTrackerComplete ?:
            throw Util.missingProperty("isOrderTrackerComplete", "isOrderTrackerComplete", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrderJsonAdapter.OrderJson?) {
    // The parameter is nullable only to fit the JsonAdapter signature; a null order throws, so
    // callers who want null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve names are written in the same order every time, including the nullable ones,
    // whose null values go through the nullable delegates.
    writer.beginObject()
    writer.name("orderId")
    stringAdapter.toJson(writer, value_.orderId)
    writer.name("orderNumber")
    intAdapter.toJson(writer, value_.orderNumber)
    writer.name("centsTotal")
    longAdapter.toJson(writer, value_.centsTotal)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("createdTime")
    longAdapter.toJson(writer, value_.createdTime)
    writer.name("acceptedTime")
    nullableLongAdapter.toJson(writer, value_.acceptedTime)
    writer.name("requestedTime")
    nullableLongAdapter.toJson(writer, value_.requestedTime)
    writer.name("orderStatus")
    stringAdapter.toJson(writer, value_.orderStatus)
    writer.name("courierName")
    nullableStringAdapter.toJson(writer, value_.courierName)
    writer.name("restaurant")
    orderRestaurantAdapter.toJson(writer, value_.restaurant)
    writer.name("orderInformation")
    orderInformationAdapter.toJson(writer, value_.orderInformation)
    writer.name("isOrderTrackerComplete")
    booleanAdapter.toJson(writer, value_.isOrderTrackerComplete)
    writer.endObject()
  }
}
