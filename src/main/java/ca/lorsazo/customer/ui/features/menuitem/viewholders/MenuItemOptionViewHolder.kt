/*
 * Renders one option row of a menu item and turns taps on it into MenuItemListItemEvent values.
 * The sealed base holds the shared flow: bind asks the subclass for a component state, renders it,
 * and sends clicks to the subclass onClick only when that state is interactive. Subclasses report
 * through dispatchEvent, which feeds the relay that events returns. The four subclasses differ
 * only in how they map state and in which event a tap produces.
 */
package ca.lorsazo.customer.ui.features.menuitem.viewholders

import ca.lorsazo.customer.ui.databinding.ViewMenuItemOptionViewHolderBinding
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItemEvent
import ca.lorsazo.customer.ui.features.menuitem.MenuItemOptionComponent
import ca.lorsazo.customer.ui.features.menuitem.MenuItemQuantityPicker

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

sealed class MenuItemOptionViewHolder<OptionState>(
  val binding: ViewMenuItemOptionViewHolderBinding
): MenuItemViewHolder(binding.root) {

  /**
   * This relay is hot: subscribers see only events dispatched after they subscribe, and it never
   * terminates, so rebinding the row keeps the same stream alive.
   */
  private val eventDispatcher = PublishRelay.create<MenuItemListItemEvent>()

  fun bind(option: OptionState) {
    val state = buildComponentState(option)
    binding.component.render(state)
    // Setting the listener again on every bind makes a click act on the option and state from the
    // latest bind, not on the data a recycled row held before.
    binding.component.setOnClickListener {
      // The check uses the state built in this bind, so a row whose mapped state is not
      // Interactive ignores taps.
      if (state is MenuItemOptionComponent.Interactive) {
        onClick(option)
      }
    }
  }

  internal abstract fun buildComponentState(option: OptionState): MenuItemOptionComponent.State

  internal fun dispatchEvent(event: MenuItemListItemEvent) {
    eventDispatcher.accept(event)
  }

  override fun events(): Observable<out MenuItemListItemEvent> {
    return eventDispatcher
  }

  internal abstract fun onClick(option: OptionState)

  class PreSelected(binding: ViewMenuItemOptionViewHolderBinding):
    MenuItemOptionViewHolder<MenuItemListItem.PreSelected>(binding) {

    override fun buildComponentState(option: MenuItemListItem.PreSelected): MenuItemOptionComponent.State {
      // Every subclass uses the same precedence. An unavailable row comes first, then an available
      // option renders normally, and an option that is not available renders as SoldOut whatever
      // its selection.
      return if (option.unavailable) {
        MenuItemOptionComponent.State.PreSelected.Unavailable(option.option.formattedName)
      } else if (option.option.available) {
        MenuItemOptionComponent.State.PreSelected.Regular(option.option.formattedName)
      } else {
        MenuItemOptionComponent.State.SoldOut(option.option.formattedName)
      }
    }

    override fun onClick(option: MenuItemListItem.PreSelected) {
      // Pre-selected options dispatch no event
    }
  }

  class Radio(binding: ViewMenuItemOptionViewHolderBinding):
    MenuItemOptionViewHolder<MenuItemListItem.Radio>(binding) {

    override fun buildComponentState(option: MenuItemListItem.Radio): MenuItemOptionComponent.State {
      return if (option.unavailable) {
        MenuItemOptionComponent.State.Radio.Unavailable(option.option.formattedName)
      } else if (option.option.available) {
        MenuItemOptionComponent.State.Radio.Regular(
          option.option.formattedName,
          option.invalid,
          option.selected
        )
      } else {
        MenuItemOptionComponent.State.SoldOut(option.option.formattedName)
      }
    }

    override fun onClick(option: MenuItemListItem.Radio) {
      // Sent on every tap, even when the option is already selected; the receiver decides whether
      // that changes anything.
      dispatchEvent(MenuItemListItemEvent.Select(option.groupId, option.option))
    }
  }

  class Checkbox(binding: ViewMenuItemOptionViewHolderBinding):
    MenuItemOptionViewHolder<MenuItemListItem.Checkbox>(binding) {

    override fun buildComponentState(option: MenuItemListItem.Checkbox): MenuItemOptionComponent.State {
      return if (option.unavailable) {
        MenuItemOptionComponent.State.Checkbox.Unavailable(option.option.formattedName)
      } else if (option.option.available) {
        MenuItemOptionComponent.State.Checkbox.Regular(
          option.option.formattedName,
          option.invalid,
          option.checked
        )
      } else {
        MenuItemOptionComponent.State.SoldOut(option.option.formattedName)
      }
    }

    override fun onClick(option: MenuItemListItem.Checkbox) {
      // Toggles from the bound state: checked = true sends Uncheck and checked = false sends
      // Check, both for the same group and option.
      dispatchEvent(
        if (option.checked) {
          MenuItemListItemEvent.Uncheck(option.groupId, option.option)
        } else {
          MenuItemListItemEvent.Check(option.groupId, option.option)
        }
      )
    }
  }

  class Dropdown(binding: ViewMenuItemOptionViewHolderBinding):
    MenuItemOptionViewHolder<MenuItemListItem.Dropdown>(binding) {

    override fun buildComponentState(option: MenuItemListItem.Dropdown): MenuItemOptionComponent.State {
      return if (option.unavailable) {
        MenuItemOptionComponent.State.Dropdown.Unavailable(option.option.formattedName)
      } else if (option.option.available) {
        MenuItemOptionComponent.State.Dropdown.Regular(
          option.option.formattedName,
          option.invalid,
          option.quantity,
          option.maxQuantity
        )
      } else {
        MenuItemOptionComponent.State.SoldOut(option.option.formattedName)
      }
    }

    override fun onClick(option: MenuItemListItem.Dropdown) {
      // The picker is given the current quantity and maxQuantity. The value it returns as it is
      // dispatched as the new quantity, for the option captured by the listener from the latest
      // bind.
      MenuItemQuantityPicker.show(itemView.context, option.quantity, option.maxQuantity, itemView) {
        dispatchEvent(MenuItemListItemEvent.UpdateOptionQuantity(option.groupId, option.option, it))
      }
    }
  }
}
