/*
 * Holds a chosen option's name and integer price, and whether it was required.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary

data class SelectedOption(
    val name: String,
    val price: Int,
    val required: Boolean = false
)
