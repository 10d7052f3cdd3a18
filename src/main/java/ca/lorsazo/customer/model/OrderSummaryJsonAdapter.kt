/*
 * Converts between the domain OrderSummary and its JSON shape, OrderSummaryJson, for Moshi. When
 * this object is registered, Moshi uses its @ToJson and @FromJson methods. toJson flattens the
 * enums to their names, the creation time to UTC milliseconds, the coordinates into a nested
 * object and the options to nullable strings. fromJson reverses each of those steps. The two
 * nested classes define the JSON field names and get their own adapters.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderSummaryJsonAdapter {

    /**
     * Type and status are written by enum name so that safeLookup in fromJson can read them back.
     * An empty logo or review option becomes a null field value.
     */
    @ToJson
    fun toJson(value: OrderSummary) = OrderSummaryJson(
        restaurantShortName = value.restaurantName,
        restaurantId = value.restaurantId,
        orderId = value.id,
        orderNumber = value.number,
        type = value.type.name,
        centsTotal = value.total,
        createdTime = dateTimeToUtcMillis(value.createdAt),
        orderStatus = value.status.name,
        orderInformation = OrderInformationJson(value.coordinates.latitude, value.coordinates.longitude),
        isOrderTrackerComplete = value.isTrackerCompleted,
        restaurantLogoUrl = value.restaurantLogoUrl.orNull(),
        restaurantReview = value.restaurantReview.orNull()
    )

    /**
     * An unrecognised orderStatus is read as OrderStatus.UNKNOWN. A null logo or
     * review becomes an empty option.
     */
    @FromJson
    fun fromJson(json: OrderSummaryJson) = OrderSummary(
        id = json.orderId,
        number = json.orderNumber,
        total = json.centsTotal,
        type = OrderType.safeLookup(json.type),
        status = OrderStatus.safeLookup(json.orderStatus),
        restaurantId = json.restaurantId,
        restaurantName = json.restaurantShortName,
        createdAt = millisToUtcDateTime(json.createdTime),
        coordinates = json.orderInformation.run { Coordinates(latitude, longitude) },
        isTrackerCompleted = json.isOrderTrackerComplete,
        restaurantLogoUrl = json.restaurantLogoUrl.toOption(),
        restaurantReview = json.restaurantReview.toOption()
    )

    /**
     * Property names are the JSON keys. Only the logo and review are nullable, so any other key
     * that is missing or null fails parsing.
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
        val restaurantReview: String?
    )

    /**
     * The object nested under orderInformation. Latitude and longitude are both required.
     */
    @JsonClass(generateAdapter = true)
    data class OrderInformationJson(
        val latitude: Double,
        val longitude: Double
    )
}
