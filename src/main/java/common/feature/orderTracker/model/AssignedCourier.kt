/*
 * Immutable value pairing a courier id string with a name string.
 */
package common.feature.orderTracker.model

data class AssignedCourier(
    val courierId: String,
    val name: String,
)
