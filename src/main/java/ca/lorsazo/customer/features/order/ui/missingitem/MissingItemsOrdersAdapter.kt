/*
 * Shows a list of order stubs in a RecyclerView, with one header row above them while the list has
 * entries. New lists go through an AsyncListDiffer. Its update callbacks shift each position by
 * one for the header and switch headerEnabled on or off. getItemCount, getItemViewType and getItem
 * all read that flag to map adapter positions onto the differ's list. Tapping an order row passes
 * its stub's reference to the view model's orderSelected.
 */
package ca.lorsazo.customer.features.order.ui.missingitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderSelectionViewModel
import ca.lorsazo.customer.core_android.extensions.toInt
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderBinding

open class MissingItemsOrdersAdapter(val vm: MissingItemsOrderSelectionViewModel,
                                     val lifecycle: Lifecycle)
    : RecyclerView.Adapter<MissingItemsOrdersAdapter.MissingItemsOrdersViewHolder>() {

    enum class ViewType {
        HEADER, ORDER
    }

    /**
     * Only the differ callbacks change this flag, so it follows the list the differ last
     * dispatched, not the list just submitted.
     */
    private var headerEnabled = false

    // The differ reports list positions; each is shifted past the header row. The header comes in
    // with the first orders and goes out with the last, so it shows only for a non-empty list.
    private val differ: AsyncListDiffer<MissingItemsOrderViewStub> = AsyncListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            when {
                headerEnabled -> notifyItemRangeInserted(position + 1, count)
                count > 0 -> {
                    headerEnabled = true
                    // For example, an empty list receiving 3 orders calls onInserted(0, 3), which
                    // becomes 4 rows inserted at 0: the header plus the orders.
                    notifyItemRangeInserted(0, count + 1)
                }
            }
        }

        override fun onRemoved(position: Int, count: Int) {
            when {
                // AsyncListDiffer has already swapped in the new list when it calls back, so a
                // non-empty list means the header stays. Clearing 2 items calls onRemoved(0, 2)
                // with an empty list, so rows 0 to 2 are removed, header included.
                differ.currentList.isNotEmpty() -> notifyItemRangeRemoved(position + 1, count)
                headerEnabled -> {
                    headerEnabled = false
                    notifyItemRangeRemoved(0, count + 1)
                }
            }
        }

        // A move needs the item in both the old and new lists, so the header is shown and the
        // one-row shift holds.
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)

        override fun onChanged(position: Int, count: Int, payload: Any?) =
                notifyItemRangeChanged(position + 1, count, payload)
    }, AsyncDifferConfig.Builder(DIFF_CALLBACK).build())

    override fun getItemCount(): Int {
        return differ.currentList.size + headerEnabled.toInt()
    }

    override fun getItemViewType(position: Int): Int {
        // The ordinal is the view type, and onCreateViewHolder turns it back through values(), so
        // both depend on the same enum order.
        return when {
            position == 0 && headerEnabled -> {
                ViewType.HEADER
            }
            else -> ViewType.ORDER
        }.ordinal
    }

    fun submitList(list: List<MissingItemsOrderViewStub>?) {
        // A null or empty submission shows nothing at all, not even the header.
        differ.submitList(list)
    }

    // Adapter positions are shifted by one while the header is shown.
    fun getItem(position: Int): MissingItemsOrderViewStub {
        return differ.currentList[position - headerEnabled.toInt()]
    }

    override fun onBindViewHolder(viewHolder: MissingItemsOrdersViewHolder, pos: Int) {
        // The header has nothing to bind; getItem removes the header offset for order rows.
        when (viewHolder) {
            is MissingItemsOrdersViewHolder.Header -> {
            }
            is MissingItemsOrdersViewHolder.Order -> viewHolder.bind(getItem(pos))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissingItemsOrdersViewHolder {
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> MissingItemsOrdersViewHolder.Header(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_missing_items_header, parent, false))

            ViewType.ORDER -> MissingItemsOrdersViewHolder.Order.create(parent, vm, lifecycle)
        }
    }

    sealed class MissingItemsOrdersViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class Header(val view: View) : MissingItemsOrdersViewHolder(view)
        class Order(val binding: ListItemMissingItemsOrderBinding,
                    val vm: MissingItemsOrderSelectionViewModel) : MissingItemsOrdersViewHolder(binding.root) {

            companion object {
                fun create(parent: ViewGroup,
                           vm : MissingItemsOrderSelectionViewModel,
                           lifecycle: Lifecycle): Order {
                    val binding: ListItemMissingItemsOrderBinding = DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context), R.layout.list_item_missing_items_order,
                            parent, false, DataBindingComponentImpl(lifecycle))

                    return Order(binding, vm)
                }
            }

            fun bind(stub: MissingItemsOrderViewStub) {
                binding.order = stub

                // The listener is set again on every bind, so a recycled view reports the stub it
                // shows now, not one it held earlier.
                itemView.setOnClickListener {
                    vm.orderSelected.accept(stub.reference)
                }

                // Applies the new stub at once rather than on the next frame, so the row never
                // shows its previous order first.
                binding.executePendingBindings()
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MissingItemsOrderViewStub>() {
            override fun areContentsTheSame(old: MissingItemsOrderViewStub, new: MissingItemsOrderViewStub)
                    : Boolean {
                return old == new
            }

            // Identity is full equality, so areContentsTheSame is reached only for equal stubs and
            // returns true. An order whose fields change is diffed as a removal plus an insertion,
            // never as a change.
            override fun areItemsTheSame(old: MissingItemsOrderViewStub, new: MissingItemsOrderViewStub): Boolean {
                return areContentsTheSame(old, new)
            }
        }
    }
}
