/*
 * Feeds a RecyclerView of order-history rows from a list of DisplayOrderHistoryItem values, with
 * ListAdapter diffing each submitted list against the previous one. Each item's type ordinal
 * serves as its view type, so getItemViewType, onCreateViewHolder and onBindViewHolder all map
 * back through DisplayOrderHistoryItem.ViewType.values(). The view model is handed to the holders,
 * and the load-more and empty rows are inflated with a binding component built from the lifecycle.
 * updateEmptyHeaderHeight changes the first item in place when that item is the empty header.
 */
package ca.lorsazo.customer.fragments

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.view.DisplayOrderHistoryItem
import ca.lorsazo.customer.view.OrderHistoryViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOrderEmptyBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderHeaderItemBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderItemActiveBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderItemPastBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderLoadMoreBinding

class OrderHistoryAdapter(val vm: OrderHistoryViewModel, val lifecycle: Lifecycle): ListAdapter<DisplayOrderHistoryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayOrderHistoryItem>() {
            override fun areItemsTheSame(oldItem: DisplayOrderHistoryItem, newItem: DisplayOrderHistoryItem): Boolean {
                return when{
                    // Items of different subclasses are never the same. Within one subclass only
                    // order rows compare ids, so any two headers, load-more rows or empty rows
                    // count as the same row.
                    oldItem::class == newItem::class -> {
                        if(oldItem is DisplayOrderHistoryItem.DisplayOrderItem && newItem is DisplayOrderHistoryItem.DisplayOrderItem){
                            oldItem.order.id == newItem.order.id
                        }else{
                            true
                        }
                    }
                    else -> false
                }
            }
            override fun areContentsTheSame(oldItem: DisplayOrderHistoryItem, newItem: DisplayOrderHistoryItem): Boolean {
                return when{
                    (oldItem is DisplayOrderHistoryItem.DisplayOrderHeader && newItem is DisplayOrderHistoryItem.DisplayOrderHeader) -> {
                        oldItem.name == newItem.name
                    }
                    (oldItem is DisplayOrderHistoryItem.DisplayOrderItem && newItem is DisplayOrderHistoryItem.DisplayOrderItem) -> {
                        // Only status, tracker completion and whether a restaurant review is
                        // defined are compared, so a change in any other order field won't trigger
                        // a rebind. Any other pair, such as two load-more rows, reports changed
                        // contents and is rebound on each submitted list.
                        oldItem.order.status == newItem.order.status &&
                        oldItem.order.isTrackerCompleted == newItem.order.isTrackerCompleted &&
                        oldItem.order.restaurantReview.isDefined == newItem.order.restaurantReview.isDefined
                    }
                    else -> false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is an ordinal from getItemViewType, so indexing values() with it recovers the
        // enum constant.
        return when(DisplayOrderHistoryItem.ViewType.values()[viewType]){
            DisplayOrderHistoryItem.ViewType.ACTIVE -> ActiveOrderViewHolder(vm, ViewOrderItemActiveBinding.inflate(inflater, parent, false))
            DisplayOrderHistoryItem.ViewType.PAST -> PastOrderViewHolder(vm, ViewOrderItemPastBinding.inflate(inflater, parent, false))
            DisplayOrderHistoryItem.ViewType.HEADER -> HeaderViewHolder(ViewOrderHeaderItemBinding.inflate(inflater, parent, false))
            // Load-more and empty rows are inflated through DataBindingUtil with
            // DataBindingComponentImpl(lifecycle) rather than the generated inflate, which gives
            // their bindings a component built from the adapter's lifecycle.
            DisplayOrderHistoryItem.ViewType.LOAD_MORE -> LoadMoreViewHolder(DataBindingUtil.inflate<ViewOrderLoadMoreBinding>(inflater, R.layout.view_order_load_more, parent, false, DataBindingComponentImpl(lifecycle)), vm)
            DisplayOrderHistoryItem.ViewType.EMPTY_HEADER -> EmptyViewViewHolder(DataBindingUtil.inflate<ViewOrderEmptyBinding>(inflater, R.layout.view_order_empty, parent, false, DataBindingComponentImpl(lifecycle)), vm)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast relies on onCreateViewHolder having built the holder for the same view type. A
        // mismatch throws ClassCastException.
        when(DisplayOrderHistoryItem.ViewType.values()[getItemViewType(position)]){
            DisplayOrderHistoryItem.ViewType.ACTIVE -> (holder as ActiveOrderViewHolder).bind(getItem(position))
            DisplayOrderHistoryItem.ViewType.PAST -> (holder as PastOrderViewHolder).bind(getItem(position))
            DisplayOrderHistoryItem.ViewType.HEADER -> (holder as HeaderViewHolder).bind(getItem(position))
            // Load-more and empty holders are bound without the list item.
            DisplayOrderHistoryItem.ViewType.LOAD_MORE -> (holder as LoadMoreViewHolder).bind()
            DisplayOrderHistoryItem.ViewType.EMPTY_HEADER -> (holder as EmptyViewViewHolder).bind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    /**
     * Sets the height on the current list's first item without notifying the adapter, so the row
     * shows the new height only when it is next bound. Nothing changes if the first item is not an
     * empty header, and getItem(0) throws on an empty list.
     */
    fun updateEmptyHeaderHeight(height: Int){
        (getItem(0) as? DisplayOrderHistoryItem.DisplayOrderEmptyHeader)?.height = height
    }
}
