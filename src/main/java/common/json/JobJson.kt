/*
 * Kotlinx-serializable job record for an order; a missing status field decodes as
 * JobStatusJson.UNKNOWN.
 */
package common.json

import common.feature.orderTracker.json.JobStatusJson
import kotlinx.serialization.Serializable

@Serializable
data class JobJson(
    val orderNumber: Int,
    val jobType: String,
    val status: JobStatusJson = JobStatusJson.UNKNOWN,
    val updatedTime: Long,
    val address: CoordinatesJson,
    val isWaiting: Boolean,
) {
}
