/*
 * Serializable courier assignment payload whose toModel passes both fields into AssignedCourier.
 */
package common.json

import common.model.AssignedCourier
import kotlinx.serialization.Serializable

@Serializable
data class AssignedCourierJson(
    val courierId: String,
    val name: String
) {
    fun toModel() = AssignedCourier(courierId, name)
}
