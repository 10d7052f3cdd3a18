/*
 * Maps an assigned courier JSON payload, carrying an id and a name, to the `AssignedCourier`
 * model.
 */
package common.feature.orderTracker.json

import common.feature.orderTracker.model.AssignedCourier

import kotlinx.serialization.Serializable

@Serializable
data class AssignedCourierJson(
    val courierId: String,
    val name: String,
) {
    fun toModel(): AssignedCourier {
        return AssignedCourier(
            courierId = courierId,
            name = name
        )
    }
}
