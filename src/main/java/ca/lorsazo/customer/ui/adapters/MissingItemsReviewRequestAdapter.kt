/*
 * Renders the missing-items review list from RequestReviewListElement values: a restaurant header,
 * requested whole items or option parts, and an add-another row. ListAdapter diffs each submitted
 * list with DIFF_CALLBACK. getItemViewType returns each element's viewType, and onCreateViewHolder
 * uses it as an index into ViewType.values() to pick a holder. onBindViewHolder binds only when
 * the holder and element kinds pair up. Delete icons and the add row push events into the view
 * model's removeFromRequest and addMoreItemsClicked relays, and the lifecycle is handed only to
 * the data binding component of request rows.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.view.selfserve.MissingItemsReviewRequestViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSelectedItemReviewSummaryBinding

class MissingItemsReviewRequestAdapter(val vm: MissingItemsReviewRequestViewModel, val lifecycle: Lifecycle) : ListAdapter<RequestReviewListElement, MissingItemsReviewRequestAdapter.RequestReviewViewHolder>(MissingItemsReviewRequestAdapter.DIFF_CALLBACK) {

    companion object {
        /**
         * Identity rules: every AddItem matches any other AddItem, and every Header matches any
         * other Header. Whole items match on index plus reference.requestId, part items match on
         * optionStub.optionId alone, and elements of different kinds never match.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RequestReviewListElement>() {
            override fun areItemsTheSame(oldItem: RequestReviewListElement, newItem: RequestReviewListElement): Boolean {
                if (oldItem is RequestReviewListElement.AddItem && newItem is RequestReviewListElement.AddItem) {
                    return true
                }
                if (oldItem is RequestReviewListElement.Header && newItem is RequestReviewListElement.Header) {
                    return true
                }
                if (oldItem is RequestReviewListElement.WholeItem && newItem is RequestReviewListElement.WholeItem) {
                    return oldItem.index == newItem.index && oldItem.reference.requestId == newItem.reference.requestId
                }
                if (oldItem is RequestReviewListElement.PartItem && newItem is RequestReviewListElement.PartItem) {
                    return oldItem.optionStub.optionId == newItem.optionStub.optionId
                }
                return false
            }

            // Headers compare only restaurantName, so a change to any other Header field does not
            // trigger a rebind. Whole and part items compare the whole element with equals, and
            // mixed kinds are never equal.
            override fun areContentsTheSame(oldItem: RequestReviewListElement, newItem: RequestReviewListElement): Boolean {
                if (oldItem is RequestReviewListElement.AddItem && newItem is RequestReviewListElement.AddItem) {
                    return true
                }

                if (oldItem is RequestReviewListElement.Header && newItem is RequestReviewListElement.Header) {
                    return oldItem.restaurantName == newItem.restaurantName
                }

                if (
                    (oldItem is RequestReviewListElement.WholeItem && newItem is RequestReviewListElement.WholeItem) ||
                    (oldItem is RequestReviewListElement.PartItem && newItem is RequestReviewListElement.PartItem)
                ) {
                    return oldItem == newItem
                }
                return false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissingItemsReviewRequestAdapter.RequestReviewViewHolder {
        // viewType must be a ViewType ordinal because it indexes values(), and any other number
        // throws ArrayIndexOutOfBoundsException. Whole and part items share one holder class and
        // one layout.
        return when (RequestReviewListElement.ViewType.values()[viewType]) {
            RequestReviewListElement.ViewType.WHOLE_ITEM, RequestReviewListElement.ViewType.PART_ITEM -> RequestReviewViewHolder.RequestViewHolder.create(parent, vm, lifecycle)
            RequestReviewListElement.ViewType.ADD_ANOTHER_ITEM -> RequestReviewViewHolder.AddAnotherViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_missing_items_add_another_item, parent, false), vm)
            RequestReviewListElement.ViewType.HEADER -> RequestReviewViewHolder.HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_missing_items_review_header, parent, false))
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    /**
     * A holder whose kind does not pair with the element's kind is left unbound and keeps whatever
     * it showed before.
     */
    override fun onBindViewHolder(holder: RequestReviewViewHolder, pos: Int) {
        val item = getItem(pos)
        if (holder is RequestReviewViewHolder.RequestViewHolder && item is RequestReviewListElement.WholeItem) {
            holder.bind(item)
        } else if (holder is RequestReviewViewHolder.RequestViewHolder && item is RequestReviewListElement.PartItem) {
            holder.bind(item)
        } else if (holder is RequestReviewViewHolder.HeaderViewHolder && item is RequestReviewListElement.Header) {
            holder.bind(item.restaurantName)
        } else if (holder is RequestReviewViewHolder.AddAnotherViewHolder && item is RequestReviewListElement.AddItem) {
            holder.bind(item)
        }
    }


    sealed class RequestReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class HeaderViewHolder(val view: View) : RequestReviewViewHolder(view) {
            fun bind(restaurantName: String) {
                val headerText = itemView.findViewById<AppCompatTextView>(R.id.mirr_resto_name)
                headerText.text = restaurantName
            }
        }

        class RequestViewHolder(val binding: ListItemMissingItemsSelectedItemReviewSummaryBinding, val vm: MissingItemsReviewRequestViewModel) : RequestReviewViewHolder(binding.root) {
            companion object {
                /**
                 * The layout is inflated through DataBindingUtil with a DataBindingComponentImpl
                 * built from the adapter's lifecycle, so the layout's binding adapters receive
                 * that component.
                 */
                fun create(parent: ViewGroup, vm: MissingItemsReviewRequestViewModel, lifecycle: Lifecycle): RequestReviewViewHolder {
                    val binding: ListItemMissingItemsSelectedItemReviewSummaryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_missing_items_selected_item_review_summary, parent, false, DataBindingComponentImpl(lifecycle))
                    return RequestViewHolder(binding, vm)
                }
            }

            fun bind(item: RequestReviewListElement.WholeItem) {
                bindViewStub(item.itemStub)
                // The listener is replaced on every bind, so a recycled holder removes the item it
                // currently shows. A whole item sends an empty option id paired with its
                // reference, e.g. ("", reference).
                itemView.findViewById<AppCompatImageView>(R.id.mirr_review_delete_icon).setOnClickListener {
                    vm.removeFromRequest.accept("" to item.reference)
                }
            }

            fun bind(item: RequestReviewListElement.PartItem) {
                bindViewStub(item.optionStub)
                itemView.findViewById<AppCompatImageView>(R.id.mirr_review_delete_icon).setOnClickListener {
                    // A part item sends its optionId with the parent reference. This pair differs
                    // from a whole-item removal only in its first element.
                    vm.removeFromRequest.accept(item.optionStub.optionId to item.reference)
                }
            }

            private fun bindViewStub(item: RequestReviewViewStub) {
                binding.requested = item
                // Applies the new stub at once, so a recycled row does not draw a frame with the
                // previous item's data while the binding waits for its scheduled pass.
                binding.executePendingBindings()
            }
        }

        class AddAnotherViewHolder(val view: View, val vm: MissingItemsReviewRequestViewModel) : RequestReviewViewHolder(view) {
            fun bind(item: RequestReviewListElement.AddItem) {
                val headerText = itemView.findViewById<AppCompatTextView>(R.id.add_another_item)
                headerText.text = item.buttonText
                // The whole row takes the click, not just the text, and each click emits Unit.
                itemView.setOnClickListener {
                    vm.addMoreItemsClicked.accept(Unit)
                }
            }

        }

    }

}
