/*
 * Converts between the flat OrderSummary model and the JSON shape of an order summary, which nests
 * the location under an orderInformation object and carries the creation time as epoch millis.
 * fromJson and toJson are the mapping pair Moshi calls. OrderSummaryJson and OrderInformationJson
 * are the wire types that Moshi reads and writes through their generated adapters.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Moshi adapter converting between [OrderSummary] and its JSON representation.
 */
object OrderSummaryJsonAdapter {
    /**
     * A status string that matches no OrderStatus constant is read as OrderStatus.UNKNOWN.
     */
    @FromJson
    fun fromJson(json: OrderSummaryJson) =
        OrderSummary(
            id = json.orderId,
            number = json.orderNumber,
            total = json.centsTotal,
            type = OrderType.safeLookup(json.type),
            status = OrderStatus.safeLookup(json.orderStatus),
            restaurantId = json.restaurantId,
            restaurantName = json.restaurantShortName,
            createdAt = millisToUtcDateTime(json.createdTime),
            coordinates = json.orderInformation.run {
                // Inside run, latitude and longitude resolve to the fields of the nested
                // OrderInformationJson, so the nested object is flattened into a single
                // Coordinates value.
                Coordinates(latitude, longitude)
            },
            isTrackerCompleted = json.isOrderTrackerComplete,
            restaurantLogoUrl = json.restaurantLogoUrl,
            restaurantReview = json.restaurantReview,
            allowReordering = json.allowReordering,
        )

    /**
     * Does the inverse mapping: type and status are written as their enum constant names,
     * createdAt is turned back into UTC millis, and the coordinates are wrapped again in an
     * OrderInformationJson.
     */
    @ToJson
    fun toJson(value: OrderSummary) =
        OrderSummaryJson(
            restaurantShortName = value.restaurantName,
            restaurantId = value.restaurantId,
            orderId = value.id,
            orderNumber = value.number,
            type = value.type.name,
            centsTotal = value.total,
            createdTime = dateTimeToUtcMillis(value.createdAt),
            orderStatus = value.status.name,
            orderInformation = value.coordinates.let { OrderInformationJson(it.latitude, it.longitude) },
            isOrderTrackerComplete = value.isTrackerCompleted,
            restaurantLogoUrl = value.restaurantLogoUrl,
            restaurantReview = value.restaurantReview,
            allowReordering = value.allowReordering,
        )

    /**
     * Property names are the JSON keys. Only the three String? fields can hold null, so a null in
     * any other field fails in the generated adapter before fromJson runs.
     */
    @JsonClass(generateAdapter = true)
    data class OrderSummaryJson(
        val restaurantShortName: String,
        val restaurantId: String,
        val orderId: String,
        val orderNumber: Int,
        val type: String,
        val centsTotal: Long,
        val createdTime: Long,
        val orderStatus: String,
        val orderInformation: OrderInformationJson,
        val isOrderTrackerComplete: Boolean,
        val restaurantLogoUrl: String?,
        val restaurantReview: String?,
        val allowReordering: Boolean,
    )

    /**
     * Nested location object whose generated adapter reads and writes exactly the two keys
     * latitude and longitude.
     */
    @JsonClass(generateAdapter = true)
    data class OrderInformationJson(
        val latitude: Double,
        val longitude: Double,
    )
}
