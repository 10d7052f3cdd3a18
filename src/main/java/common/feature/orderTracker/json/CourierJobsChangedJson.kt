/*
 * Turns a serialized courier-jobs-changed payload into the order tracker's domain event,
 * converting the optional location and each job through their own toModel functions.
 */
package common.feature.orderTracker.json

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
    override val jobs: List<JobJson>,
): PusherCourier {
    /**
     * A null location gives null coordinates, and jobs keep their order, so an empty list stays
     * empty.
     */
    fun toModel(): OrderTrackerEvent.CourierJobsChanged {
        return OrderTrackerEvent.CourierJobsChanged(
            id = id,
            name = name,
            totalDeliveries = totalDeliveries,
            joinDate = joinDate,
            coordinates = location?.toModel(),
            jobs = jobs.map { it.toModel() },
        )
    }
}
