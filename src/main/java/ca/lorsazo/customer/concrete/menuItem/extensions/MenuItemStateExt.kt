package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.api.menuItem.model.MenuItemGroup
import ca.lorsazo.customer.api.menuItem.model.MenuItemOptions
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState
import ca.lorsazo.customer.uikit.pie.listitems.ListItemViews

/**
 * A null receiver always counts as distinct. Otherwise only groupId, optionId and optionName are
 * compared, so a change of position or selection alone is not distinct.
 */
internal fun MenuItemState?.areDistinct(other: MenuItemState): Boolean {
    return this == null ||
            !(this.groupId == other.groupId &&
                    this.optionId == other.optionId &&
                    this.optionName == other.optionName)
}

/**
 * The view type is matched to ListItemViews by enum name, and valueOf throws
 * IllegalArgumentException if no constant has that name. isParentSelected is always true here.
 */
fun getMenuItemState(
    group: Group,
    position: Int,
    option: Options
): MenuItemState = MenuItemState(
    groupId = group.id,
    optionId = option.id,
    maxGroupId = option.max,
    maxOptionSelected = option.userSelection.quantity,
    isParentSelected = true,
    menuItemViewType = getSubOptionType(group.max, option.max, group.isRequired())
        .let { ListItemViews.valueOf(it.name) },
    optionName = option.name,
    itemPosition = position
)


/**
 * Unlike the Group overload, maxOptionSelected takes the raw selection, which may be null.
 */
fun getMenuItemState(
    group: MenuItemGroup,
    position: Int,
    option: MenuItemOptions
): MenuItemState = MenuItemState(
    groupId = group.id,
    optionId = option.id,
    maxGroupId = option.max,
    maxOptionSelected = option.selection,
    isParentSelected = true,
    menuItemViewType = getSubOptionType(group.max, option.max, group.isRequired())
        .let { ListItemViews.valueOf(it.name) },
    optionName = option.name,
    itemPosition = position
)

/**
 * Parent selection, max and view type come from the caller rather than from the option.
 */
fun getMenuItemState(
    option: MenuItemsAdapter.CustomizationSubOptions,
    adapterPosition: Int,
    selected: Boolean,
    maxValue: Int?,
    viewType: ListItemViews
): MenuItemState =
    MenuItemState(
        groupId = option.option.groupId,
        optionId = option.option.id,
        maxGroupId = option.option.max,
        optionName = option.option.name,
        itemPosition = adapterPosition,
        isParentSelected = selected,
        maxOptionSelected = maxValue,
        menuItemViewType = viewType
    )
