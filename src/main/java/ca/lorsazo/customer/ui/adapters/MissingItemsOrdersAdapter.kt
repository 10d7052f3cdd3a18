/*
 * Shows a list of orders in a RecyclerView with one header row above them, diffing each submitted
 * list on a background thread through AsyncListDiffer. The differ's update callback turns list
 * positions into adapter positions and switches headerEnabled on and off. getItemCount,
 * getItemViewType and getItem all read that flag to apply the one-row offset. Order rows are
 * inflated through data binding with a lifecycle-aware binding component, and tapping one passes
 * its reference to the view model's orderSelected.
 */
package ca.lorsazo.customer.ui.adapters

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
import ca.lorsazo.customer.extras.extensions.toInt
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderSelectionViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderBinding

open class MissingItemsOrdersAdapter(
    val vm: MissingItemsOrderSelectionViewModel,
    val lifecycle: Lifecycle
) : RecyclerView.Adapter<MissingItemsOrdersAdapter.MissingItemsOrdersViewHolder>() {

    /**
     * Starts false so an empty adapter reports no rows; only the differ callbacks change it.
     */
    private var headerEnabled: Boolean = false

    // The differ reports list positions; each is shifted past the header row. The header comes in
    // with the first orders and goes out with the last, so it shows only for a non-empty list.
    private val differ: AsyncListDiffer<MissingItemsOrderViewStub> = AsyncListDiffer(object : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            when {
                headerEnabled -> notifyItemRangeInserted(position + 1, count)
                count > 0 -> {
                    headerEnabled = true
                    // With 3 orders arriving in an empty list, 4 rows are inserted at 0: the
                    // header plus the orders.
                    notifyItemRangeInserted(0, count + 1)
                }
            }
        }

        override fun onRemoved(position: Int, count: Int) {
            when {
                // The differ has already swapped in the new list when it dispatches updates, so a
                // non-empty currentList means some orders remain and only the shifted range goes.
                differ.currentList.isNotEmpty() -> notifyItemRangeRemoved(position + 1, count)
                headerEnabled -> {
                    headerEnabled = false
                    // Removing the last 3 orders removes 4 rows from position 0, header included.
                    notifyItemRangeRemoved(0, count + 1)
                }
            }
        }

        // The header never moves, so both ends shift by one.
        override fun onMoved(fromPosition: Int, toPosition: Int) = notifyItemMoved(fromPosition + 1, toPosition + 1)

        override fun onChanged(position: Int, count: Int, payload: Any?) =
            notifyItemRangeChanged(position + 1, count, payload)
    }, AsyncDifferConfig.Builder(DIFF_CALLBACK).build())

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MissingItemsOrderViewStub>() {
            // Identity is full equality, so an edited order arrives as a removal plus an insertion
            // rather than an in-place change.
            override fun areItemsTheSame(old: MissingItemsOrderViewStub, new: MissingItemsOrderViewStub): Boolean =
                areContentsTheSame(old, new)

            override fun areContentsTheSame(old: MissingItemsOrderViewStub, new: MissingItemsOrderViewStub): Boolean =
                old == new
        }
    }

    sealed class MissingItemsOrdersViewHolder(view: View): RecyclerView.ViewHolder(view) {
        class Order(
            val binding: ListItemMissingItemsOrderBinding,
            val vm: MissingItemsOrderSelectionViewModel
        ) : MissingItemsOrdersViewHolder(binding.root) {

            fun bind(stub: MissingItemsOrderViewStub) {
                binding.order = stub
                // Each bind replaces the listener, so a recycled row reports the reference of the
                // order it shows now.
                itemView.setOnClickListener {
                    vm.orderSelected.accept(stub.reference)
                }
                // Applies the binding at once, so the row is measured with its new data rather
                // than on the next frame.
                binding.executePendingBindings()
            }

            companion object {
                fun create(parent: ViewGroup, vm: MissingItemsOrderSelectionViewModel, lifecycle: Lifecycle): Order {
                    return Order(
                        DataBindingUtil.inflate(
                            LayoutInflater.from(parent.context),
                            R.layout.list_item_missing_items_order,
                            parent,
                            false,
                            DataBindingComponentImpl(lifecycle)
                        ),
                        vm
                    )
                }
            }
        }

        class Header(val view: View): MissingItemsOrdersViewHolder(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissingItemsOrdersViewHolder {
        // viewType is the ordinal returned by getItemViewType, so it indexes values() back to the
        // enum.
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_missing_items_header, parent, false)
                .let(MissingItemsOrdersViewHolder::Header)
            ViewType.ORDER -> MissingItemsOrdersViewHolder.Order.create(parent, vm, lifecycle)
        }
    }

    override fun onBindViewHolder(viewHolder: MissingItemsOrdersViewHolder, pos: Int) {
        // Header rows have nothing to bind; the inflated layout is shown as is.
        when (viewHolder) {
            is MissingItemsOrdersViewHolder.Order -> viewHolder.bind(getItem(pos))
            is MissingItemsOrdersViewHolder.Header -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the header, and only while headerEnabled is set.
        return (if (position == 0 && headerEnabled) ViewType.HEADER else ViewType.ORDER).ordinal
    }

    override fun getItemCount(): Int {
        // Counts the orders plus the header row while it is shown.
        return differ.currentList.size + headerEnabled.toInt()
    }

    // Adapter positions are shifted by one while the header row is shown
    fun getItem(position: Int): MissingItemsOrderViewStub {
        return differ.currentList[position - headerEnabled.toInt()]
    }

    fun submitList(list: List<MissingItemsOrderViewStub>?) {
        // A null or empty submission shows nothing at all, not even the header.
        differ.submitList(list)
    }

    /**
     * Ordinals serve as the RecyclerView view types, so reordering these constants changes the
     * numbers in use.
     */
    enum class ViewType{
        HEADER,
        ORDER;
    }

}
