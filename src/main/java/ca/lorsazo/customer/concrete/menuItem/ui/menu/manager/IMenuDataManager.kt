/*
 * Declares the contract for holding the current menu options as observable state, signalling
 * action events, applying user selections and looking up nested sub-options.
 */
package ca.lorsazo.customer.concrete.menuItem.ui.menu.manager

import ca.lorsazo.customer.concrete.menuItem.domain.model.itemSummary.Options
import ca.lorsazo.customer.concrete.menuItem.ui.model.state.MenuItemAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

abstract class IMenuDataManager {
    abstract val menuResponseFlow: MutableStateFlow<Options?>
    abstract val menuItemActionEvents: Flow<Unit>

    abstract suspend fun menuResponse(options: Options?)
    abstract fun handleUserSelection(itemAction: MenuItemAction): Pair<String, Int>

    /**
     * groupId defaults to an empty string, so callers may pass only the optionId.
     */
    abstract fun getSubOption(groupId: String = "", optionId: String): Options?
}
