/*
 * Holds a courier's job-change payload and turns it into the tracker's CourierJobsChanged event.
 */
package common.feature.orderTracker.json.pusher

import common.feature.orderTracker.model.OrderTrackerEvent
import common.json.CoordinatesJson
import common.json.JobJson
import common.json.toModel
import kotlinx.serialization.Serializable

@Serializable
data class CourierJobsChangedJson(
    override val id: String,
    override val name: String,
    override val totalDeliveries: Int,
    override val joinDate: Long,
    override val location: CoordinatesJson?,
    override val jobs: List<JobJson>
) : PusherCourier {
    /**
     * Arguments are passed by position, so their order must match the event's constructor. A null
     * location stays null, and each job is converted one by one.
     */
    fun toModel(): OrderTrackerEvent.CourierJobsChanged {
        return OrderTrackerEvent.CourierJobsChanged(
            id,
            name,
            totalDeliveries,
            joinDate,
            location?.toModel(),
            jobs.map { it.toModel() }
        )
    }
}
