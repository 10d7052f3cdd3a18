/*
 * Declares read-only courier data, including jobs and an optional location, that implementers
 * expose.
 */
package common.json

interface PusherCourier {
    val id: String
    val joinDate: Long
    val jobs: List<JobJson>
    val location: CoordinatesJson?
    val name: String
    val totalDeliveries: Int
}
