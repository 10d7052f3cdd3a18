/*
 * Turns the raw tracker payload into the domain OrderTrackerData. Moshi first fills
 * OrderTrackerDataJson with its generated adapter, then fromJson copies each field across,
 * wrapping nullable ones in Option. A missing or null disableSelfCancellation becomes false.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import ca.lorsazo.customer.extras.extensions.orFalse
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object OrderTrackerDataJsonAdapter {
    /**
     * Moshi uses this method once the object is registered as an adapter, so parsing
     * OrderTrackerData goes through OrderTrackerDataJson.
     */
    @FromJson
    fun fromJson(json: OrderTrackerDataJson): OrderTrackerData {
        // Arguments are positional and must follow OrderTrackerData's constructor order.
        return OrderTrackerData(
            json.order,
            json.restaurant,
            json.delivery.toOption(),
            json.courier.toOption(),
            json.estimatedTime,
            json.showIntro,
            json.shouldShowRAFTile,
            json.isLateConfirmation,
            json.restaurantIsBusy,
            json.hazardMessage.toOption(),
            json.nonDelcoDeliveryStartedDrivingTime.toOption(),
            json.referrerBonus,
            json.estimatedTimePadding,
            json.mapSettings,
            json.reviewStatus,
            json.disableSelfCancellation.toOption().orFalse()
        )
    }


    /**
     * Defaults apply only when a key is absent; non-null fields without defaults, such as
     * referrerBonus, must appear in the JSON.
     */
    @JsonClass(generateAdapter = true)
    data class OrderTrackerDataJson(
        val order: OrderDetailed,
        val restaurant: OrderTrackerRestaurant,
        val delivery: DeliverySummary?,
        val courier: Courier?,
        val estimatedTime: Long = 0,
        val showIntro: Boolean = false,
        val shouldShowRAFTile: Boolean = false,
        val isLateConfirmation: Boolean = false,
        val restaurantIsBusy: Boolean = false,
        val hazardMessage: String?,
        val nonDelcoDeliveryStartedDrivingTime: Long?,
        val referrerBonus: Int,
        val estimatedTimePadding: EstimatedTimePadding,
        val mapSettings: MapSettings,
        val reviewStatus: ReviewStatus,
        val disableSelfCancellation: Boolean?
    )
}
