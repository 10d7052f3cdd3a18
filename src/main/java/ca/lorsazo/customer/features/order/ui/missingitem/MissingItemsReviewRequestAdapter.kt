/*
 * Feeds a RecyclerView with the rows of a missing-items review request: a restaurant header,
 * whole-item and part-item rows, and an add-another button. Each element's viewType picks one of
 * three holder kinds in onCreateViewHolder. onBindViewHolder then matches the holder against the
 * element subtype to call the right bind. Taps go back to the view model through accept calls on
 * its addMoreItemsClicked and removeFromRequest. Submitted lists are compared by DIFF_CALLBACK, so
 * unchanged rows keep their holders.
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
import ca.lorsazo.customer.core_android.extensions.capitalizeWords
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.order.ui.request.RequestReviewListElement
import ca.lorsazo.customer.features.order.ui.request.RequestReviewViewStub
import ca.lorsazo.customer.features.selfserve.ui.review.MissingItemsReviewRequestViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsAddAnotherItemBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsReviewHeaderBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSelectedItemReviewSummaryBinding

/**
 * The lifecycle is used only by the data binding component built for request rows, while vm is
 * handed to every holder that reacts to taps.
 */
class MissingItemsReviewRequestAdapter constructor(
    val vm: MissingItemsReviewRequestViewModel,
    val lifecycle: Lifecycle
) : ListAdapter<RequestReviewListElement, MissingItemsReviewRequestAdapter.RequestReviewViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * The element's own viewType goes straight back to onCreateViewHolder, which reads it as an
     * ordinal of RequestReviewListElement.ViewType.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onBindViewHolder(holder: RequestReviewViewHolder, position: Int) {
        val item = getItem(position)
        // There is no else branch, so a holder and element pair that matches none of these cases
        // leaves the recycled row showing whatever it held before.
        when {
            holder is RequestReviewViewHolder.RequestViewHolder && item is RequestReviewListElement.WholeItem -> holder.bind(
                item
            )
            holder is RequestReviewViewHolder.RequestViewHolder && item is RequestReviewListElement.PartItem -> holder.bind(
                item
            )
            holder is RequestReviewViewHolder.HeaderViewHolder && item is RequestReviewListElement.Header -> holder.bind(
                item.restaurantName
            )
            holder is RequestReviewViewHolder.AddAnotherViewHolder && item is RequestReviewListElement.AddItem -> holder.bind(
                item
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequestReviewViewHolder {
        // The view type must be a valid ordinal of ViewType, or the array lookup throws; for
        // example, 2 selects the third declared constant.
        return when (RequestReviewListElement.ViewType.values()[viewType]) {
            // Whole and part rows share one layout and one holder class, and the bind overload
            // chosen later tells them apart.
            RequestReviewListElement.ViewType.WHOLE_ITEM, RequestReviewListElement.ViewType.PART_ITEM -> RequestReviewViewHolder.RequestViewHolder.create(
                parent,
                vm,
                lifecycle
            )
            RequestReviewListElement.ViewType.ADD_ANOTHER_ITEM -> RequestReviewViewHolder.AddAnotherViewHolder(
                ListItemMissingItemsAddAnotherItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                vm
            )
            RequestReviewListElement.ViewType.HEADER -> RequestReviewViewHolder.HeaderViewHolder(
                ListItemMissingItemsReviewHeaderBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * Sealed, so the holder kinds are only the three declared here, which is what lets
     * onBindViewHolder match on them.
     */
    sealed class RequestReviewViewHolder constructor(view: View) :
        RecyclerView.ViewHolder(view) {

        class AddAnotherViewHolder constructor(
            val binding: ListItemMissingItemsAddAnotherItemBinding,
            val vm: MissingItemsReviewRequestViewModel
        ) : RequestReviewViewHolder(binding.root) {

            fun bind(item: RequestReviewListElement.AddItem) {
                binding.addAnotherItem.text = item.buttonText.capitalizeWords()
                // The listener is set on every bind, so a recycled holder never keeps a listener
                // from an earlier row.
                binding.root.setOnClickListener { vm.addMoreItemsClicked.accept(Unit) }
            }
        }

        class HeaderViewHolder constructor(
            val binding: ListItemMissingItemsReviewHeaderBinding
        ) : RequestReviewViewHolder(binding.root) {

            fun bind(restaurantName: String) {
                binding.mirrRestoName.text = restaurantName
            }
        }

        class RequestViewHolder constructor(
            val binding: ListItemMissingItemsSelectedItemReviewSummaryBinding,
            val vm: MissingItemsReviewRequestViewModel
        ) : RequestReviewViewHolder(binding.root) {

            companion object {

                fun create(
                    parent: ViewGroup,
                    vm: MissingItemsReviewRequestViewModel,
                    lifecycle: Lifecycle
                ): RequestReviewViewHolder {
                    // Inflating through DataBindingUtil with DataBindingComponentImpl gives this
                    // layout's binding adapters access to the lifecycle; the !! throws if inflate
                    // yields null.
                    return RequestViewHolder(
                        DataBindingUtil.inflate<ListItemMissingItemsSelectedItemReviewSummaryBinding>(
                            LayoutInflater.from(parent.context),
                            R.layout.list_item_missing_items_selected_item_review_summary,
                            parent,
                            false,
                            DataBindingComponentImpl(lifecycle)
                        )!!,
                        vm
                    )
                }
            }

            private fun bindViewStub(stub: RequestReviewViewStub) {
                binding.requested = stub
                // Applies the stub to the views right away instead of on the next frame, so the
                // row is measured with its new data.
                binding.executePendingBindings()
            }

            fun bind(item: RequestReviewListElement.WholeItem) {
                bindViewStub(item.itemStub)

                // Reassigned on each bind so the click removes the item this holder currently
                // shows.
                binding.mirrReviewDeleteIcon.setOnClickListener {
                    vm.removeFromRequest.accept("" to item.reference)
                }
            }

            fun bind(partItem: RequestReviewListElement.PartItem) {
                bindViewStub(partItem.optionStub)

                binding.mirrReviewDeleteIcon.setOnClickListener {
                    // Sends the option id together with the row reference, so the view model can
                    // tell which option of the item to drop.
                    vm.removeFromRequest.accept(partItem.optionStub.optionId to partItem.reference)
                }
            }
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RequestReviewListElement>() {
            override fun areItemsTheSame(
                oldItem: RequestReviewListElement,
                newItem: RequestReviewListElement
            ): Boolean {
                // Any two AddItem rows, or any two Header rows, count as the same row, so a
                // changed restaurant name updates the header in place instead of replacing it.
                return when {
                    oldItem is RequestReviewListElement.AddItem && newItem is RequestReviewListElement.AddItem -> true
                    oldItem is RequestReviewListElement.Header && newItem is RequestReviewListElement.Header -> true
                    // Whole items are the same row only when both their index and the request id
                    // match; a moved item with an unchanged request id counts as a new row.
                    oldItem is RequestReviewListElement.WholeItem && newItem is RequestReviewListElement.WholeItem -> oldItem.index == newItem.index && oldItem.reference.requestId == newItem.reference.requestId
                    // Part items are matched only by option id, so two parts with equal option ids
                    // count as one row even under different references.
                    oldItem is RequestReviewListElement.PartItem && newItem is RequestReviewListElement.PartItem -> oldItem.optionStub.optionId == newItem.optionStub.optionId
                    else -> false
                }
            }

            override fun areContentsTheSame(
                oldItem: RequestReviewListElement,
                newItem: RequestReviewListElement
            ): Boolean {
                // AddItem contents always compare equal here, so its row is not rebound when a new
                // list is submitted.
                return when {
                    oldItem is RequestReviewListElement.AddItem && newItem is RequestReviewListElement.AddItem -> true
                    oldItem is RequestReviewListElement.Header && newItem is RequestReviewListElement.Header -> oldItem.restaurantName == newItem.restaurantName
                    // Item rows rely on full equality of the element, so any change in the stub or
                    // reference triggers a rebind.
                    oldItem is RequestReviewListElement.WholeItem && newItem is RequestReviewListElement.WholeItem -> oldItem == newItem
                    oldItem is RequestReviewListElement.PartItem && newItem is RequestReviewListElement.PartItem -> oldItem == newItem
                    else -> false
                }
            }
        }
    }
}
