/*
 * Deserializes an order-assigned message and turns it into the OrderAssigned domain event; its
 * courier fields implement PusherCourier.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.OrderTrackerEvent
import common.json.CoordinatesJson
import common.json.JobJson
import common.json.toModel
import kotlinx.serialization.Serializable

@Serializable
data class OrderAssignedJson(
    val orderNumber: Int,
    override val id: String,
    override val name: String,
    override val totalDeliveries: Int,
    override val joinDate: Long,
    override val location: CoordinatesJson?,
    override val jobs: List<JobJson>
) : PusherCourier {

    /**
     * orderNumber is left out of the event, a null location stays null, and the jobs keep their
     * list order.
     */
    fun toModel(): OrderTrackerEvent.OrderAssigned {
        return OrderTrackerEvent.OrderAssigned(
            id,
            name,
            totalDeliveries,
            joinDate,
            location?.toModel(),
            jobs.map(JobJson::toModel)
        )
    }
}
