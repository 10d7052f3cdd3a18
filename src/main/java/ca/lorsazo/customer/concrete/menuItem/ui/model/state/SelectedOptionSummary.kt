/*
 * Groups the chosen options with their summed price and a count of required selections; equality
 * compares the list contents.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model.state

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.SelectedOption

data class SelectedOptionSummary(
    val selectedOptions: MutableList<SelectedOption>,
    val totalSelectedOptionsPrice: Int,
    val noOfSelectionRequired: Int
)
