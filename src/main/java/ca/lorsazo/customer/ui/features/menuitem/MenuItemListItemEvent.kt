/*
 * Models the events a menu item's list rows can raise: option changes keyed by their group, steps
 * to the item's quantity, and edits or focus changes of the special-instructions text.
 */
package ca.lorsazo.customer.ui.features.menuitem

import common.feature.menuitem.state.MenuItemOptionState

sealed class MenuItemListItemEvent {
    data class Check(val groupId: String, val option: MenuItemOptionState) : MenuItemListItemEvent()
    data class Uncheck(val groupId: String, val option: MenuItemOptionState) : MenuItemListItemEvent()
    data class Select(val groupId: String, val option: MenuItemOptionState) : MenuItemListItemEvent()
    data class UpdateOptionQuantity(val groupId: String, val option: MenuItemOptionState, val quantity: Int) : MenuItemListItemEvent()
    /**
     * Quantity steps carry no data, so one shared object serves for each.
     */
    object IncreaseQuantity : MenuItemListItemEvent()
    object DecreaseQuantity : MenuItemListItemEvent()
    data class UpdateSpecialInstructions(val value: String) : MenuItemListItemEvent()
    data class SpecialInstructionsFocus(val isFocuesed: Boolean) : MenuItemListItemEvent()
}
