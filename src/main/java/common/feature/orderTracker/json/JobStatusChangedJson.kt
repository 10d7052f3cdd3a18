/*
 * Holds the decoded form of a job-status change message and turns it into the domain event,
 * mapping the job type string, status, address and job list to their model types.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.OrderTrackerEvent
import common.json.CoordinatesJson
import common.json.JobJson
import common.json.toModel
import common.model.JobType
import kotlinx.serialization.Serializable

@Serializable
data class JobStatusChangedJson(
    val courierId: String,
    val orderNumber: Int,
    val jobType: String,
    val jobStatus: JobStatusJson,
    val updatedTime: Long,
    val address: CoordinatesJson,
    val jobs: List<JobJson>
) {
    /**
     * Builds the event field by field: the address becomes its coordinates and each job is
     * converted in list order.
     */
    fun toModel(): OrderTrackerEvent.JobStatusChanged {
        return OrderTrackerEvent.JobStatusChanged(
            orderNumber = orderNumber,
            courierId = courierId,
            type = JobType.from(jobType),
            status = jobStatus.toModel(),
            updatedTime = updatedTime,
            coordinates = address.toModel(),
            jobs = jobs.map { it.toModel() }
        )
    }
}
