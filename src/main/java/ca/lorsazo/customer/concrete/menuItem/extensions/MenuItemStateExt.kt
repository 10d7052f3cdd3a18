/*
 * Builds and compares MenuItemState values for the menu list. Three getMenuItemState overloads
 * build a state from a domain group and option, from API models, or from an adapter sub-option
 * with values chosen by the caller. areDistinct tells whether two states refer to different
 * options.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.api.menuItem.model.MenuItemGroup
import ca.lorsazo.customer.api.menuItem.model.MenuItemOptions
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState
import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews

internal fun MenuItemState?.areDistinct(other: MenuItemState): Boolean {
    // A null receiver counts as distinct. Only groupId, optionId and optionName are compared, so a
    // change in quantity, checked or position alone gives false.
    return this == null ||
            !(this.groupId == other.groupId &&
                    this.optionId == other.optionId &&
                    this.optionName == other.optionName)
}

/**
 * Quantity comes from the computed userSelection. Both group-based overloads mark the state
 * checked and map the sub-option type to ListItemViews by enum name, and valueOf throws if no
 * constant has that name.
 */
fun getMenuItemState(
    group: Group,
    position: Int,
    option: Options
): MenuItemState = MenuItemState(
    groupId = group.id,
    optionId = option.id,
    maxSelection = option.max,
    quantity = option.userSelection.quantity,
    checked = true,
    viewType = group.max.getSubOptionType(option.max, group.isRequired())
        .let { ListItemViews.valueOf(it.name) },
    optionName = option.name,
    position = position
)


/**
 * Quantity is the raw API selection, which may be null.
 */
fun getMenuItemState(
    group: MenuItemGroup,
    position: Int,
    option: MenuItemOptions
): MenuItemState = MenuItemState(
    groupId = group.id,
    optionId = option.id,
    maxSelection = option.max,
    quantity = option.selection,
    checked = true,
    viewType = group.max.getSubOptionType(option.max, group.isRequired())
        .let { ListItemViews.valueOf(it.name) },
    optionName = option.name,
    position = position
)

fun getMenuItemState(
    option: MenuItemsAdapter.CustomizationSubOptions,
    adapterPosition: Int,
    selected: Boolean,
    qty: Int?,
    viewType: ListItemViews
): MenuItemState =
    MenuItemState(
        groupId = option.option.groupId,
        optionId = option.option.id,
        maxSelection = option.option.max,
        optionName = option.option.name,
        position = adapterPosition,
        checked = selected,
        quantity = qty,
        viewType = viewType
    )
