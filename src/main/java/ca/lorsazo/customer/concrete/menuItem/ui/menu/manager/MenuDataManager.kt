package ca.lorsazo.customer.concrete.menuItem.ui.menu.manager

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.extensions.getSubOption
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemAction
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * MenuDataManager class responsible for handling user selection on menu items.
 */
class MenuDataManager : IMenuDataManager() {
    /**
     * Stays null until menuResponse is called; while it is null, every handler leaves state
     * untouched.
     */
    override val menuResponseFlow = MutableStateFlow<Options?>(null)
    /**
     * Only getSubOption sets this, and nothing here resets it, so later selections keep resolving
     * groups under the last opened option.
     */
    private var parentOptionId: String? = null
    /**
     * With replay = 1 and DROP_OLDEST, tryEmit never fails or suspends. A late collector still
     * receives the most recent change, and bursts collapse into one pending event.
     */
    override val menuItemActionEvents = MutableSharedFlow<Unit>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits menu response and updates the menuResponseFlow.
     *
     * @param options the menu response
     */
    override suspend fun menuResponse(options: Options?) {
        menuResponseFlow.emit(options)
    }

    /**
     * Handles user selection actions and updates the menu state accordingly.
     *
     * @param itemAction the action performed by the user
     * @return the group ID and position of the selected menu item
     */
    override fun handleUserSelection(itemAction: MenuItemAction) : Pair<String,Int> {
        // Handlers edit this object in place. The StateFlow keeps the same reference, so it emits
        // nothing, which is why changes are signalled through menuItemActionEvents.
        val menuResponse=menuResponseFlow.value
        // A new handler is built per action so it captures the current parentOptionId.
        val handler = MenuItemActionHandler(menuResponse, parentOptionId)
        val shouldUpdateState: Boolean
        val groupId:String
        val position:Int
        when (itemAction) {
            is MenuItemAction.SelectOption -> {
                shouldUpdateState = handler.handleSelectOption(itemAction)
                groupId = itemAction.menuItemState.groupId
                position = itemAction.menuItemState.position
            }
            is MenuItemAction.OnSubItemClick -> {
                // Actions not tied to an option row report an empty group ID and position -1.
                shouldUpdateState = false
                groupId=""
                position=-1
            }
            is MenuItemAction.CheckOption -> {
                shouldUpdateState = handler.handleCheckOption(itemAction)
                groupId = itemAction.menuItemState.groupId
                position = itemAction.menuItemState.position
            }
            is MenuItemAction.UncheckOption -> {
                shouldUpdateState = handler.handleUncheckOption(itemAction)
                groupId = itemAction.menuItemState.groupId
                position = itemAction.menuItemState.position
            }
            is MenuItemAction.IncreaseQuantity -> {
                shouldUpdateState = handler.handleIncreaseQuantity(itemAction)
                groupId = itemAction.menuItemState.groupId
                position = itemAction.menuItemState.position
            }
            is MenuItemAction.DecreaseQuantity -> {
                shouldUpdateState = handler.handleDecreaseQuantity(itemAction)
                groupId = itemAction.menuItemState.groupId
                position = itemAction.menuItemState.position
            }
            is MenuItemAction.SpecialInstructionClick -> {
                shouldUpdateState = false // UI Action no state handling required!
                groupId=""
                position=-1
            }
            is MenuItemAction.AddSpecialInstruction -> {
                shouldUpdateState = handler.handleSpecialInstructionsUpdated(itemAction)
                groupId=""
                position=-1
            }
            is MenuItemAction.MenuItemQuantity -> {
                shouldUpdateState = handler.handleMenuItemQuantityUpdated(itemAction)
                groupId=""
                position=-1
            }
        }
       // Emit only for actions whose handler reported a state change.
       if(shouldUpdateState)
           menuItemActionEvents.tryEmit(Unit)
        return Pair(groupId,position)
    }

    /**
     * Retrieves sub options based on the group ID and option ID.
     *
     * @param groupId the group ID
     * @param optionId the option ID
     * @return the corresponding menu options
     */
    override fun getSubOption(groupId: String, optionId: String): Options? {
        // groupId is ignored. The option ID is remembered as the parent before the lookup, even if
        // the lookup returns null.
        parentOptionId = optionId
        return menuResponseFlow.value?.getSubOption(optionId)
    }


}
