/*
 * Adapts the footer row of a menu item list. bind pushes the footer's quantity selector and
 * special instructions states into their child views. events turns each child's own events into
 * the shared MenuItemListItemEvent type and merges them into one stream for the list to subscribe
 * to.
 */
package ca.lorsazo.customer.uikit.features.menuitem.viewholders

import ca.lorsazo.customer.uikit.databinding.ViewMenuItemFooterViewHolderBinding
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItemEvent
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemQuantitySelector
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemSpecialInstructions

import io.reactivex.Observable

class MenuItemFooterViewHolder(
    val binding: ViewMenuItemFooterViewHolderBinding
) : MenuItemViewHolder(binding.root) {

    /**
     * Built once on first use and reused by every events() call. A text change carries its new
     * value, and a focus change carries its focus flag.
     */
    private val specialInstructionsEvents: Observable<MenuItemListItemEvent> by lazy {
        binding.specialInstructions
            .events()
            .map { event ->
                when (event) {
                    is MenuItemSpecialInstructions.Events.Changed -> MenuItemListItemEvent.UpdateSpecialInstructions(event.value)
                    is MenuItemSpecialInstructions.Events.Focus -> MenuItemListItemEvent.SpecialInstructionsFocus(event.isFocused)
                }
            }
    }

    /**
     * This when is an expression, so it must cover every selector event; a new selector event
     * needs a branch here.
     */
    private val quantitySelectorEvents: Observable<MenuItemListItemEvent> by lazy {
        binding.quantitySelector
            .events()
            .map { event ->
                when (event) {
                    MenuItemQuantitySelector.Events.DecreaseQuantity -> MenuItemListItemEvent.DecreaseQuantity
                    MenuItemQuantitySelector.Events.IncreaseQuantity -> MenuItemListItemEvent.IncreaseQuantity
                }
            }
    }

    fun bind(state: MenuItemListItem.Footer) {
        binding.quantitySelector.render(state.quantitySelector)
        binding.specialInstructions.render(state.specialInstructions)
    }

    /**
     * Merge emits from both children as their events arrive, without putting one child's events
     * before the other's.
     */
    override fun events(): Observable<out MenuItemListItemEvent> {
        return Observable.merge(
            quantitySelectorEvents,
            specialInstructionsEvents
        )
    }
}
