/*
 * Holds one active order as decoded from JSON, and derives typed views of its raw string,
 * coordinate and time fields once, at construction.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.shim.order.OrderStatus
import ca.lorsazo.customer.shim.order.OrderType

import com.squareup.moshi.JsonClass

import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ActiveOrderSummary(
    val orderId: String,
    val orderNumber: Int,
    val centsTotal: Long,
    val type: String,
    val orderStatus: String,
    val restaurantId: String,
    val restaurantShortName: String,
    val createdTime: Long,
    val orderInformation: OrderSummaryJsonAdapter.OrderInformationJson,
    val isOrderTrackerComplete: Boolean,
    val restaurantLogoUrl: String?,
    val restaurantReview: String?
) {
    /**
     * These four values are set in the class body, so they are not part of equals, hashCode, copy
     * or toString, and ActiveOrderSummaryJsonAdapter neither reads nor writes them.
     */
    val orderType: OrderType = OrderType.safeLookup(type)
    val coordinates: Coordinates = Coordinates(orderInformation.latitude, orderInformation.longitude)
    val status: OrderStatus = OrderStatus.safeLookup(orderStatus)
    val createdAt: ZonedDateTime = millisToUtcDateTime(createdTime)
}
