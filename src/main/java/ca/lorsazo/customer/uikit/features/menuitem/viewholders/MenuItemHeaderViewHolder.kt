/*
 * Shows the top row of a menu item list. bind turns the row's Header data into the header
 * component's own state and renders it, and the row emits no events.
 */
package ca.lorsazo.customer.uikit.features.menuitem.viewholders

import ca.lorsazo.customer.uikit.databinding.ViewMenuItemHeaderViewHolderBinding
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemHeader
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItemEvent

import io.reactivex.Observable

class MenuItemHeaderViewHolder(
    val binding: ViewMenuItemHeaderViewHolderBinding
) : MenuItemViewHolder(binding.root) {

    /**
     * The row's unavailable flag becomes the component's soldOut flag, while description and
     * banner state pass through unchanged.
     */
    private fun buildHeaderState(state: MenuItemListItem.Header): MenuItemHeader.State {
        return MenuItemHeader.State(
            soldOut = state.unavailable,
            description = state.description,
            rfoBannerState = state.rfoBannerState
        )
    }

    fun bind(state: MenuItemListItem.Header) {
        binding.component.render(buildHeaderState(state))
    }

    override fun events(): Observable<out MenuItemListItemEvent> {
        return Observable.empty()
    }
}
