/*
 * Turns a decoded JobJson into a Job by mapping its jobType and status strings to enum values
 * through safeLookup.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object JobJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class JobJson(
        val orderNumber: Int,
        val jobType: String,
        val status: String,
        val updatedTime: Long,
        val address: Location,
        val isWaiting: Boolean
    )

    @FromJson
    fun fromJson(json: JobJson): Job {
        /**
         * Per JobType.safeLookup, an unrecognized jobType string becomes DELIVER instead of
         * failing the parse.
         */
        return Job(json.orderNumber, JobType.safeLookup(json.jobType), Status.safeLookup(json.status), json.updatedTime, json.address, json.isWaiting)
    }
}
