package ca.lorsazo.customer.features.menuitem.ui

import arrow.core.Option
import arrow.core.toOption

import common.feature.menuitem.state.MenuItemState

internal object ToolbarImageSelector : (MenuItemState) -> Option<*> {
    /**
     * A null photo becomes None, so consumers need no null checks.
     */
    override operator fun invoke(it: MenuItemState): Option<*> = it.photo.toOption()
}
