/*
 * Holds one option row's data, keyed by groupId and optionId.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model.state

import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews

/**
 * position and quantity are var, so changing them changes this data class's equals and hashCode.
 */
data class MenuItemState(
    val groupId: String,
    val optionId: String,
    var position: Int,
    val maxSelection: Int?,
    var quantity: Int? = null,
    val checked: Boolean,
    val viewType: ListItemViews,
    val optionName: String?
)
