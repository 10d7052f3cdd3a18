/*
 * Holds one snapshot of an order's tracking state as a serializable record. It groups the order's
 * identity, status and timestamps with the restaurant's details and flags, and the courier's name,
 * locations, paths, jobs and extra steps. It also carries UI-facing flags such as cancellability,
 * referral tile visibility and connection error. Nested values use other JSON types, such as
 * coordinates, payments and padding.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.WorkType
import common.json.CoordinatesJson
import common.json.CourierExtraStepJson
import common.json.JobJson
import common.json.PaymentJson
import kotlinx.serialization.Serializable

/**
 * Only the properties declared with a null default are optional when decoding, and they stay null
 * if their keys are absent. Every other property, including each Boolean and list, must be
 * present, or decoding fails with a SerializationException. Repeated workers entries collapse into
 * one because they are decoded into a Set.
 */
@Serializable
data class ProcessingStateJson(
    val orderNumber: String,
    val courierUpdateInterval: Int,
    val workers: Set<WorkType>,
    val alcoholDelivery: Boolean,
    val cannabisDelivery: Boolean,
    val customerLocation: CoordinatesJson,
    val customerAddress: String? = null,
    val restaurantName: String,
    val restaurantId: String,
    val restaurantAddress: String,
    val restaurantLocation: CoordinatesJson,
    val restaurantIsDelco: Boolean,
    val restaurantIsOpen: Boolean,
    val restaurantIsBusy: Boolean,
    val restaurantIsLateConfirming: Boolean,
    val courierName: String? = null,
    val courierLocations: List<CoordinatesJson>,
    val courierIsHeldRestaurant: Boolean,
    val courierIsHeldCustomer: Boolean,
    val courierIsOffPath: Boolean,
    val courierJobs: List<JobJson>,
    val courierDeliveryStatus: String? = null,
    val courierExtraSteps: List<CourierExtraStepJson>,
    val courierTotalDeliveries: Int,
    val courierIsMarkerVisible: Boolean,
    val courierPaths: List<CoordinatesJson>,
    val nonDelcoDrivingTime: Long? = null,
    val orderId: String,
    val orderType: String,
    val orderStatus: String,
    val orderPayments: List<PaymentJson>,
    val orderConfirmedResponsibility: Boolean,
    val isOrderCancellable: Boolean,
    val subscribeToExtendedSelfCancellation: Boolean,
    val orderRequestedTime: Long? = null,
    val orderCreatedAt: Long,
    val orderAcceptedAt: Long? = null,
    val orderEstimatedTime: Long,
    val orderEstimatedTimePadding: EstimatedTimePaddingJson,
    val orderCollectEstimatedTime: Long? = null,
    val orderDeliveryEstimatedTime: Long? = null,
    val orderStatusChangeReason: String? = null,
    val orderCollectArrivedAt: Long? = null,
    val orderCollectedAt: Long? = null,
    val hazardMessage: String? = null,
    val shouldShowRAFTile: Boolean,
    val referrerBonus: Long,
    val orderCancellationError: OrderCancellationErrorJson? = null,
    val connectionError: Boolean,
)
