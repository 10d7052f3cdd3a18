/*
 * Lets Moshi read and write Order through the flat OrderJson shape, using the @FromJson and
 * @ToJson methods. Reading turns epoch-millisecond times into UTC date-times and wraps the
 * nullable accepted time, requested time and courier name in Arrow Options. Writing reverses each
 * step, unwrapping Options back to nullable values and date-times back to milliseconds.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderJsonAdapter {

    /**
     * OrderType.valueOf throws for any type string that is not an exact constant name. Status
     * instead goes through OrderStatus.safeLookup. A null acceptedTime or requestedTime becomes an
     * empty Option, so millisToUtcDateTime is called only for present values.
     */
    @FromJson
    fun fromJson(json: OrderJson) =
        Order(
            id = json.orderId,
            number = json.orderNumber,
            total = json.centsTotal,
            type = OrderType.valueOf(json.type),
            status = OrderStatus.safeLookup(json.orderStatus),
            information = json.orderInformation,
            restaurant = json.restaurant,
            createdAt = millisToUtcDateTime(json.createdTime),
            acceptedAt = json.acceptedTime
                .toOption()
                .map { timestamp ->
                    millisToUtcDateTime(timestamp)
                },
            requestedFor = json.requestedTime
                .toOption()
                .map { timestamp ->
                    millisToUtcDateTime(timestamp)
                },
            courierName = json.courierName.toOption(),
            isTrackerCompleted = json.isOrderTrackerComplete
        )

    /**
     * Type and status are written by constant name, so a type written here reads back through
     * valueOf. An empty Option becomes null in the JSON.
     */
    @ToJson
    fun toJson(value: Order) =
        OrderJson(
            orderId = value.id,
            orderNumber = value.number,
            centsTotal = value.total,
            type = value.type.name,
            createdTime = dateTimeToUtcMillis(value.createdAt),
            orderStatus = value.status.name,
            courierName = value.courierName.orNull(),
            restaurant = value.restaurant,
            orderInformation = value.information,
            isOrderTrackerComplete = value.isTrackerCompleted,
            acceptedTime = value.acceptedAt
                .map { dateTime -> dateTimeToUtcMillis(dateTime) }
                .orNull(),
            requestedTime = value.requestedFor
                .map { dateTime -> dateTimeToUtcMillis(dateTime) }
                .orNull()
        )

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
}
