/*
 * Decodes a pusher payload announcing that a courier was assigned to an order, carrying the
 * courier fields required by PusherCourier; toModel turns it into the OrderAssigned tracker event.
 */
package common.feature.orderTracker.json.pusher

import common.feature.orderTracker.model.OrderTrackerEvent
import common.json.CoordinatesJson
import common.json.JobJson
import common.json.toModel
import kotlinx.serialization.Serializable

@Serializable
internal data class OrderAssignedJson(
    val orderNumber: Int,
    override val id: String,
    override val name: String,
    override val totalDeliveries: Int,
    override val joinDate: Long,
    override val location: CoordinatesJson?,
    override val jobs: List<JobJson>,
) : PusherCourier {

    /**
     * Renames id to courierId, leaves coordinates null when location is absent, and converts each
     * job in order, so an empty jobs list yields an empty list.
     */
    fun toModel(): OrderTrackerEvent.OrderAssigned {
        return OrderTrackerEvent.OrderAssigned(
            courierId = id,
            name = name,
            totalDeliveries = totalDeliveries,
            joinDate = joinDate,
            coordinates = location?.toModel(),
            jobs = jobs.map { it.toModel() },
        )
    }
}
