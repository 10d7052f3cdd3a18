/*
 * Holds the display state of one option: the model option's id, name, price modifier and
 * availability, plus a name the formatter has already formatted.
 */
package common.feature.menuitem.state

import common.feature.menuitem.model.MenuItemOption

data class MenuItemOptionState(
    val id: String,
    val name: String,
    val formattedName: String,
    val centsPriceModifier: Int,
    val available: Boolean
) {
    constructor(menuItemOption: MenuItemOption, formattedName: String) : this(
        id = menuItemOption.id,
        name = menuItemOption.name,
        formattedName = formattedName,
        centsPriceModifier = menuItemOption.centsPriceModifier,
        available = menuItemOption.available
    )
}
