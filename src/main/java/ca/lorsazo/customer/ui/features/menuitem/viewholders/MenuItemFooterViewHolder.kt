/*
 * Shows the footer row of the menu item list. bind pushes the footer state into the quantity
 * selector and special instructions views. events merges both views' UI events into one stream for
 * the list to consume, after translating them into list-level MenuItemListItemEvent values.
 */
package ca.lorsazo.customer.ui.features.menuitem.viewholders

import ca.lorsazo.customer.ui.databinding.ViewMenuItemFooterViewHolderBinding
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItemEvent
import ca.lorsazo.customer.ui.features.menuitem.MenuItemQuantitySelector
import ca.lorsazo.customer.ui.features.menuitem.MenuItemSpecialInstructions

import io.reactivex.Observable

class MenuItemFooterViewHolder(
  val binding: ViewMenuItemFooterViewHolderBinding
): MenuItemViewHolder(binding.root) {

  fun bind(state: MenuItemListItem.Footer) {
    binding.quantitySelector.render(state.quantitySelector)
    binding.specialInstructions.render(state.specialInstructions)
  }

  /**
   * Lazy, so the mapped stream is built once and shared by every events() call; text changes and
   * focus changes each map one-to-one onto a list event.
   */
  private val specialInstructionsEvents: Observable<MenuItemListItemEvent> by lazy {
    binding.specialInstructions.events().map { event ->
      when (event) {
        is MenuItemSpecialInstructions.Events.Changed -> MenuItemListItemEvent.UpdateSpecialInstructions(event.value)
        is MenuItemSpecialInstructions.Events.Focus -> MenuItemListItemEvent.SpecialInstructionsFocus(event.isFocused)
      }
    }
  }

  /**
   * The when covers both selector events, so each tap maps to exactly one list event with no
   * payload.
   */
  private val quantitySelectorEvents: Observable<MenuItemListItemEvent> by lazy {
    binding.quantitySelector.events().map { event ->
      when (event) {
        MenuItemQuantitySelector.Events.DecreaseQuantity -> MenuItemListItemEvent.DecreaseQuantity
        MenuItemQuantitySelector.Events.IncreaseQuantity -> MenuItemListItemEvent.IncreaseQuantity
      }
    }
  }

  /**
   * Interleaves quantity and instruction events in the order they fire, without favouring either
   * source.
   */
  override fun events(): Observable<out MenuItemListItemEvent> {
    return Observable.merge(quantitySelectorEvents, specialInstructionsEvents)
  }
}
