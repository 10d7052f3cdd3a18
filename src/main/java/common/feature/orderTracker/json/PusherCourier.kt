/*
 * Describes the courier data the order tracker reads, with location the only nullable field.
 */
package common.feature.orderTracker.json

import common.json.CoordinatesJson
import common.json.JobJson

interface PusherCourier {
    val id: String
    val jobs: List<JobJson>
    val joinDate: Long
    val location: CoordinatesJson?
    val name: String
    val totalDeliveries: Int
}
