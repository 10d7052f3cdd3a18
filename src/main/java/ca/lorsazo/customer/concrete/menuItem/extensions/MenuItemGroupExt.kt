/*
 * Converts an API MenuItemGroup into a domain Group and builds one MenuItemState for each option.
 */
package ca.lorsazo.customer.concrete.menuItem.extensions

import ca.lorsazo.customer.api.menuItem.model.MenuItemGroup
import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Group
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemState

fun MenuItemGroup.isRequired(): Boolean {
    return min > 0
}

fun MenuItemGroup.toGroup(): Group {
    val groupSelection = mutableListOf<MenuItemState>()

    options.forEach {
        // Every state is built with position 0, whatever the option's place in the list.
        groupSelection.add(
            getMenuItemState(
                group = this,
                position = 0, it
            )
        )
    }

    // A null max becomes 99.
    return Group(
        id,
        name,
        min,
        max ?: 99,
        options.map { it.toOptions() },
        groupSelection = groupSelection
    )
}
