/*
 * Shows a missing-items order in a RecyclerView as a header, item rows and a footer, and diffs
 * each newly submitted list against the current one. Each element's ViewType ordinal serves as the
 * view type and is mapped back to the enum to choose which holder to inflate. Header and footer
 * bind the view model once, when created. Item rows receive their stub on every bind and send
 * clicks to the view model with the underlying model item. Every binding is inflated with a
 * DataBindingComponentImpl built from the given lifecycle.
 */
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
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderDetailsViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemFooterBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemHeaderBinding

class MissingItemsOrderItemsAdapter(val vm: MissingItemsOrderDetailsViewModel, val lifecycle: Lifecycle) :
    ListAdapter<MissingItemsOrderDetailsListElement, MissingItemsOrderItemsAdapter.MissingItemsOrderItemsViewHolder>(MissingItemsOrderItemsAdapter.MissingItemsOrderItemsViewHolder.DIFF_CALLBACK) {

    init {
        // Starts from an empty current list; each later submitList is diffed against whatever list
        // is current.
        submitList(emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissingItemsOrderItemsViewHolder =
        when (MissingItemsOrderDetailsListElement.ViewType.values()[viewType]) {
            MissingItemsOrderDetailsListElement.ViewType.HEADER -> MissingItemsOrderItemsViewHolder.HeaderViewHolder.create(parent, vm, lifecycle)
            MissingItemsOrderDetailsListElement.ViewType.ITEM -> MissingItemsOrderItemsViewHolder.ItemViewHolder.create(parent, vm, lifecycle)
            MissingItemsOrderDetailsListElement.ViewType.FOOTER -> MissingItemsOrderItemsViewHolder.FooterViewHolder.create(parent, vm, lifecycle)
        }

    override fun onBindViewHolder(holder: MissingItemsOrderItemsViewHolder, pos: Int) {
        val item = getItem(pos)
        // Only item rows carry per-position data; a mismatched holder and element pair binds
        // nothing.
        if (holder is MissingItemsOrderItemsViewHolder.ItemViewHolder && item is MissingItemsOrderDetailsListElement.Item) {
            holder.bind(item.orderItem)
        }
    }

    /**
     * Header gives 0, Item 1, Footer 2.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    sealed class MissingItemsOrderItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * Shared with the adapter's constructor to decide which rows move, insert, remove or
             * rebind when a new list is submitted.
             */
            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MissingItemsOrderDetailsListElement>() {
                // Elements of different kinds never match; two Item elements match when their stub
                // ids are equal, even if quantity or name changed.
                override fun areItemsTheSame(
                    old: MissingItemsOrderDetailsListElement,
                    element: MissingItemsOrderDetailsListElement
                ): Boolean =
                    ((old is MissingItemsOrderDetailsListElement.Header && element is MissingItemsOrderDetailsListElement.Header) ||
                        (old is MissingItemsOrderDetailsListElement.Footer && element is MissingItemsOrderDetailsListElement.Footer) ||
                        (old is MissingItemsOrderDetailsListElement.Item && element is MissingItemsOrderDetailsListElement.Item && old.orderItem.id == element.orderItem.id))

                // Header and footer count as unchanged, so they are never rebound; items compare
                // the whole stub with data-class equality, including the reference's own equals,
                // so any changed field rebinds that row.
                override fun areContentsTheSame(
                    old: MissingItemsOrderDetailsListElement,
                    element: MissingItemsOrderDetailsListElement
                ): Boolean =
                    ((old is MissingItemsOrderDetailsListElement.Header && element is MissingItemsOrderDetailsListElement.Header) ||
                        (old is MissingItemsOrderDetailsListElement.Footer && element is MissingItemsOrderDetailsListElement.Footer) ||
                        (old is MissingItemsOrderDetailsListElement.Item && element is MissingItemsOrderDetailsListElement.Item && old == element))
            }
        }

        class HeaderViewHolder(view: View) : MissingItemsOrderItemsViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup, vm: MissingItemsOrderDetailsViewModel, lifecycle: Lifecycle): HeaderViewHolder {
                    val binding: ListItemMissingItemsOrderItemHeaderBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_missing_items_order_item_header, parent, false, DataBindingComponentImpl(lifecycle))
                    // The view model is set here and nowhere else, since onBindViewHolder does
                    // nothing for header rows.
                    binding.vm = vm
                    return HeaderViewHolder(binding.root)
                }
            }
        }

        class FooterViewHolder(view: View) : MissingItemsOrderItemsViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup, vm: MissingItemsOrderDetailsViewModel, lifecycle: Lifecycle): FooterViewHolder {
                    val binding: ListItemMissingItemsOrderItemFooterBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_missing_items_order_item_footer, parent, false, DataBindingComponentImpl(lifecycle))
                    binding.vm = vm
                    return FooterViewHolder(binding.root)
                }
            }
        }

        /**
         * Keeps the binding and the view model because bind runs again each time the holder is
         * reused for another item.
         */
        class ItemViewHolder(val binding: ListItemMissingItemsOrderItemBinding, val vm: MissingItemsOrderDetailsViewModel) :
            MissingItemsOrderItemsViewHolder(binding.root) {

            fun bind(item: MissingItemsOrderItemViewStub) {
                binding.item = item

                // Replaced on every bind, so a recycled row reports the item it currently shows,
                // not an earlier one.
                binding.root.setOnClickListener {
                    vm.reportItem.accept(item.reference)
                }

                // Applies the new item at once rather than on the next frame, so the row is laid
                // out with its current content.
                binding.executePendingBindings()
            }

            companion object {
                fun create(parent: ViewGroup, vm: MissingItemsOrderDetailsViewModel, lifecycle: Lifecycle): ItemViewHolder {
                    val binding: ListItemMissingItemsOrderItemBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_missing_items_order_item, parent, false, DataBindingComponentImpl(lifecycle))

                    // The view model is not put on this binding; the item holder uses it only in
                    // the click listener.
                    return ItemViewHolder(binding, vm)
                }
            }
        }
    }
}
