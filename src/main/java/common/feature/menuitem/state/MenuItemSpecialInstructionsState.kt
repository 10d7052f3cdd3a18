/*
 * Regular holds the entered instructions text, while Disabled and Gone carry no text.
 */
package common.feature.menuitem.state

sealed class MenuItemSpecialInstructionsState {

    data class Regular(val data: String = "") : MenuItemSpecialInstructionsState()

    object Disabled : MenuItemSpecialInstructionsState()

    object Gone : MenuItemSpecialInstructionsState()
}
