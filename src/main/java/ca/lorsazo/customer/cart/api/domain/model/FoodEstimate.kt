/*
 * Holds a minimum and a maximum estimated time as longs.
 */
package ca.lorsazo.customer.cart.api.domain.model

data class FoodEstimate(
    val minEstimatedTime: Long,
    val maxEstimatedTime: Long,
)
