/*
 * Decodes a job-status payload and converts it to an OrderTrackerEvent.JobStatusChanged model.
 */
package common.feature.orderTracker.json.pusher

import common.feature.orderTracker.json.JobStatusJson
import common.feature.orderTracker.model.OrderTrackerEvent
import common.json.CoordinatesJson
import common.json.JobJson
import common.json.toModel
import common.model.JobType
import kotlinx.serialization.Serializable

/**
 * jobStatus falls back to UNKNOWN when the key is absent; every other property has no default, so
 * it must be present for decoding to succeed.
 */
@Serializable
data class JobStatusChangedJson(
    val courierId: String,
    val orderNumber: Int,
    val jobType: String,
    val jobStatus: JobStatusJson = JobStatusJson.UNKNOWN,
    val updatedTime: Long,
    val address: CoordinatesJson,
    val jobs: List<JobJson>
) {
    /**
     * The jobType string is parsed by JobType.from, and address becomes coordinates. The jobs list
     * is mapped element by element in order, so an empty list yields an empty list.
     */
    fun toModel() = OrderTrackerEvent.JobStatusChanged(
        orderNumber = orderNumber,
        courierId = courierId,
        type = JobType.from(jobType),
        status = jobStatus.toModel(),
        updatedTime = updatedTime,
        coordinates = address.toModel(),
        jobs = jobs.map { it.toModel() }
    )
}
