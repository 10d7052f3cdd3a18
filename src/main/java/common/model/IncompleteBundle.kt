/*
 * Immutable record pairing a bundle name with its required count, percent and amount.
 */
package common.model

data class IncompleteBundle(
    val name: String,
    val required: Int,
    val percent: Int,
    val amount: Int
)
