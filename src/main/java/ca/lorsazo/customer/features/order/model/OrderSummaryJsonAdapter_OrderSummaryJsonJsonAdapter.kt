/*
 * Reads and writes the OrderSummaryJson wire object for Moshi field by field, without reflection.
 * Thirteen JSON names are matched by position through a JsonReader.Options table. Each value is
 * decoded by one of five delegate adapters taken from the Moshi instance at construction. fromJson
 * gathers values into nullable locals and builds the object only after the whole JSON object is
 * consumed, so required fields are checked at the end. toJson writes every property back under the
 * same names in a fixed order, and only restaurantLogoUrl and restaurantReview may be null or
 * absent.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.OrderSummaryJsonAdapter.OrderInformationJson
import ca.lorsazo.customer.features.order.model.OrderSummaryJsonAdapter.OrderSummaryJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderSummaryJsonAdapter_OrderSummaryJsonJsonAdapter(moshi: Moshi) :
  JsonAdapter<OrderSummaryJsonAdapter.OrderSummaryJson>() {
  /**
   * Each name's index here is its branch number in fromJson's when, so reordering or inserting a
   * name means shifting those branches too. selectName returns -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("restaurantShortName", "restaurantId", "orderId", "orderNumber",
      "type", "centsTotal", "createdTime", "orderStatus", "orderInformation",
      "isOrderTrackerComplete", "restaurantLogoUrl", "restaurantReview", "allowReordering")

  /**
   * There is one delegate per value type, shared by every property of that type, so stringAdapter
   * serves five fields. The last argument names only the first field that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "restaurantShortName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "orderNumber")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "centsTotal")

  private val orderInformationJsonAdapter: JsonAdapter<OrderInformationJson> =
      moshi.adapter(OrderInformationJson::class.java, emptySet(), "orderInformation")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isOrderTrackerComplete")

  /**
   * This has the same String type as stringAdapter, but its null results are stored rather than
   * rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "restaurantLogoUrl")

  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("OrderSummaryJsonAdapter.OrderSummaryJson").append(')')
      }

  /**
   * Locals stay null until their key is seen, so keys may come in any order and a repeated key
   * keeps its last value. An explicit JSON null on a required field throws unexpectedNull at once,
   * for example {"orderNumber": null}. A required key that never appears throws missingProperty
   * only after endObject.
   */
  public override fun fromJson(reader: JsonReader): OrderSummaryJson {
    var restaurantShortName: String? = null
    var restaurantId: String? = null
    var orderId: String? = null
    var orderNumber: Int? = null
    var type: String? = null
    var centsTotal: Long? = null
    var createdTime: Long? = null
    var orderStatus: String? = null
    var orderInformation: OrderInformationJson? = null
    var isOrderTrackerComplete: Boolean? = null
    var restaurantLogoUrl: String? = null
    var restaurantReview: String? = null
    var allowReordering: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> restaurantShortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurantShortName",
            "restaurantShortName", reader)
        1 -> restaurantId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restaurantId",
            "restaurantId", reader)
        2 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
            "orderId", reader)
        3 -> orderNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNumber",
            "orderNumber", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        5 -> centsTotal = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centsTotal",
            "centsTotal", reader)
        6 -> createdTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdTime",
            "createdTime", reader)
        7 -> orderStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderStatus",
            "orderStatus", reader)
        8 -> orderInformation = orderInformationJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("orderInformation", "orderInformation", reader)
        9 -> isOrderTrackerComplete = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isOrderTrackerComplete", "isOrderTrackerComplete", reader)
        // Whether the key is absent or its value is null, restaurantLogoUrl ends up null; the same
        // holds for restaurantReview below.
        10 -> restaurantLogoUrl = nullableStringAdapter.fromJson(reader)
        11 -> restaurantReview = nullableStringAdapter.fromJson(reader)
        12 -> allowReordering = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("allowReordering", "allowReordering", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the key, and skipValue drops the whole value,
          // including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the reader ends just past this object for whatever reads
    // next.
    reader.endObject()
    return OrderSummaryJson(
        restaurantShortName = restaurantShortName ?: throw Util.missingProperty("restaurantShortName", "restaurantShortName", reader),
        restaurantId = restaurantId ?: throw Util.missingProperty("restaurantId", "restaurantId", reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        orderNumber = orderNumber ?: throw Util.missingProperty("orderNumber", "orderNumber", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        centsTotal = centsTotal ?: throw Util.missingProperty("centsTotal", "centsTotal", reader),
        createdTime = createdTime ?: throw Util.missingProperty("createdTime", "createdTime", reader),
        orderStatus = orderStatus ?: throw Util.missingProperty("orderStatus", "orderStatus", reader),
        orderInformation = orderInformation ?: throw
            Util.missingProperty("orderInformation", "orderInformation", reader),
        isOrderTrackerComplete = isOrderTrackerComplete ?: throw
            Util.missingProperty("isOrderTrackerComplete", "isOrderTrackerComplete", reader),
        restaurantLogoUrl = restaurantLogoUrl,
        restaurantReview = restaurantReview,
        allowReordering = allowReordering ?: throw
            Util.missingProperty("allowReordering", "allowReordering", reader)
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; callers that need nulls wrap this
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: OrderSummaryJson?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as options, so a write-then-read round trip finds every
    // required key.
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
    nullableStringAdapter.toJson(writer, value.restaurantLogoUrl)
    writer.name("restaurantReview")
    nullableStringAdapter.toJson(writer, value.restaurantReview)
    writer.name("allowReordering")
    booleanAdapter.toJson(writer, value.allowReordering)
    writer.endObject()
  }
}
