/*
 * Base view holder for the menu item list that forwards each list item to the bind of the concrete
 * holder matching its type. Every holder must also supply an event stream through Eventful.
 */
package ca.lorsazo.customer.uikit.features.menuitem.viewholders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.uikit.components.Eventful
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItem
import ca.lorsazo.customer.uikit.features.menuitem.MenuItemListItemEvent

import io.reactivex.Observable

abstract class MenuItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), Eventful<MenuItemListItemEvent> {

    // Binds the item only when this holder is of the matching type
    fun bind(state: MenuItemListItem) {
        // Each branch uses a safe cast, so binding an item to a holder of the wrong type does
        // nothing and the row keeps its previous content. The when has one branch per
        // MenuItemListItem subtype handled here.
        when (state) {
            is MenuItemListItem.Header -> (this as? MenuItemHeaderViewHolder)?.bind(state)
            is MenuItemListItem.GroupHeader -> (this as? MenuItemOptionHeaderViewHolder)?.bind(state)
            is MenuItemListItem.PreSelected -> (this as? MenuItemOptionViewHolder.PreSelected)?.bind(state)
            is MenuItemListItem.Radio -> (this as? MenuItemOptionViewHolder.Radio)?.bind(state)
            is MenuItemListItem.Checkbox -> (this as? MenuItemOptionViewHolder.Checkbox)?.bind(state)
            is MenuItemListItem.Dropdown -> (this as? MenuItemOptionViewHolder.Dropdown)?.bind(state)
            is MenuItemListItem.Footer -> (this as? MenuItemFooterViewHolder)?.bind(state)
        }
    }

    companion object {
        /**
         * The holder is backed by a blank View and returns Observable.empty, which completes at
         * once without emitting, so subscribers never get an event from it.
         */
        internal fun empty(context: Context): MenuItemViewHolder = object : MenuItemViewHolder(View(context)) {
            override fun events(): Observable<out MenuItemListItemEvent> = Observable.empty()
        }
    }
}
