/*
 * Describes a courier with its jobs, delivery zone ids and joining DateTime; location defaults to
 * null.
 */
package common.model

import com.soywiz.klock.DateTime

data class Courier(
    val id: String,
    val name: String,
    val totalDeliveries: Int,
    val joiningDate: DateTime,
    val location: Coordinates? = null,
    val jobs: List<Job>,
    val deliveryZoneIds: List<String>
)
