/*
 * Converts OrderSummaryJsonAdapter.OrderSummaryJson values to and from JSON objects with Moshi's
 * streaming reader and writer. The constructor fetches each field adapter once from the given
 * Moshi, and both directions reuse them. fromJson matches each key by its position in a name
 * table, stores values in local nullable variables, and builds the object only after the closing
 * brace. toJson writes all twelve keys in a fixed order. Ten properties are required; only
 * restaurantLogoUrl and restaurantReview may be null or absent.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OrderSummaryJsonAdapter_OrderSummaryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<OrderSummaryJsonAdapter.OrderSummaryJson>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson depend on
   * that order, from 0 for restaurantShortName to 11 for restaurantReview. Inserting or reordering
   * a name here shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restaurantShortName", "restaurantId", "orderId", "orderNumber", "type", "centsTotal", "createdTime", "orderStatus", "orderInformation", "isOrderTrackerComplete", "restaurantLogoUrl", "restaurantReview")

  /**
   * The name argument is the first property that uses this adapter. restaurantId, orderId, type
   * and orderStatus reuse it as well.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "restaurantShortName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "orderNumber")

  /**
   * Shared by centsTotal and createdTime.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "centsTotal")

  private val orderInformationJsonAdapter: JsonAdapter<OrderSummaryJsonAdapter.OrderInformationJson>
      = moshi.adapter(OrderSummaryJsonAdapter.OrderInformationJson::class.java, emptySet(),
      "orderInformation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOrderTrackerComplete")

  /**
   * Declared nullable, unlike stringAdapter, so a JSON null is stored rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "restaurantLogoUrl")

  override fun fromJson(reader: JsonReader): OrderSummaryJsonAdapter.OrderSummaryJson {
    var restaurantShortName: String? = null
    var restaurantId: String? = null
    var orderId: String? = null
    var orderNumber: Int? = null
    var type: String? = null
    var centsTotal: Long? = null
    var createdTime: Long? = null
    var orderStatus: String? = null
    var orderInformation: OrderSummaryJsonAdapter.OrderInformationJson? = null
    var isOrderTrackerComplete: Boolean? = null
    var restaurantLogoUrl: String? = null
    var restaurantReview: String? = null
    // Each field stays null until its key is read, which lets the build step below tell a missing
    // key from a present one. If a key appears twice, the later value overwrites the earlier one.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails at once, with the reader's path, instead
        // of being treated as missing.
        0 -> restaurantShortName = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'restaurantShortName' was null at ${reader.path}")
        1 -> restaurantId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'restaurantId' was null at ${reader.path}")
        2 -> orderId = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'orderId' was null at ${reader.path}")
        3 -> orderNumber = intAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'orderNumber' was null at ${reader.path}")
        4 -> type = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'type' was null at ${reader.path}")
        5 -> centsTotal = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'centsTotal' was null at ${reader.path}")
        6 -> createdTime = longAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'createdTime' was null at ${reader.path}")
        7 -> orderStatus = stringAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'orderStatus' was null at ${reader.path}")
        8 -> orderInformation = orderInformationJsonAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'orderInformation' was null at ${reader.path}")
        9 -> isOrderTrackerComplete = booleanAdapter.fromJson(reader) ?: throw JsonDataException("Non-null value 'isOrderTrackerComplete' was null at ${reader.path}")
        // A null or absent value here leaves the property null without raising an error.
        10 -> restaurantLogoUrl = nullableStringAdapter.fromJson(reader)
        11 -> restaurantReview = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A result of -1 means the key is not in options. Skipping both the name and its value
          // keeps the reader aligned so the loop can continue.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are reported only here, after endObject, so the error path
    // points past the whole object. For example, an object without centsTotal fails with "Required
    // property 'centsTotal' missing".
    return OrderSummaryJsonAdapter.OrderSummaryJson(
        restaurantShortName = restaurantShortName ?: throw JsonDataException("Required property 'restaurantShortName' missing at ${reader.path}"),
        restaurantId = restaurantId ?: throw JsonDataException("Required property 'restaurantId' missing at ${reader.path}"),
        orderId = orderId ?: throw JsonDataException("Required property 'orderId' missing at ${reader.path}"),
        orderNumber = orderNumber ?: throw JsonDataException("Required property 'orderNumber' missing at ${reader.path}"),
        type = type ?: throw JsonDataException("Required property 'type' missing at ${reader.path}"),
        centsTotal = centsTotal ?: throw JsonDataException("Required property 'centsTotal' missing at ${reader.path}"),
        createdTime = createdTime ?: throw JsonDataException("Required property 'createdTime' missing at ${reader.path}"),
        orderStatus = orderStatus ?: throw JsonDataException("Required property 'orderStatus' missing at ${reader.path}"),
        orderInformation = orderInformation ?: throw JsonDataException("Required property 'orderInformation' missing at ${reader.path}"),
        isOrderTrackerComplete = isOrderTrackerComplete ?: throw JsonDataException("Required property 'isOrderTrackerComplete' missing at ${reader.path}"),
        restaurantLogoUrl = restaurantLogoUrl,
        restaurantReview = restaurantReview
    )
  }

  override fun toJson(writer: JsonWriter, value: OrderSummaryJsonAdapter.OrderSummaryJson?) {
    if (value == null) {
      // A top-level null is rejected. Callers that need nullable output wrap this adapter with
      // nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("restaurantShortName")
    stringAdapter.toJson(writer, value.restaurantShortName)
    writer.name("restaurantId")
    stringAdapter.toJson(writer, value.restaurantId)
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("orderNumber")
    intAdapter.toJson(writer, value.orderNumber)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("centsTotal")
    longAdapter.toJson(writer, value.centsTotal)
    writer.name("createdTime")
    longAdapter.toJson(writer, value.createdTime)
    writer.name("orderStatus")
    stringAdapter.toJson(writer, value.orderStatus)
    writer.name("orderInformation")
    orderInformationJsonAdapter.toJson(writer, value.orderInformation)
    writer.name("isOrderTrackerComplete")
    booleanAdapter.toJson(writer, value.isOrderTrackerComplete)
    writer.name("restaurantLogoUrl")
    // The two optional properties are always passed to the writer. Whether a null is written or
    // its key is dropped depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.restaurantLogoUrl)
    writer.name("restaurantReview")
    nullableStringAdapter.toJson(writer, value.restaurantReview)
    writer.endObject()
  }

  /**
   * The label names the model type and has no effect on serialization.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("OrderSummaryJsonAdapter.OrderSummaryJson")
      append(')')
    }
}
