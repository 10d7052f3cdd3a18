/*
 * Pairs a saving category with an integer amount.
 */
package common.model

data class Saving(
    val type: SavingType,
    val amount: Int,
)
