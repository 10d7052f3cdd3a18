package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.toInt
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderSelectionViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderBinding

open class MissingItemsOrdersAdapter(
    val vm: MissingItemsOrderSelectionViewModel,
    val lifecycle: Lifecycle
) : ListAdapter<MissingItemsOrderViewStub, MissingItemsOrdersAdapter.MissingItemsOrdersViewHolder>(DIFF_CALLBACK) {

    private var headerEnabled: Boolean = false

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MissingItemsOrderViewStub>() {
            // Items match only when their whole contents are equal, so an edited order is treated
            // as a removal plus an insertion rather than an in-place change.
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
                // The listener is replaced on every bind so that a recycled holder reports the
                // reference of the order it currently shows.
                itemView.setOnClickListener {
                    vm.orderSelected.accept(stub.reference)
                }
                // This applies the new stub immediately rather than on the next frame, so the row
                // is measured with its current data.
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
        // The view type is an enum ordinal from getItemViewType, so reordering ViewType changes
        // which layout each type inflates.
        return when (ViewType.values()[viewType]) {
            ViewType.HEADER -> LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_missing_items_header, parent, false)
                .let(MissingItemsOrdersViewHolder::Header)
            ViewType.ORDER -> MissingItemsOrdersViewHolder.Order.create(parent, vm, lifecycle)
        }
    }

    override fun onBindViewHolder(viewHolder: MissingItemsOrdersViewHolder, pos: Int) {
        when (viewHolder) {
            is MissingItemsOrdersViewHolder.Order -> viewHolder.bind(getItem(pos))
            is MissingItemsOrdersViewHolder.Header -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        return (if (position == 0 && headerEnabled) ViewType.HEADER else ViewType.ORDER).ordinal
    }

    override fun getItemCount(): Int {
        // With three orders and the header shown this gives four rows. Row 0 is the header and row
        // 1 maps to item 0.
        return super.getItemCount() + headerEnabled.toInt()
    }

    // Adapter positions are shifted by one while the header row is shown
    override fun getItem(position: Int): MissingItemsOrderViewStub {
        return super.getItem(position - headerEnabled.toInt())
    }

    override fun submitList(list: List<MissingItemsOrderViewStub>?) {
        // The header appears only when there is at least one order. The flag is set before the
        // list is handed on, so counts and positions already include the header while the new list
        // is applied.
        headerEnabled = !list.isNullOrEmpty()
        super.submitList(list)
    }

    enum class ViewType{
        HEADER,
        ORDER;
    }

}
