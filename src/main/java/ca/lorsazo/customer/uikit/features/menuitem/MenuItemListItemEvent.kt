/*
 * Defines the closed set of events a menu item list emits: option choices keyed by group id,
 * quantity steps, and special-instruction edits and focus changes. Handlers can match them
 * exhaustively with when.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import common.feature.menuitem.state.MenuItemOptionState

sealed class MenuItemListItemEvent {
    data class Select(
        val groupId: String,
        val option: MenuItemOptionState,
    ) : MenuItemListItemEvent()

    data class Check(
        val groupId: String,
        val option: MenuItemOptionState,
    ) : MenuItemListItemEvent()

    /**
     * The quantity is passed through as given; nothing here checks its range.
     */
    data class UpdateOptionQuantity(
        val groupId: String,
        val option: MenuItemOptionState,
        val quantity: Int,
    ) : MenuItemListItemEvent()

    data class Uncheck(
        val groupId: String,
        val option: MenuItemOptionState,
    ) : MenuItemListItemEvent()

    /**
     * A singleton that carries no data and is compared by identity.
     */
    object DecreaseQuantity : MenuItemListItemEvent()

    object IncreaseQuantity : MenuItemListItemEvent()

    data class UpdateSpecialInstructions(
        val value: String,
    ) : MenuItemListItemEvent()

    data class SpecialInstructionsFocus(
        val isFocuesed: Boolean,
    ) : MenuItemListItemEvent()
}
