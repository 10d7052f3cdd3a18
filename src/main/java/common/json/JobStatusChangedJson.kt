/*
 * Deserializes a job status change payload and turns it into an
 * OrderTrackerEvent.JobStatusChanged, with the nested address and every job converted through
 * their own toModel methods.
 */
package common.json

import common.model.JobStatus
import common.model.JobType
import common.services.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
data class JobStatusChangedJson(
    val courierId: String,
    val orderNumber: Int,
    val jobType: String,
    val jobStatus: String,
    val updatedTime: Long,
    val address: CoordinatesJson,
    val jobs: List<JobJson>
) {
    fun toModel(): OrderTrackerEvent.JobStatusChanged {
        return OrderTrackerEvent.JobStatusChanged(
            courierId = courierId,
            type = JobType.from(jobType),
            status = JobStatus.from(jobStatus),
            updatedTime = updatedTime,
            customerLocation = address.toModel(),
            jobs = jobs.map(JobJson::toModel)
        )
    }
}
