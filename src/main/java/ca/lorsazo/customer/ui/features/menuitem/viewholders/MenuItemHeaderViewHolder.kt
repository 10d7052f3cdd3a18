/*
 * Renders the item description header row by copying the header list item's unavailable flag,
 * description and banner state into MenuItemHeader.State; the row emits no events.
 */
package ca.lorsazo.customer.ui.features.menuitem.viewholders

import ca.lorsazo.customer.ui.databinding.ViewMenuItemHeaderViewHolderBinding
import ca.lorsazo.customer.ui.features.menuitem.MenuItemHeader
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItemEvent

import io.reactivex.Observable

class MenuItemHeaderViewHolder(
  val binding: ViewMenuItemHeaderViewHolderBinding
): MenuItemViewHolder(binding.root) {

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

  /**
   * An empty stream completes at once, so the list receives nothing from this row.
   */
  override fun events(): Observable<out MenuItemListItemEvent> = Observable.empty()
}
