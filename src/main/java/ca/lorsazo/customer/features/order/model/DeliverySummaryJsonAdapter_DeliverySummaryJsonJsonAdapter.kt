/*
 * Reads and writes DeliverySummaryJson with Moshi's streaming JsonReader and JsonWriter. The
 * constructor asks the given Moshi for one delegate adapter per property type. fromJson walks the
 * object's keys, matches each against a precomputed options list by index, and keeps values in
 * local nullable variables. It builds the data class only once the object has closed. toJson
 * writes every property in a fixed order.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.features.order.model.DeliverySummaryJsonAdapter.DeliverySummaryJson

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliverySummaryJsonAdapter_DeliverySummaryJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliverySummaryJson>() {
  /**
   * The position of each name here is the number selectName returns, so the when branches in
   * fromJson depend on this order; for example "assignedCourier" is 3 and an unmatched key gives
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("deliveryId", "orderId",
      "collectAssignedTime", "assignedCourier", "collectEstimatedTime", "deliverEstimatedTime",
      "courierConfirmedTime", "collectInTransitTime", "collectArrivedTime",
      "collectCompletedTime")

  /**
   * Shared by both deliveryId and orderId.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deliveryId")

  /**
   * Uses the boxed Long type so JSON null can be read as null; shared by all seven timestamp
   * fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "collectAssignedTime")

  private val nullableAssignedCourierAdapter: JsonAdapter<AssignedCourier?> =
      moshi.adapter(AssignedCourier::class.java, emptySet(), "assignedCourier")

  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("DeliverySummaryJsonAdapter.DeliverySummaryJson")
          .append(')')
  }

  /**
   * Every local starts null so a key that never appears can be told apart at the end; if a key is
   * repeated, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): DeliverySummaryJson {
    var deliveryId: String? = null
    var orderId: String? = null
    var collectAssignedTime: Long? = null
    var assignedCourier: AssignedCourier? = null
    var collectEstimatedTime: Long? = null
    var deliverEstimatedTime: Long? = null
    var courierConfirmedTime: Long? = null
    var collectInTransitTime: Long? = null
    var collectArrivedTime: Long? = null
    var collectCompletedTime: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required string fails here, as soon as it is read, instead
          // of being treated as absent.
          deliveryId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("deliveryId", "deliveryId", reader)
        }
        1 -> {
          orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
              "orderId", reader)
        }
        // For optional fields, an explicit null and an absent key both leave the local null.
        2 -> collectAssignedTime = nullableLongAdapter.fromJson(reader)
        3 -> assignedCourier = nullableAssignedCourierAdapter.fromJson(reader)
        4 -> collectEstimatedTime = nullableLongAdapter.fromJson(reader)
        5 -> deliverEstimatedTime = nullableLongAdapter.fromJson(reader)
        6 -> courierConfirmedTime = nullableLongAdapter.fromJson(reader)
        7 -> collectInTransitTime = nullableLongAdapter.fromJson(reader)
        8 -> collectArrivedTime = nullableLongAdapter.fromJson(reader)
        9 -> collectCompletedTime = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards a nested object or array whole, which keeps the reader lined up on
          // the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key missing from the input throws here, after the whole object has been consumed.
    val result = DeliverySummaryJson(
        deliveryId = deliveryId ?: throw Util.missingProperty("deliveryId", "deliveryId", reader),
        orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
        collectAssignedTime = collectAssignedTime,
        assignedCourier = assignedCourier,
        collectEstimatedTime = collectEstimatedTime,
        deliverEstimatedTime = deliverEstimatedTime,
        courierConfirmedTime = courierConfirmedTime,
        collectInTransitTime = collectInTransitTime,
        collectArrivedTime = collectArrivedTime,
        collectCompletedTime = collectCompletedTime
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: DeliverySummaryJson?) {
    // This adapter handles only non-null values; a caller that may pass null needs the nullSafe
    // wrapper named in the message.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, whatever order they were read in.
    writer.beginObject()
    writer.name("deliveryId")
    stringAdapter.toJson(writer, value.deliveryId)
    writer.name("orderId")
    stringAdapter.toJson(writer, value.orderId)
    writer.name("collectAssignedTime")
    nullableLongAdapter.toJson(writer, value.collectAssignedTime)
    writer.name("assignedCourier")
    nullableAssignedCourierAdapter.toJson(writer, value.assignedCourier)
    writer.name("collectEstimatedTime")
    nullableLongAdapter.toJson(writer, value.collectEstimatedTime)
    writer.name("deliverEstimatedTime")
    nullableLongAdapter.toJson(writer, value.deliverEstimatedTime)
    writer.name("courierConfirmedTime")
    nullableLongAdapter.toJson(writer, value.courierConfirmedTime)
    writer.name("collectInTransitTime")
    nullableLongAdapter.toJson(writer, value.collectInTransitTime)
    writer.name("collectArrivedTime")
    nullableLongAdapter.toJson(writer, value.collectArrivedTime)
    writer.name("collectCompletedTime")
    nullableLongAdapter.toJson(writer, value.collectCompletedTime)
    writer.endObject()
  }
}
