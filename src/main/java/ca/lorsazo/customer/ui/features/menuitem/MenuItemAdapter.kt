/*
 * Turns a list of MenuItemListItem values into rows of a menu item screen, one view type per
 * nested subclass of MenuItemListItem. onCreateViewHolder maps each subclass to its view holder
 * and inflates only the layout that holder needs. Every holder created has its events forwarded
 * into one shared relay, which events() exposes, so a single subscriber sees clicks from all rows.
 * The forwarding subscriptions go into the CompositeDisposable passed in, and disposing it stops
 * them.
 */
package ca.lorsazo.customer.ui.features.menuitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ca.lorsazo.customer.ui.adapters.GenericAdapter
import ca.lorsazo.customer.ui.components.Eventful
import ca.lorsazo.customer.ui.databinding.ViewMenuItemFooterViewHolderBinding
import ca.lorsazo.customer.ui.databinding.ViewMenuItemHeaderViewHolderBinding
import ca.lorsazo.customer.ui.databinding.ViewMenuItemOptionGroupHeaderViewHolderBinding
import ca.lorsazo.customer.ui.databinding.ViewMenuItemOptionViewHolderBinding
import ca.lorsazo.customer.ui.features.menuitem.viewholders.MenuItemFooterViewHolder
import ca.lorsazo.customer.ui.features.menuitem.viewholders.MenuItemHeaderViewHolder
import ca.lorsazo.customer.ui.features.menuitem.viewholders.MenuItemOptionHeaderViewHolder
import ca.lorsazo.customer.ui.features.menuitem.viewholders.MenuItemOptionViewHolder
import ca.lorsazo.customer.ui.features.menuitem.viewholders.MenuItemViewHolder

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

internal class MenuItemAdapter(
    private val disposables: CompositeDisposable,
) : GenericAdapter<MenuItemListItem, MenuItemViewHolder>(
    diffCallback = DIFF_CALLBACK,
    // Every nested subclass of MenuItemListItem is one view type
    sealedSubclasses = MenuItemListItem::class.nestedClasses.filter {
        it.isSubclassOf(MenuItemListItem::class)
    }.filterIsInstance<KClass<out MenuItemListItem>>(),
), Eventful<MenuItemListItemEvent> {
    // DiffUtil compares items by class first, then by equality, to decide between moves and
    // in-place updates.
    companion object {
        internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MenuItemListItem>() {
            override fun areItemsTheSame(oldItem: MenuItemListItem, newItem: MenuItemListItem): Boolean {
                // Only the class is compared, so any two Radio items count as the same row; if
                // they are not equal, DiffUtil reports a change instead of a removal plus an
                // insertion.
                return oldItem::class == newItem::class
            }

            override fun areContentsTheSame(oldItem: MenuItemListItem, newItem: MenuItemListItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    // A PublishRelay never terminates and does not replay, so events sent before events() is
    // subscribed are lost.
    private val eventDispatcher = PublishRelay.create<MenuItemListItemEvent>()

    override fun onBindViewHolder(item: MenuItemListItem, holder: MenuItemViewHolder) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        viewType: KClass<out MenuItemListItem>,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): MenuItemViewHolder {
        // Each binding is lazy so only the one read by the chosen branch is inflated; the four
        // option holders share optionLazyBinding.
        val headerLazyBinding = lazy {
            ViewMenuItemHeaderViewHolderBinding.inflate(inflater, parent, false)
        }

        val optionGroupHeaderLazyBinding = lazy {
            ViewMenuItemOptionGroupHeaderViewHolderBinding.inflate(inflater, parent, false)
        }

        val optionLazyBinding = lazy {
            ViewMenuItemOptionViewHolderBinding.inflate(inflater, parent, false)
        }

        val footerLazyBinding = lazy {
            ViewMenuItemFooterViewHolderBinding.inflate(inflater, parent, false)
        }

        val viewHolder = when (viewType) {
            MenuItemListItem.Header::class -> MenuItemHeaderViewHolder(headerLazyBinding.value)
            MenuItemListItem.GroupHeader::class -> MenuItemOptionHeaderViewHolder(
                optionGroupHeaderLazyBinding.value
            )
            MenuItemListItem.PreSelected::class -> MenuItemOptionViewHolder.PreSelected(
                optionLazyBinding.value
            )
            MenuItemListItem.Radio::class -> MenuItemOptionViewHolder.Radio(
                optionLazyBinding.value
            )
            MenuItemListItem.Checkbox::class -> MenuItemOptionViewHolder.Checkbox(
                optionLazyBinding.value
            )
            MenuItemListItem.Dropdown::class -> MenuItemOptionViewHolder.Dropdown(
                optionLazyBinding.value
            )
            MenuItemListItem.Footer::class -> MenuItemFooterViewHolder(footerLazyBinding.value)
            else -> error("Case not handled for class $viewType")
        }

        // One subscription is added per created holder, not per bind, because holders are recycled
        // across items.
        disposables.add(viewHolder.events().subscribe(eventDispatcher))

        return viewHolder
    }

    override fun events(): Observable<out MenuItemListItemEvent> {
        // Returned as an Observable so callers can subscribe but cannot push events themselves.
        return eventDispatcher
    }
}
