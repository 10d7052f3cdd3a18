package ca.lorsazo.customer.concrete.menuItem.ui.menu.manager

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.extensions.findGroup
import ca.lorsazo.customer.concrete.menuItem.extensions.getMenuItemState
import ca.lorsazo.customer.concrete.menuItem.extensions.groupMaxReached
import ca.lorsazo.customer.concrete.menuItem.extensions.handleUserSelection
import ca.lorsazo.customer.concrete.menuItem.extensions.removePrevSelections
import ca.lorsazo.customer.concrete.menuItem.extensions.resetUserSelection
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemAction

/**
 * Handles actions within the menu based on the provided [MenuItemAction] and state.
 * Return boolean value that indicates whether the current state should be updated.
 * This handler manages different types of menu actions including selecting options,
 * adjust the quantity of option [ MaxQuantity,MinQuantity], update state [Required,selection].
 *
 * @param menuResponse The current state of the menu, represented by an [Options] instance.
 * @param parentOptionId The ID of the parent option, used when managing hierarchical options.
 */

class MenuItemActionHandler(
    private val menuResponse: Options?,
    private val parentOptionId: String?
) :IMenuItemActionHandler {

    /**
     * The max check only guards the update. True is returned even at max capacity, so an event is
     * still emitted.
     */
    override fun handleIncreaseQuantity(itemAction: MenuItemAction.IncreaseQuantity): Boolean {
        menuResponse?.run {
            val mappedGroup = findGroup(itemAction.menuItemState.groupId, parentOptionId)
            mappedGroup?.run {
                if (!groupMaxReached()) {
                    handleUserSelection(itemAction.menuItemState)
                }
            }
        }
        return true
    }

    /**
     * There is no capacity check here; decreasing passes straight to handleUserSelection.
     */
    override fun handleDecreaseQuantity(itemAction: MenuItemAction.DecreaseQuantity): Boolean {
        menuResponse?.run {
            val mappedGroup = findGroup(itemAction.menuItemState.groupId, parentOptionId)
            mappedGroup?.run {
                handleUserSelection(itemAction.menuItemState)
            }
        }
        return true
    }

    override fun handleSelectOption(itemAction: MenuItemAction.SelectOption): Boolean {
        // This is set before the lookup, so the action's state is changed even if the menu or
        // group is missing.
        itemAction.menuItemState.quantity=1 // selected option qty always 1
        var selectedOptions: Options?
        menuResponse?.run {
            val mappedGroup = findGroup(itemAction.menuItemState.groupId, parentOptionId)
            mappedGroup?.run {
                // Earlier selections are cleared before the new one is applied and added to
                // groupSelection.
                removePrevSelections()
                selectedOptions = handleUserSelection(itemAction.menuItemState)
                selectedOptions?.run {
                    // Add the selected option to user selection group
                    mappedGroup.groupSelection.add(getMenuItemState(mappedGroup, itemAction.menuItemState.position, this))
                }
            }
        }
        return true
    }

    override fun handleCheckOption(itemAction: MenuItemAction.CheckOption): Boolean {
        menuResponse?.run {
            val mappedGroup = findGroup(itemAction.menuItemState.groupId, parentOptionId)
            mappedGroup?.run {
                // At max capacity the action keeps its previous quantity and nothing is applied.
                if (!groupMaxReached()) {
                    // set qty to 1
                    itemAction.menuItemState.quantity =1
                    handleUserSelection(itemAction.menuItemState)
                }
            }
        }
        return true
    }

    override fun handleUncheckOption(itemAction: MenuItemAction.UncheckOption): Boolean {
        // This is set before the lookup, so handleUserSelection receives quantity 0.
        itemAction.menuItemState.quantity=0 //uncheck if unselected
        var selectedOptions: Options?
        menuResponse?.run {
            val mappedGroup = findGroup(itemAction.menuItemState.groupId, parentOptionId)
            mappedGroup?.run {
                selectedOptions = handleUserSelection(itemAction.menuItemState)
                selectedOptions?.run {
                    // The reset applies only to the Options returned by handleUserSelection, and
                    // only when that result is non-null.
                    resetUserSelection()
                }
            }
        }
        return true
    }

    override fun handleSpecialInstructionsUpdated(itemAction: MenuItemAction.AddSpecialInstruction): Boolean {
        menuResponse?.run {
            with(userSelection){
                if (this != null) {
                    specialInstructions = itemAction.specialInstruction
                }
            }
        }
        // The instruction is stored without emitting an event. If userSelection is null, nothing
        // is stored.
        return false // no need to update state!
    }

    override fun handleMenuItemQuantityUpdated(itemAction: MenuItemAction.MenuItemQuantity): Boolean {
        // update menu quantity field
        menuResponse?.run {
            with(userSelection){
                // dont recompute if same quantity
                if(this?.quantity == itemAction.quantity)
                    return false
                this?.quantity = itemAction.quantity
            }
        }
        return true // only update for quantity changes
    }
}
