/*
 * Models the quantity selector's display state. Hidden and Disabled fix the quantity at Minimum
 * and differ only in visibility. Regular is the only state that carries a chosen quantity, and the
 * only one that is enabled.
 */
package common.feature.menuitem.state

sealed class MenuItemQuantitySelectorState {

    abstract val quantity: MenuItemQuantity
    abstract val visible: Boolean
    abstract val enabled: Boolean

    object Hidden : MenuItemQuantitySelectorState() {
        override val quantity = MenuItemQuantity.Minimum
        override val visible = false
        override val enabled = false
    }

    object Disabled : MenuItemQuantitySelectorState() {
        override val quantity = MenuItemQuantity.Minimum
        override val visible = true
        override val enabled = false
    }

    /**
     * Regular is a data class, so equality relies on MenuItemQuantity's value-based equals.
     */
    data class Regular(
        override val quantity: MenuItemQuantity,
    ) : MenuItemQuantitySelectorState() {

        override val visible = true
        override val enabled = true
    }
}
