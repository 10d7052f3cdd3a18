package common.feature.menuitem.state

import common.datatypes.ReaktiveStateMachine

/**
 * Restates dispose and isDisposed from ReaktiveStateMachine on this type.
 */
interface MenuItemStateMachine : ReaktiveStateMachine<MenuItemState, MenuItemAction> {
    override fun dispose()

    override val isDisposed: Boolean
}
