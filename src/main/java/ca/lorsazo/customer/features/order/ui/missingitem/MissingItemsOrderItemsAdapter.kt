/*
 * Shows a missing-items order as a RecyclerView list of one header row, order item rows and one
 * footer row, built from MissingItemsOrderDetailsListElement values. Each element's type number
 * picks its row kind in onCreateViewHolder, and the nested holders inflate their data-binding
 * layouts with a DataBindingComponentImpl tied to the given lifecycle. Header and footer receive
 * the view model once, when they are created. Item rows are rebound at each position, and a tap on
 * one sends its reference to vm.reportItem. DIFF_CALLBACK lets ListAdapter turn each submitted
 * list into row-level inserts, removals and changes.
 */
package ca.lorsazo.customer.features.order.ui.missingitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderDetailsViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemFooterBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemHeaderBinding

class MissingItemsOrderItemsAdapter(
    val vm: MissingItemsOrderDetailsViewModel,
    val lifecycle: Lifecycle
) : ListAdapter<MissingItemsOrderDetailsListElement, MissingItemsOrderItemsAdapter.MissingItemsOrderItemsViewHolder>(
        MissingItemsOrderItemsViewHolder.DIFF_CALLBACK
    ) {

    init {
        // Starts on an empty list, so the adapter shows no rows until the view model's list is
        // submitted, and that list is then diffed against an empty one.
        this.submitList(emptyList())
    }

    override fun getItemViewType(position: Int): Int {
        // The number returned here comes back as viewType in onCreateViewHolder and is used there
        // as an index into ViewType.values(), so it must be the ordinal of a ViewType constant.
        return getItem(position).type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissingItemsOrderItemsViewHolder {
        // Maps the raw number back to its enum constant; a number below zero or not less than the
        // count of constants throws instead of picking a row kind.
        val viewType = MissingItemsOrderDetailsListElement.ViewType.values()[viewType]
        // The when covers every ViewType constant without an else branch, so adding a constant
        // stops compilation until it gets its own holder here.
        val holder = when (viewType) {
            MissingItemsOrderDetailsListElement.ViewType.HEADER -> {
                MissingItemsOrderItemsViewHolder.HeaderViewHolder.create(parent, vm, lifecycle)
            }
            MissingItemsOrderDetailsListElement.ViewType.FOOTER -> {
                MissingItemsOrderItemsViewHolder.FooterViewHolder.create(parent, vm, lifecycle)
            }
            MissingItemsOrderDetailsListElement.ViewType.ITEM -> {
                MissingItemsOrderItemsViewHolder.ItemViewHolder.create(parent, vm, lifecycle)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: MissingItemsOrderItemsViewHolder, position: Int) {
        val item = getItem(position)
        // Only item rows depend on the position, because header and footer already hold the view
        // model from create; both the holder kind and the element come from the same
        // getItemViewType value.
        when (holder) {
            is MissingItemsOrderItemsViewHolder.ItemViewHolder -> {
                if (item is MissingItemsOrderDetailsListElement.Item) {
                    holder.bind(item.orderItem)
                }
            }
            else -> {}
        }
    }

    sealed class MissingItemsOrderItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        companion object {
            /**
             * Header and footer count as single fixed rows: any header matches any header, so they
             * are neither moved nor rebound. Item rows match by orderItem.id, and elements of
             * different kinds never match. For example, going from [Header, Item id 1, Footer] to
             * [Header, Item id 1, Item id 2, Footer] yields just one insertion at position 2.
             */
            val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MissingItemsOrderDetailsListElement>() {
                override fun areItemsTheSame(old: MissingItemsOrderDetailsListElement, new: MissingItemsOrderDetailsListElement):
                    Boolean {
                    return when {
                        old is MissingItemsOrderDetailsListElement.Header && new is MissingItemsOrderDetailsListElement.Header -> {
                            true
                        }
                        old is MissingItemsOrderDetailsListElement.Footer && new is MissingItemsOrderDetailsListElement.Footer -> {
                            true
                        }
                        old is MissingItemsOrderDetailsListElement.Item && new is MissingItemsOrderDetailsListElement.Item ->
                            old.orderItem.id == new.orderItem.id
                        else ->
                            false
                    }
                }

                override fun areContentsTheSame(old: MissingItemsOrderDetailsListElement, new: MissingItemsOrderDetailsListElement):
                    Boolean {
                    return when {
                        old is MissingItemsOrderDetailsListElement.Header && new is MissingItemsOrderDetailsListElement.Header -> {
                            true
                        }
                        old is MissingItemsOrderDetailsListElement.Footer && new is MissingItemsOrderDetailsListElement.Footer ->
                            true
                        // Uses the Item's equals; when it reports equal, the row is not rebound,
                        // so any shown field that equals ignores would keep its old value.
                        old is MissingItemsOrderDetailsListElement.Item && new is MissingItemsOrderDetailsListElement.Item ->
                            old == new
                        else ->
                            false
                    }
                }
            }
        }

        class HeaderViewHolder(view: View) : MissingItemsOrderItemsViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup, vm: MissingItemsOrderDetailsViewModel, lifecycle: Lifecycle): HeaderViewHolder {
                    // Passing false leaves attaching the view to the RecyclerView, and the
                    // lifecycle-bound component is given to this binding only.
                    val binding = DataBindingUtil.inflate<ListItemMissingItemsOrderItemHeaderBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_missing_items_order_item_header,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )
                    // Setting vm here is the header's only binding step, since onBindViewHolder
                    // does nothing for it.
                    binding.vm = vm
                    return HeaderViewHolder(binding.root)
                }
            }
        }

        class FooterViewHolder(view: View) : MissingItemsOrderItemsViewHolder(view) {
            companion object {
                fun create(parent: ViewGroup, vm: MissingItemsOrderDetailsViewModel, lifecycle: Lifecycle): FooterViewHolder {
                    val binding = DataBindingUtil.inflate<ListItemMissingItemsOrderItemFooterBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_missing_items_order_item_footer,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )
                    binding.vm = vm
                    return FooterViewHolder(binding.root)
                }
            }
        }

        /**
         * Keeps the binding and view model so that bind can update a reused row without inflating
         * it again.
         */
        class ItemViewHolder(val binding: ListItemMissingItemsOrderItemBinding, val vm: MissingItemsOrderDetailsViewModel) :
            MissingItemsOrderItemsViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup, vm: MissingItemsOrderDetailsViewModel, lifecycle: Lifecycle): ItemViewHolder {
                    val binding = DataBindingUtil.inflate<ListItemMissingItemsOrderItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_missing_items_order_item,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )
                    return ItemViewHolder(binding, vm)
                }
            }

            fun bind(item: MissingItemsOrderItemViewStub) {
                binding.item = item
                // The listener is replaced on every bind, so after recycling, a tap reports the
                // reference of the item now shown and not a previous one.
                itemView.setOnClickListener {
                    vm.reportItem.accept(item.reference)
                }
                // Applies the new item straight away, so a reused row does not show or measure the
                // previous item's data until the next frame.
                binding.executePendingBindings()
            }
        }
    }
}
