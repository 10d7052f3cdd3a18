/*
 * Holds a serializable courier-assignment payload that satisfies PusherCourier and turns it into
 * an OrderTrackerEvent.OrderAssigned domain event.
 */
package common.json

import common.services.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
data class OrderAssignedJson(
    val orderNumber: Int,
    override val id: String,
    override val name: String,
    override val totalDeliveries: Int,
    override val joinDate: Long,
    override val location: CoordinatesJson? = null,
    override val jobs: List<JobJson>
): PusherCourier {
    /**
     * The id becomes courierId, a null location stays a null courierLocation, and jobs keep their
     * order, each converted by its own toModel.
     */
    fun toModel(): OrderTrackerEvent.OrderAssigned {
        return OrderTrackerEvent.OrderAssigned(
            courierId = id,
            name = name,
            totalDeliveries = totalDeliveries,
            joinDate = joinDate,
            courierLocation = location?.toModel(),
            jobs = jobs.map { it.toModel() }
        )
    }
}
