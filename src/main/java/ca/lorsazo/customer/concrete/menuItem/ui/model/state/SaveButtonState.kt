/*
 * Holds the values a save button is drawn from; as a data class, two states are equal only when
 * every field matches.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model.state

import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.MenuItemCategoriesState

data class SaveButtonState(
    val menuItemCategoriesState: MenuItemCategoriesState?,
    val startText: Int? = null,
    val centerText: Int? = null,
    val endText: Long? = null,
    val scrollToOnError: MutableList<Int>? = mutableListOf(),
    val soldOut: Boolean = false,
    val stillRequiresSelection: Boolean = false
)
