/*
 * Wraps a single Int points amount in a data class value.
 */
package common.model

data class RedemptionOption(
    val points: Int
)
