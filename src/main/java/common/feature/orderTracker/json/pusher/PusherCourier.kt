/*
 * Read-only view of courier data in push payloads: jobs, location, deliveries and identity.
 */
package common.feature.orderTracker.json.pusher

import common.json.CoordinatesJson
import common.json.JobJson

interface PusherCourier {
    val jobs: List<JobJson>
    val joinDate: Long
    val name: String
    val location: CoordinatesJson?
    val totalDeliveries: Int
    val id: String
}
