/*
 * Serializable courier jobs-changed payload implementing PusherCourier, which toModel turns into
 * an OrderTrackerEvent.CourierJobsChanged event.
 */
package common.json

import common.services.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
data class CourierJobsChangedJson(
    override val id: String,
    override val name: String,
    override val totalDeliveries: Int,
    override val joinDate: Long,
    override val location: CoordinatesJson? = null,
    override val jobs: List<JobJson>
) : PusherCourier {
    fun toModel() = OrderTrackerEvent.CourierJobsChanged(
        id,
        name,
        totalDeliveries,
        joinDate,
        location?.toModel(),
        jobs.map { it.toModel() }
    )
}
