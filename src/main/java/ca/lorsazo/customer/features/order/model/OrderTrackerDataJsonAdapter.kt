/*
 * Converts the JSON form of order-tracker data into OrderTrackerData through a Moshi adapter
 * object. Moshi's generated adapter first reads the payload into OrderTrackerDataJson. Then
 * fromJson copies each field positionally into the domain constructor, resolving the nullable
 * self-cancellation flag through arrow's toOption and orFalse.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.toOption
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.shim.review.ReviewStatus
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderTrackerDataJsonAdapter {

    /**
     * Moshi codegen fills the defaulted fields with their defaults when the key is absent. A
     * missing non-null field without a default, such as referrerBonus or mapSettings, makes
     * parsing fail.
     */
    @JsonClass(
        generateAdapter = true
    )
    public data class OrderTrackerDataJson(
        public val order: OrderDetailed,
        public val restaurant: OrderTrackerRestaurant,
        public val delivery: DeliverySummary?,
        public val courier: Courier?,
        public val estimatedTime: Long = 0,
        public val showIntro: Boolean = false,
        public val shouldShowRAFTile: Boolean = false,
        public val isLateConfirmation: Boolean = false,
        public val restaurantIsBusy: Boolean = false,
        public val hazardMessage: String?,
        public val nonDelcoDeliveryStartedDrivingTime: Long?,
        public val referrerBonus: Int,
        public val estimatedTimePadding: EstimatedTimePadding,
        public val mapSettings: MapSettings,
        public val reviewStatus: ReviewStatus,
        public val disableSelfCancellation: Boolean?,
        public val orderRewardsDetails: OrderRewardsDetails?
    )

    @FromJson
    fun fromJson(json: OrderTrackerDataJson) = with(json) {
        /**
         * Arguments are positional, so their order must match the OrderTrackerData constructor.
         * Reordering either side silently swaps same-typed values such as the Boolean flags.
         */
        OrderTrackerData(
            order,
            restaurant,
            delivery,
            courier,
            estimatedTime,
            showIntro,
            shouldShowRAFTile,
            isLateConfirmation,
            restaurantIsBusy,
            hazardMessage,
            nonDelcoDeliveryStartedDrivingTime,
            referrerBonus,
            estimatedTimePadding,
            mapSettings,
            reviewStatus,
            disableSelfCancellation.toOption().orFalse(),
            orderRewardsDetails
        )
    }

    @ToJson
    fun toJson(value: OrderTrackerData): OrderTrackerDataJson {
        throw NotImplementedError()
    }
}
