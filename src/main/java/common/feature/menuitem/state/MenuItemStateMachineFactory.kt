package common.feature.menuitem.state

/**
 * Creates a menu item state machine starting from the given startup state.
 */
interface MenuItemStateMachineFactory {
    fun create(
        startup: MenuItemState.Startup
    ): MenuItemStateMachine
}
