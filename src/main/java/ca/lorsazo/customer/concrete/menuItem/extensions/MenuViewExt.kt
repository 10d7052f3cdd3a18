/*
 * Helpers for the menu item screen that drive its MotionLayout, find a category header's row span
 * in the adapter list, and turn a SaveButtonState into the button's start, center and end texts.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import android.content.Context
import androidx.constraintlayout.motion.widget.MotionLayout
import ca.lorsazo.customer.concrete.menuItem.ui.menu.adapter.MenuItemsAdapter
import ca.lorsazo.customer.concrete.menuItem.ui.menu.viewModel.MenuItemCategoriesState
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.SaveButtonState
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.noOfSelectionRequiredText
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import kotlin.math.max

/**
 * The duration is set before the transition starts, so this run uses 400.
 */
fun MotionLayout.endTransition() {
    this.setTransitionDuration(400)
    this.transitionToEnd()
}

/**
 * With non-empty positions, walks the category headers in order and returns (first position, rows
 * rendered so far) at the first header whose following row index is missing from positions. For
 * example, headers at 0 (2 children) and 3 (1 child) with positions [3] give (3, 5). If no header
 * stops the walk, returns the index and child count of the header whose id is groupId, or null
 * when none matches.
 */
fun List<MenuItemsAdapter>.findGroup(
    groupId: String, positions: List<Int>? = null
): Pair<Int, Int>? {
    if (positions != null && positions.isNotEmpty()) {
        // Running count of rendered rows: each header plus its children
        var renderedCount = 0
        this.filterIsInstance<MenuItemsAdapter.CategoryHeader>().onEach { categoryHeader ->
            renderedCount += categoryHeader.childCount + 1
            if (!positions.contains(this.indexOf(categoryHeader) + categoryHeader.childCount + 1)) {
                return Pair(positions.first(), max(renderedCount, categoryHeader.childCount))
            }
        }
    }

    this.filterIsInstance<MenuItemsAdapter.CategoryHeader>().find { it.id == groupId }
        ?.let { gHeader ->
            return Pair(this.indexOf(gHeader), gHeader.childCount)
        } ?: return null
}

/**
 * Sold out takes priority over everything else. Otherwise a start or end text fills the sides and
 * leaves the center empty, and only when both are null does centerText fill the middle.
 */
fun Context.saveButtonState(state: SaveButtonState, isOnNestedScreen: Boolean): Triple<String, String, String> {
        var startText = ""
        val description: String
        val endText: String
        if (state.soldOut) {
            description = getString(R.string.button_sold_out_item_result)
            endText = ""
        } else if (state.startText != null || state.endText != null) {
            startText = if (state.startText == null) {
                if (state.menuItemCategoriesState is MenuItemCategoriesState.UpdateItem || isOnNestedScreen) {
                    getString(R.string.save_changes)
                } else getString(R.string.add_to_cart)
            } else noOfSelectionRequiredText(state.startText)

            endText = (state.endText ?: 0L).formatCentsToDollars()
            description = ""
        } else {
            description = noOfSelectionRequiredText(state.centerText)
            endText = ""
        }

        return Triple(startText, description, endText)
}

fun MotionLayout.setStateCollapsedTransition(updateState: Boolean = false) {
    if (updateState) {
        this.setTransition(
            ca.lorsazo.customer.menu.item.concrete.R.id.expanded,
            ca.lorsazo.customer.menu.item.concrete.R.id.collapsed
        )
    }
}
