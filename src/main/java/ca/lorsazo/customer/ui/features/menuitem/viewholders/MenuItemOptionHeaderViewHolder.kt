/*
 * Renders an option group's header row. It picks one of three visual states from the group's flags
 * and passes title and subtitle through unchanged; the row emits no events.
 */
package ca.lorsazo.customer.ui.features.menuitem.viewholders

import ca.lorsazo.customer.ui.databinding.ViewMenuItemOptionGroupHeaderViewHolderBinding
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItemEvent
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionGroupHeader

import io.reactivex.Observable

class MenuItemOptionHeaderViewHolder(
  val binding: ViewMenuItemOptionGroupHeaderViewHolderBinding
): MenuItemViewHolder(binding.root) {

  private fun buildHeaderState(state: MenuItemListItem.GroupHeader): MenuItemOptionGroupHeader.State {
    // Unavailability wins over validity: a group with unavailable = true and invalid = true
    // renders as Unavailable, and Error appears only for an available but invalid group.
    return if (state.unavailable) {
      MenuItemOptionGroupHeader.State.Unavailable(state.title, state.subtitle)
    } else if (state.invalid) {
      MenuItemOptionGroupHeader.State.Error(state.title, state.subtitle)
    } else {
      MenuItemOptionGroupHeader.State.Regular(state.title, state.subtitle)
    }
  }

  fun bind(state: MenuItemListItem.GroupHeader) {
    binding.component.render(buildHeaderState(state))
  }

  override fun events(): Observable<out MenuItemListItemEvent> = Observable.empty()
}
