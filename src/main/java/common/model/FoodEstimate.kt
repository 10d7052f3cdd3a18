/*
 * Holds a lower and an upper estimated time as plain integers.
 */
package common.model

data class FoodEstimate(
        val minEstimatedTime: Int,
        val maxEstimatedTime: Int
)
