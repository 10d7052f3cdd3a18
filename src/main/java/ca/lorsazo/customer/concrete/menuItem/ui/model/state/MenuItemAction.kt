/*
 * Sealed set of user actions on a menu item. The option and quantity actions carry the affected
 * MenuItemState, and the rest carry a string, a flag or a count. Being sealed, a when over these
 * actions can cover every case.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.model.state

sealed class MenuItemAction {

    /**
     * isSelectionRequired is false unless the sender sets it.
     */
    data class SelectOption(
        val menuItemState: MenuItemState,
        val isSelectionRequired: Boolean = false
    ) : MenuItemAction()

    data class CheckOption(val menuItemState: MenuItemState) : MenuItemAction()

    data class UncheckOption(val menuItemState: MenuItemState) : MenuItemAction()

    data class IncreaseQuantity(val menuItemState: MenuItemState) : MenuItemAction()

    data class DecreaseQuantity(val menuItemState: MenuItemState) : MenuItemAction()

    data class AddSpecialInstruction(val specialInstruction: String) : MenuItemAction()

    data class OnSubItemClick(val optionId: String) : MenuItemAction()

    data class SpecialInstructionClick(val hasFocus: Boolean) : MenuItemAction()

    data class MenuItemQuantity(val quantity: Int) : MenuItemAction()
}
