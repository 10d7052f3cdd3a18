/*
 * Holds one customization group: its options, the min and max selection bounds, a locked flag and
 * a list of selections. Each new Group gets its own empty list, but copy() reuses the same list.
 */
package ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary

import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState

data class Group(
    val id: String,
    val name: String,
    val min: Int = 0,
    val max: Int,
    val options: List<Options>,
    val locked: Boolean = false,
    val groupSelection: MutableList<MenuItemState> = arrayListOf()
)
