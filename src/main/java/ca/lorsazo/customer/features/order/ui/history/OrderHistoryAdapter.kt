/*
 * Shows an order history list in a RecyclerView, with one kind of row for each
 * DisplayOrderHistoryItem.ViewType. The view type integer is the enum ordinal, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all index ViewType.values() the same way. Rows that can
 * act on orders get the shared view model. The empty-state and load-more rows are inflated with a
 * data binding component tied to the given lifecycle. DIFF_CALLBACK decides which rows ListAdapter
 * keeps in place and which it rebinds when a new list is submitted.
 */
package ca.lorsazo.customer.features.order.ui.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.order.ui.ActiveOrderViewHolder
import ca.lorsazo.customer.features.order.ui.EmptyOrderViewHolder
import ca.lorsazo.customer.features.order.ui.EmptySpaceViewHolder
import ca.lorsazo.customer.features.order.ui.HeaderViewHolder
import ca.lorsazo.customer.features.order.ui.LoadMoreViewHolder
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewOrderEmptyBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderHeaderItemBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderItemActiveBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderItemPastBinding
import com.lorretor.lorsazo_android.databinding.ViewOrderLoadMoreBinding

/**
 * vm is handed to each row holder that needs it, and lifecycle goes only to the binding component
 * of the empty-state and load-more layouts.
 */
class OrderHistoryAdapter(val vm: OrderHistoryViewModel, val lifecycle: Lifecycle) :
    ListAdapter<DisplayOrderHistoryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun getItemViewType(position: Int): Int {
        // The ordinal follows the declaration order of ViewType constants, and the two lookups
        // below turn it back into a constant through values().
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast matches the holder type that onCreateViewHolder returns for the same ordinal,
        // since RecyclerView only binds a holder to positions of the view type it was created for.
        when (DisplayOrderHistoryItem.ViewType.values()[getItemViewType(position)]) {
            DisplayOrderHistoryItem.ViewType.ORDER_EMPTY -> (holder as EmptyOrderViewHolder).bind()
            // The spacer row holds no data, so its height is set once when it is created.
            DisplayOrderHistoryItem.ViewType.EMPTY_SPACE -> {}
            DisplayOrderHistoryItem.ViewType.PAST -> (holder as PastOrderViewHolder).bind(
                getItem(position)
            )
            DisplayOrderHistoryItem.ViewType.ACTIVE -> (holder as ActiveOrderViewHolder).bind(
                getItem(position)
            )
            DisplayOrderHistoryItem.ViewType.HEADER -> (holder as HeaderViewHolder).bind(
                getItem(position)
            )
            DisplayOrderHistoryItem.ViewType.LOAD_MORE -> (holder as LoadMoreViewHolder).bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        when (DisplayOrderHistoryItem.ViewType.values()[viewType]) {
            DisplayOrderHistoryItem.ViewType.ORDER_EMPTY -> {
                // Inflating through DataBindingUtil with DataBindingComponentImpl lets this
                // layout's binding adapters use the adapter's lifecycle.
                val v: ViewOrderEmptyBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.view_order_empty,
                    parent,
                    false,
                    DataBindingComponentImpl(lifecycle)
                )
                return EmptyOrderViewHolder(v, vm)
            }
            DisplayOrderHistoryItem.ViewType.EMPTY_SPACE -> {
                val context = parent.context
                val v = View(context)
                // The spacer reserves the expanded header height plus the search bar height. For
                // example, 200 px plus 56 px gives a 256 px tall row across the full width.
                val headerHeight =
                    v.resources.getDimensionPixelSize(R.dimen.header_expanded) + v.resources.getDimensionPixelSize(
                        R.dimen.fs_search_bar_height
                    )
                val params = ViewGroup.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    headerHeight
                )
                v.layoutParams = params
                return EmptySpaceViewHolder(v)
            }
            DisplayOrderHistoryItem.ViewType.PAST -> {
                val v = ViewOrderItemPastBinding.inflate(inflater, parent, false)
                return PastOrderViewHolder(vm, v)
            }
            DisplayOrderHistoryItem.ViewType.ACTIVE -> {
                val v = ViewOrderItemActiveBinding.inflate(inflater, parent, false)
                return ActiveOrderViewHolder(vm, v)
            }
            DisplayOrderHistoryItem.ViewType.HEADER -> {
                val v = ViewOrderHeaderItemBinding.inflate(inflater, parent, false)
                // The header row gets no view model; it only shows its item's data.
                return HeaderViewHolder(v)
            }
            DisplayOrderHistoryItem.ViewType.LOAD_MORE -> {
                val v: ViewOrderLoadMoreBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.view_order_load_more,
                    parent,
                    false,
                    DataBindingComponentImpl(lifecycle)
                )
                return LoadMoreViewHolder(v, vm)
            }
        }
    }

    /** Updates the height of the Empty Space Header, if it is the first item.
     * */
    fun updateEmptyHeaderHeight(height: Int) {
        // Only position 0 is checked, and getItem(0) needs a non-empty current list. If the first
        // item is another type, nothing changes. The height is set on the item in place, and this
        // call asks for no rebind.
        val item = getItem(0) as? DisplayOrderHistoryItem.DisplayOrderEmptyHeader
        item?.let { it.height = height }
    }

    companion object {
        /**
         * Two items are the same when their classes match, and for order rows when their order ids
         * also match. Two headers therefore count as the same item even if their names differ, so
         * a rename is handled as a content change.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DisplayOrderHistoryItem>() {

            // Items match by class; order items must also share the order id
            override fun areItemsTheSame(
                oldItem: DisplayOrderHistoryItem,
                newItem: DisplayOrderHistoryItem
            ) = oldItem::class == newItem::class && when {
                oldItem is DisplayOrderHistoryItem.DisplayOrderItem && newItem is DisplayOrderHistoryItem.DisplayOrderItem ->
                    oldItem.order.id == newItem.order.id
                else -> true
            }

            // Only the listed fields are compared. For the restaurant review, only whether it is
            // present counts, so a change from one non-empty review text to another does not
            // rebind the row. Item pairs that fall to else always count as changed and are
            // rebound.
            override fun areContentsTheSame(
                oldItem: DisplayOrderHistoryItem,
                newItem: DisplayOrderHistoryItem
            ) = when {
                oldItem is DisplayOrderHistoryItem.DisplayOrderHeader &&
                        newItem is DisplayOrderHistoryItem.DisplayOrderHeader ->
                    oldItem.name == newItem.name
                oldItem is DisplayOrderHistoryItem.DisplayOrderItem &&
                        newItem is DisplayOrderHistoryItem.DisplayOrderItem ->
                    oldItem.order.status == newItem.order.status
                            && oldItem.order.isTrackerCompleted == newItem.order.isTrackerCompleted
                            && (oldItem.order.restaurantReview.isNullOrEmpty().not() == newItem.order.restaurantReview.isNullOrEmpty().not())
                            && oldItem.isReorderProgressVisible == newItem.isReorderProgressVisible
                            && oldItem.isReorderEnabled == newItem.isReorderEnabled
                else -> false
            }
        }
    }
}
