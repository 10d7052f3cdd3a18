/*
 * Maps between the domain Order and the flat OrderJson shape. The annotated methods let Moshi read
 * and write Order by way of OrderJson's adapter. Reading turns the type and status strings into
 * OrderType and OrderStatus, and wraps nullable times and the courier name in Options. Writing
 * reverses this with the enum names and orNull, and restaurant and information pass through
 * unchanged.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.toOption

import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderJsonAdapter {

  @JsonClass(generateAdapter = true)
  data class OrderJson(
    val orderId: String,
    val orderNumber: Int,
    val centsTotal: Long,
    val type: String,
    val createdTime: Long,
    val acceptedTime: Long?,
    val requestedTime: Long?,
    val orderStatus: String,
    val courierName: String?,
    val restaurant: OrderRestaurant,
    val orderInformation: OrderInformation,
    val isOrderTrackerComplete: Boolean
  )

  /**
   * type goes through valueOf but status goes through safeLookup, so the two can treat an
   * unrecognized string differently; a null acceptedTime becomes an empty Option and a number such
   * as 1500 becomes one holding 1500.
   */
  @FromJson
  fun fromJson(json: OrderJson): Order =
    Order(
      id = json.orderId,
      number = json.orderNumber,
      total = json.centsTotal,
      type = OrderType.valueOf(json.type),
      status = OrderStatus.safeLookup(json.orderStatus),
      information = json.orderInformation,
      restaurant = json.restaurant,
      createdAtMilli = json.createdTime,
      acceptedAt = json.acceptedTime.toOption(),
      requestedFor = json.requestedTime.toOption(),
      courierName = json.courierName.toOption(),
      isTrackerCompleted = json.isOrderTrackerComplete
    )

  /**
   * Empty Options are written back as null, and a present one is written as its value.
   */
  @ToJson
  fun toJson(value: Order): OrderJson =
    OrderJson(
      orderId = value.id,
      orderNumber = value.number,
      centsTotal = value.total,
      type = value.type.name,
      orderStatus = value.status.name,
      orderInformation = value.information,
      restaurant = value.restaurant,
      createdTime = value.createdAtMilli,
      acceptedTime = value.acceptedAt.orNull(),
      requestedTime = value.requestedFor.orNull(),
      courierName = value.courierName.orNull(),
      isOrderTrackerComplete = value.isTrackerCompleted
    )
}
