/*
 * Turns a list of MenuItemListItem values into RecyclerView rows, choosing a view holder by the
 * item's subclass and merging every holder's events into one stream. The diff callback and the
 * list of row types are passed to GenericAdapter, the types found by reflection over
 * MenuItemListItem's nested subclasses. Each new holder's events are subscribed into one relay
 * that events() exposes, and those subscriptions go into the CompositeDisposable passed in.
 */
package ca.lorsazo.customer.uikit.features.menuitem

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import ca.lorsazo.customer.uikit.adapters.GenericAdapter
import ca.lorsazo.customer.uikit.components.Eventful
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemFooterViewHolderBinding
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemHeaderViewHolderBinding
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemOptionGroupHeaderViewHolderBinding
import ca.lorsazo.customer.uikit.databinding.ViewMenuItemOptionViewHolderBinding
import ca.lorsazo.customer.uikit.features.menuitem.viewholders.MenuItemFooterViewHolder
import ca.lorsazo.customer.uikit.features.menuitem.viewholders.MenuItemHeaderViewHolder
import ca.lorsazo.customer.uikit.features.menuitem.viewholders.MenuItemOptionHeaderViewHolder
import ca.lorsazo.customer.uikit.features.menuitem.viewholders.MenuItemOptionViewHolder
import ca.lorsazo.customer.uikit.features.menuitem.viewholders.MenuItemViewHolder

import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import kotlin.reflect.KClass
import kotlin.reflect.full.isSubclassOf

/**
 * Nested classes that do not extend MenuItemListItem are filtered out, and filterIsInstance
 * narrows what is left to KClass<out MenuItemListItem> for the base adapter.
 */
class MenuItemAdapter(
    private val disposables: CompositeDisposable,
) : GenericAdapter<MenuItemListItem, MenuItemViewHolder>(
    DIFF_CALLBACK,
    MenuItemListItem::class
        .nestedClasses
        .filter { it.isSubclassOf(MenuItemListItem::class) }
        .filterIsInstance<KClass<out MenuItemListItem>>()
),
    Eventful<MenuItemListItemEvent> {

    // A PublishRelay never terminates and does not replay, so a subscriber to events() only sees
    // events emitted after it subscribes.
    private val eventDispatcher =
        PublishRelay.create<MenuItemListItemEvent>()

    override fun events(): Observable<out MenuItemListItemEvent> = eventDispatcher

    override fun onBindViewHolder(
        item: MenuItemListItem,
        holder: MenuItemViewHolder
    ) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        viewType: KClass<out MenuItemListItem>,
        parent: ViewGroup,
        inflater: LayoutInflater
    ): MenuItemViewHolder {
        // Each binding is lazy so only the layout the matched branch uses is inflated; for
        // example, a Radio row inflates just the option binding.
        val headerBinding = lazy { ViewMenuItemHeaderViewHolderBinding.inflate(inflater, parent, false) }
        val groupHeaderBinding = lazy { ViewMenuItemOptionGroupHeaderViewHolderBinding.inflate(inflater, parent, false) }
        val optionBinding = lazy { ViewMenuItemOptionViewHolderBinding.inflate(inflater, parent, false) }
        val footerBinding = lazy { ViewMenuItemFooterViewHolderBinding.inflate(inflater, parent, false) }

        // A view type not listed here throws IllegalStateException through error().
        return when (viewType) {
            MenuItemListItem.Header::class -> MenuItemHeaderViewHolder(headerBinding.value)
            MenuItemListItem.GroupHeader::class -> MenuItemOptionHeaderViewHolder(groupHeaderBinding.value)
            MenuItemListItem.PreSelected::class -> MenuItemOptionViewHolder.PreSelected(optionBinding.value)
            MenuItemListItem.Radio::class -> MenuItemOptionViewHolder.Radio(optionBinding.value)
            MenuItemListItem.Checkbox::class -> MenuItemOptionViewHolder.Checkbox(optionBinding.value)
            MenuItemListItem.Dropdown::class -> MenuItemOptionViewHolder.Dropdown(optionBinding.value)
            MenuItemListItem.Footer::class -> MenuItemFooterViewHolder(footerBinding.value)
            else -> error("Case not handled for class $viewType")
        }.apply {
            // Forward the holder's events to the adapter's relay
            disposables.add(events().subscribe(eventDispatcher))
        }
    }

    companion object {
        internal val DIFF_CALLBACK: DiffUtil.ItemCallback<MenuItemListItem> =
            object : DiffUtil.ItemCallback<MenuItemListItem>() {
                override fun areItemsTheSame(oldItem: MenuItemListItem, newItem: MenuItemListItem): Boolean {
                    // Identity is the item's class alone, so any two Radio items, say, count as
                    // the same row and their differences are then judged by areContentsTheSame.
                    return oldItem::class.java == newItem::class.java
                }

                override fun areContentsTheSame(oldItem: MenuItemListItem, newItem: MenuItemListItem): Boolean {
                    // Content equality depends on the equals implementation of each
                    // MenuItemListItem subclass.
                    return oldItem == newItem
                }
            }
    }
}
