/*
 * Snapshot of one job combining its order number, type, status, update time, location and waiting
 * flag.
 */
package common.model

import com.soywiz.klock.DateTime

data class Job(
        val orderNumber: Int,
        val type: JobType,
        val status: JobStatus,
        val updatedTime: DateTime,
        val address: Coordinates,
        val isWaiting: Boolean
)
