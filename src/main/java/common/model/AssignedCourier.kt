/*
 * Holds a courier's id and name as an immutable value with structural equality.
 */
package common.model

data class AssignedCourier(
    val courierId: String,
    val name: String
)
