/*
 * Extension functions that total, check, look up, apply and clear the option selections of a Group
 * against its min and max bounds. Selection state lives in two places: each option's userSelection
 * and the group's groupSelection list. handleUserSelection sends a MenuItemState to the option
 * with the matching id, and removePrevSelections clears both stores.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import android.util.Log

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState

fun Group.validateQuantity() {
    var totalQty = 0
    options.forEach {
        // Only selected options count here, and a selected option with a null quantity adds 0.
        val qty = if (it.userSelection.selected) it.userSelection.quantity ?: 0 else 0
        totalQty += qty
    }
    // An out-of-range total is only logged; nothing is thrown and no state changes.
    if (totalQty > max || totalQty < min) {
        Log.d("MenuItem", "Invalid quantity for group " + name)
    }
}

fun Group.prepareUserSelection(callback: (Options) -> Unit) {
    options.forEach {
        callback(it)
    }
}

fun Group.groupMaxReached(): Boolean {
    return options.sumOf {
        // Unlike validateQuantity, a non-null quantity counts even when the option is not
        // selected, and a selected option with a null quantity counts as 1. With quantities 2 and
        // null-selected and max 3, the sum is 3, so this returns true.
        it.userSelection.quantity ?: if (it.userSelection.selected) 1 else 0
    } >= this.max
}

fun Group.findOption(optionId: String): Options? = this.options.firstOrNull {
    it.id == optionId
}

fun Group.removePrevSelections() {
    groupSelection.forEach { groupItemSelected ->
        val menuItemState = findOption(groupItemSelected.optionId)
        menuItemState?.userSelection?.let {
            if (it.selected) {
                it.selected = false
                menuItemState.resetUserSelection()
            }
        }
    }
    groupSelection.clear()
}

fun Group.isRequired(): Boolean {
    return min > 0
}

fun Group.handleUserSelection(menuItemState: MenuItemState): Options? {
    val option = findOption(menuItemState.optionId)
    if (option != null) {
        option.handleSelection(
            menuItemState
        )
    }
    // Returns null, having changed nothing, when no option has the state's optionId.
    return option
}

fun Group.removeSelectedItemCount(
    option: Options,
    totalSelectionRequired: Int,
): Int {
    // An optional group (min 0) leaves the remaining required count as it is.
    return if (min == 0) {
        totalSelectionRequired
    } else {
        val selectedItemCount = option.userSelection.quantity ?: 1
        val updatedCount = totalSelectionRequired - selectedItemCount
        // A null quantity counts as one, and the result never goes below 0. With 3 still required
        // and a quantity of 5, the result is 0, not -2.
        if (updatedCount < 0) 0 else updatedCount
    }
}
