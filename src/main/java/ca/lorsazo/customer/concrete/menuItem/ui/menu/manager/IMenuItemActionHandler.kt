package ca.lorsazo.customer.concrete.menuItem.ui.menu.manager

import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemAction

/**
 * Each handler mutates the menu Options it was built with in place. The returned Boolean says
 * whether observers should be told that state changed; MenuDataManager emits on
 * menuItemActionEvents only when it is true.
 */
interface IMenuItemActionHandler {
    /**
     * Updates the option qty and min requirement state if the group not at max capacity
     *
     * @param itemAction the current option that the qty is incremented on
     */
    fun handleIncreaseQuantity(itemAction: MenuItemAction.IncreaseQuantity): Boolean

    /**
     * Updates the option qty and min requirement state
     *
     * @param itemAction the current option that the qty is decremented on
     */
    fun handleDecreaseQuantity(itemAction: MenuItemAction.DecreaseQuantity): Boolean

    /**
     * Updates the option qty and min requirement state
     *
     * @param itemAction the current option that the state is updated on
     */
    fun handleSelectOption(itemAction: MenuItemAction.SelectOption): Boolean

    /**
     * Updates the checkbox option qty and selected states if the group not at max capacity
     *
     * @param itemAction the current checkbox option that the qty its setting will be 1
     */
    fun handleCheckOption(itemAction: MenuItemAction.CheckOption): Boolean


    /**
     * Updates the checkbox option qty and selected state to 0 and false accordingly
     *
     * @param itemAction the current option on which the state is updated
     */
    fun handleUncheckOption(itemAction: MenuItemAction.UncheckOption): Boolean
    /**
     * Updates total quantity if the line item and updates the field to menu response
     *
     * @param itemAction the current line item on which quantity changed
     */
    fun handleMenuItemQuantityUpdated(itemAction: MenuItemAction.MenuItemQuantity): Boolean

    /**
     * Updates user's special instructions to menu response if there is any
     *
     * @param itemAction the current line item
     */
    fun handleSpecialInstructionsUpdated(itemAction: MenuItemAction.AddSpecialInstruction): Boolean
}
