package ca.lorsazo.customer.features.menuitem.ui

import common.feature.menuitem.state.MenuItemButtonState
import common.feature.menuitem.state.MenuItemState

internal object ButtonStateSelector : (MenuItemState) -> MenuItemButtonState {
    /**
     * Projects the button state out of any MenuItemState, loaded or not.
     */
    override operator fun invoke(it: MenuItemState): MenuItemButtonState = it.buttonState
}
