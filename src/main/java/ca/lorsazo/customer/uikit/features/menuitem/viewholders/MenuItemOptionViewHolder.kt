/*
 * Renders one menu-item option row and turns taps on it into list events. Each subclass maps its
 * list item to a component state. It checks the item's unavailable flag first, then the option's
 * availability, and otherwise falls back to a sold-out state. bind renders that state and sets the
 * click listener. Taps reach the subclass's onClick only when the rendered state is Interactive,
 * and the resulting events go through a per-holder relay that events() exposes.
 */
package ca.lorsazo.customer.uikit.features.menuitem.viewholders

import ca.lorsazo.customer.uikit.databinding.ViewMenuItemOptionViewHolderBinding
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItemEvent
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemOptionComponent
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemQuantityPicker

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

/**
 * OptionState is the list item type each subclass binds, while all subclasses share the same
 * binding type and its component.
 */
sealed class MenuItemOptionViewHolder<OptionState>(
    val binding: ViewMenuItemOptionViewHolderBinding
) : MenuItemViewHolder(binding.root) {

    class Checkbox(
        binding: ViewMenuItemOptionViewHolderBinding
    ): MenuItemOptionViewHolder<MenuItemListItem.Checkbox>(binding) {
        /**
         * An item flagged unavailable renders Unavailable even when its option is available. Only
         * an available option gets Regular with its invalid and checked flags, and anything else
         * is SoldOut.
         */
        override fun buildComponentState(option: MenuItemListItem.Checkbox): MenuItemOptionComponent.State =
            when {
                option.unavailable -> MenuItemOptionComponent.State.Checkbox.Unavailable(option.option.formattedName)
                option.option.available -> MenuItemOptionComponent.State.Checkbox.Regular(
                    option.option.formattedName,
                    option.invalid,
                    option.checked
                )
                else -> MenuItemOptionComponent.State.SoldOut(option.option.formattedName)
            }

        /**
         * The event is the opposite of the current checked flag, so a checked row sends Uncheck
         * and an unchecked row sends Check. The row itself is not updated here; it changes only
         * when a new item is bound.
         */
        override fun onClick(option: MenuItemListItem.Checkbox) {
            dispatchEvent(
                if (option.checked) MenuItemListItemEvent.Uncheck(
                    groupId = option.groupId,
                    option = option.option
                )
                else MenuItemListItemEvent.Check(
                    groupId = option.groupId,
                    option = option.option
                )
            )
        }
    }

    class Dropdown(
        binding: ViewMenuItemOptionViewHolderBinding
    ): MenuItemOptionViewHolder<MenuItemListItem.Dropdown>(binding) {
        /**
         * Same precedence as the other kinds, but Regular also carries the current quantity and
         * maxQuantity.
         */
        override fun buildComponentState(option: MenuItemListItem.Dropdown): MenuItemOptionComponent.State =
            when {
                option.unavailable -> MenuItemOptionComponent.State.Dropdown.Unavailable(option.option.formattedName)
                option.option.available -> MenuItemOptionComponent.State.Dropdown.Regular(
                    option.option.formattedName,
                    option.invalid,
                    option.quantity,
                    option.maxQuantity
                )
                else -> MenuItemOptionComponent.State.SoldOut(option.option.formattedName)
            }

        // Opens the quantity picker anchored to this row and reports the picked quantity
        override fun onClick(option: MenuItemListItem.Dropdown) {
            // The picker gets the current quantity and maxQuantity, and whatever it reports is
            // dispatched as is, with no comparison against option.quantity.
            MenuItemQuantityPicker.show(
                itemView.context,
                option.quantity,
                option.maxQuantity,
                itemView
            ) { selected ->
                dispatchEvent(MenuItemListItemEvent.UpdateOptionQuantity(option.groupId, option.option, selected))
            }
        }
    }

    class Radio(
        binding: ViewMenuItemOptionViewHolderBinding
    ): MenuItemOptionViewHolder<MenuItemListItem.Radio>(binding) {
        override fun buildComponentState(option: MenuItemListItem.Radio): MenuItemOptionComponent.State =
            when {
                option.unavailable -> MenuItemOptionComponent.State.Radio.Unavailable(option.option.formattedName)
                option.option.available -> MenuItemOptionComponent.State.Radio.Regular(
                    option.option.formattedName,
                    option.invalid,
                    option.selected
                )
                else -> MenuItemOptionComponent.State.SoldOut(option.option.formattedName)
            }

        /**
         * A radio tap always sends Select, even on a row that is already selected, so this holder
         * never expresses deselection.
         */
        override fun onClick(option: MenuItemListItem.Radio) {
            dispatchEvent(
                MenuItemListItemEvent.Select(
                    groupId = option.groupId,
                    option = option.option
                )
            )
        }
    }

    class PreSelected(
        binding: ViewMenuItemOptionViewHolderBinding
    ): MenuItemOptionViewHolder<MenuItemListItem.PreSelected>(binding) {
        override fun buildComponentState(option: MenuItemListItem.PreSelected): MenuItemOptionComponent.State =
            when {
                option.unavailable -> MenuItemOptionComponent.State.PreSelected.Unavailable(option.option.formattedName)
                option.option.available -> MenuItemOptionComponent.State.PreSelected.Regular(option.option.formattedName)
                else -> MenuItemOptionComponent.State.SoldOut(option.option.formattedName)
            }

        /**
         * Pre-selected rows emit no events, whatever state they render.
         */
        override fun onClick(option: MenuItemListItem.PreSelected) {}
    }

    /**
     * There is one relay per holder, and it lives as long as the holder, so subscribers keep
     * receiving events for whatever item is currently bound. PublishRelay does not replay, so an
     * event sent before anyone subscribes is lost.
     */
    private val eventDispatcher = PublishRelay.create<MenuItemListItemEvent>()

    /**
     * Each bind replaces the click listener, so the listener always captures the latest option and
     * its freshly built state rather than a previously bound item.
     */
    fun bind(option: OptionState) {
        val componentState = buildComponentState(option)
        binding.component.render(componentState)

        // Only interactive states react to clicks
        binding.component.setOnClickListener {
            // The check uses the state built in this bind, so a tap on a row rendered as a
            // non-interactive state does nothing.
            if (componentState is MenuItemOptionComponent.Interactive) {
                onClick(option)
            }
        }
    }

    /**
     * The relay is returned typed as an Observable, so callers can subscribe but cannot push
     * events through this reference.
     */
    override fun events(): Observable<out MenuItemListItemEvent> = eventDispatcher

    internal abstract fun onClick(option: OptionState)

    internal abstract fun buildComponentState(option: OptionState): MenuItemOptionComponent.State

    /**
     * accept delivers only to current subscribers, never throws for a missing one, and drops the
     * event if nobody is subscribed.
     */
    internal fun dispatchEvent(event: MenuItemListItemEvent) = eventDispatcher.accept(event)
}
