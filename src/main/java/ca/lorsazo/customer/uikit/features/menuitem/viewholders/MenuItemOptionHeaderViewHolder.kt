/*
 * Renders the header of an option group within a menu item list, choosing one of three component
 * states from the row's flags. The header produces no events.
 */
package ca.lorsazo.customer.uikit.features.menuitem.viewholders

import ca.lorsazo.customer.uikit.databinding.ViewMenuItemOptionGroupHeaderViewHolderBinding
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItemEvent
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemOptionGroupHeader

import io.reactivex.Observable

class MenuItemOptionHeaderViewHolder(
    val binding: ViewMenuItemOptionGroupHeaderViewHolderBinding
) : MenuItemViewHolder(binding.root) {

    private fun buildHeaderState(state: MenuItemListItem.GroupHeader): MenuItemOptionGroupHeader.State {
        // Branches are checked in order, so unavailable wins over invalid: a group with
        // unavailable = true and invalid = true renders Unavailable. Regular is chosen only when
        // both flags are false.
        return when {
            state.unavailable -> MenuItemOptionGroupHeader.State.Unavailable(state.title, state.subtitle)
            state.invalid -> MenuItemOptionGroupHeader.State.Error(state.title, state.subtitle)
            else -> MenuItemOptionGroupHeader.State.Regular(state.title, state.subtitle)
        }
    }

    fun bind(state: MenuItemListItem.GroupHeader) {
        binding.component.render(buildHeaderState(state))
    }

    override fun events(): Observable<out MenuItemListItemEvent> {
        return Observable.empty()
    }
}
