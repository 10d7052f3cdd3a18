/*
 * Defines the shared base for the menu-item list's view holders, each of which also exposes a
 * stream of list events. A single bind entry point takes any list item and hands it on to the
 * matching subclass. A companion factory supplies a placeholder holder that shows nothing and
 * emits nothing.
 */
package ca.lorsazo.customer.ui.features.menuitem.viewholders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.ui.components.Eventful
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.ui.features.menuitem.MenuItemListItemEvent

import io.reactivex.Observable

abstract class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Eventful<MenuItemListItemEvent> {

    // Binds the item only when this holder is of the matching type; mismatched pairs are ignored.
    fun bind(state: MenuItemListItem) {
        // In each branch both this and state are smart-cast, so the call can resolve to a bind
        // overload on that subclass that takes the narrower item type.
        when (state) {
            is MenuItemListItem.Header -> if (this is MenuItemHeaderViewHolder) bind(state)
            is MenuItemListItem.GroupHeader -> if (this is MenuItemOptionHeaderViewHolder) bind(state)
            is MenuItemListItem.PreSelected -> if (this is MenuItemOptionViewHolder.PreSelected) bind(state)
            is MenuItemListItem.Radio -> if (this is MenuItemOptionViewHolder.Radio) bind(state)
            is MenuItemListItem.Checkbox -> if (this is MenuItemOptionViewHolder.Checkbox) bind(state)
            is MenuItemListItem.Dropdown -> if (this is MenuItemOptionViewHolder.Dropdown) bind(state)
            is MenuItemListItem.Footer -> if (this is MenuItemFooterViewHolder) bind(state)
        }
    }

    companion object {
        /**
         * Fallback holder backed by a bare View, for cases where no real holder applies.
         */
        internal fun empty(context: Context): MenuItemViewHolder = object : MenuItemViewHolder(View(context)) {
            // Observable.empty completes at once without emitting, so subscribers receive no
            // events from this holder.
            override fun events() = Observable.empty<MenuItemListItemEvent>()
        }
    }
}
