/*
 * Appends category header and quantity rows to a mutable list of adapter items, finds and flags
 * headers by group id, and derives the save button state from per-requirement selection info.
 * Headers are looked up by id, which addCategoryHeaders sets to the group id, so updateGroupHeader
 * only affects a header already added for that group. The save button state combines the remaining
 * required selection count, the total price and the rendered positions of headers that still need
 * quantity at the current nesting level.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions.builders

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.extensions.RequirementSelectionInfo
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.MenuItemCategoriesState
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState

/**
 * Adds category headers to the adapter.
 * @param group contains details about the group needed to be shown on the list
 * @param hasError if the group header should show an error
 * @param disabled if group item is disabled
 * @param currentNestingLevel the nesting level of the list
 */
internal fun MutableList<MenuItemsAdapter>.addCategoryHeaders(
    group: Group,
    hasError: Boolean,
    disabled: Boolean,
    currentNestingLevel: Int
) {
    // singleOption and childCount both come from the size of group.options, and id and groupId
    // both hold the group id that getGroupHeader matches on.
    add(
        MenuItemsAdapter.CategoryHeader(
            id = group.id,
            groupId = group.id,
            categoryTitle = group.name,
            maxSelection = group.max,
            minSelection = group.min,
            group = group,
            singleOption = group.options.size == 1,
            disabled = disabled,
            childCount = group.options.size,
            hasError = hasError,
            nestingLevel = currentNestingLevel
        ))
}

internal fun MutableList<MenuItemsAdapter>.addQuantityInstructions(
    option: Options,
    disabled: Boolean,
    menuItemCategoriesState: MenuItemCategoriesState?
) {
    // A null quantity shows as 1. The free item flag and the order total both come from
    // freeItemModel, so both are absent when the categories state or its free item model is null.
    add(
        MenuItemsAdapter.QuantityInstructions(
        quantity = option.userSelection.quantity ?: 1,
        allowsSpecialInstructions = option.userSelection.allowsSpecialInstructions,
        specialInstructions = option.userSelection.specialInstructions,
        maxQuantity = option.max,
        isFreeItem = menuItemCategoriesState?.freeItemModel != null,
        orderTotalRequired = menuItemCategoriesState?.freeItemModel?.orderTotalRequired,
        disabled = disabled
    ))
}

internal fun List<MenuItemsAdapter>.getGroupHeader(groupId: String): MenuItemsAdapter.CategoryHeader? {
    // Returns the first matching header, so with duplicate ids later headers are never found;
    // returns null when none matches.
    return this.firstOrNull { it is MenuItemsAdapter.CategoryHeader && it.id == groupId } as? MenuItemsAdapter.CategoryHeader
}

internal fun Map<String, RequirementSelectionInfo>.prepareSaveButtonState(
    menuItemCategoriesState: MenuItemCategoriesState?,
    addToCartClicked: Boolean,
    nothingSelected: Boolean,
    totalSelectionRequired: Int,
    totalPrice: Long,
    currentNestingLevel: Int
): SaveButtonState {
    // Positions are gathered only after add to cart was clicked, and only from entries at the
    // current nesting level that still need a quantity above zero; the map keys are ignored.
    val errorPositions = if (addToCartClicked) {
        filterValues { it.nestingLevel == currentNestingLevel && it.needToAddQuantity > 0 }
            .map { it.value.categoryHeaderRenderedPosition }
    } else {
        mutableListOf()
    }

    // Branch order matters. With nothingSelected true and 2 required, only 2 shows in the center.
    // With 0 required, only the price shows, whatever nothingSelected is. Otherwise, say 1
    // required and price 1299, the start text shows 1 and the end text shows 1299.
    return when {
        // show required selection button state
        nothingSelected && totalSelectionRequired != 0 -> {
            SaveButtonState(
                menuItemCategoriesState = menuItemCategoriesState,
                centerText = totalSelectionRequired,
                scrollToOnError = errorPositions.toMutableList(),
                stillRequiresSelection = true
            )
        }
        // nothing left to select, show the price
        totalSelectionRequired == 0 -> {
            SaveButtonState(
                menuItemCategoriesState = menuItemCategoriesState,
                endText = totalPrice,
                scrollToOnError = errorPositions.toMutableList(),
                stillRequiresSelection = false
            )
        }
        // show remaining selections together with the price
        else -> {
            SaveButtonState(
                menuItemCategoriesState = menuItemCategoriesState,
                startText = totalSelectionRequired,
                endText = totalPrice,
                scrollToOnError = errorPositions.toMutableList(),
                stillRequiresSelection = true
            )
        }
    }
}

internal fun MutableList<MenuItemsAdapter>.updateGroupHeader(customization: Group, hasError: Boolean) {
    val groupHeader = getGroupHeader(customization.id)
    // Changes the header in place; nothing happens when no header with this group id is in the
    // list.
    groupHeader?.hasError = hasError
}
