/*
 * Shows a missing-items refund request as one RecyclerView list of mixed rows: a header, priced
 * line items, a subtotal, taxes, a total, a refund type, dividers, a spacer, two message rows and
 * an add-another-item button. Each item supplies an int view type, which getItemViewType passes
 * straight through. onCreateViewHolder turns that int back into a ViewType constant and inflates
 * the matching layout, and onBindViewHolder pairs the holder with the item's subtype and copies
 * its text into the views. The view model and lifecycle given to the constructor reach only the
 * extra-message row, through data binding, and the add-another-item row, through its click
 * listener.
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
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem
import ca.lorsazo.customer.features.selfserve.ui.submit.MissingItemsSubmitRequestViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemGeneralLeftRightTextBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsAddAnotherItemBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsPricedSummaryBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsRefundTypeBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSubmissionExtraMessageBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSubmissionHeaderBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSubtotalBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsTotalBinding

/**
 * vm and lifecycle are held for the adapter's whole life because new extra-message and
 * add-another-item holders can be created at any point while scrolling.
 */
class MissingItemsSubmitRequestAdapter(
    val vm: MissingItemsSubmitRequestViewModel,
    val lifecycle: Lifecycle,
) : ListAdapter<RequestSubmissionListItem, MissingItemsSubmitRequestAdapter.RequestSubmissionViewHolder>(
    DIFF_CALLBACK
) {
    companion object {
        /**
         * Both checks use plain equality, so an item whose fields change counts as a different
         * item. DiffUtil then reports a removal plus an insertion rather than an in-place change.
         * areContentsTheSame is only reached for items that areItemsTheSame already found equal,
         * so it returns true whenever it is called.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RequestSubmissionListItem>() {
            override fun areItemsTheSame(
                oldItem: RequestSubmissionListItem,
                newItem: RequestSubmissionListItem
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: RequestSubmissionListItem,
                newItem: RequestSubmissionListItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * Each nested holder matches one ViewType, apart from LineItemViewHolder, which serves two.
     * Holders without a bind method show static layouts and get no data.
     */
    abstract class RequestSubmissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The two divider holders keep only their inflated view; onBindViewHolder has no branch
         * for them.
         */
        class SolidLineViewHolder(val view: View) : RequestSubmissionViewHolder(view)
        class DashedLineViewHolder(val view: View) : RequestSubmissionViewHolder(view)

        class HeaderViewHolder(
            val binding: ListItemMissingItemsSubmissionHeaderBinding,
        ) : RequestSubmissionViewHolder(binding.root) {

            fun bind(item: RequestSubmissionListItem.Header) {
                binding.misrRestoName.text = item.restaurantName
                binding.misrOrderNumber.text = item.orderNumber
            }
        }

        class LineItemViewHolder(
            val binding: ListItemMissingItemsPricedSummaryBinding,
        ) : RequestSubmissionViewHolder(binding.root) {

            /**
             * Quantity, name and price come already formatted as text from the item; this holder
             * does no arithmetic.
             */
            fun bind(item: RequestSubmissionListItem.LineItem) {
                binding.misrItemSummaryQuantity.text = item.quantity
                binding.misrItemSummaryName.text = item.name
                binding.misrItemSummaryPrice.text = item.price

                // Options visibility is set in both branches so a recycled holder never keeps the
                // options state of the item it showed before. For a WholeItem, showOptions is
                // written directly as the view's visibility value.
                when (item) {
                    is RequestSubmissionListItem.LineItem.WholeItem -> {
                        binding.misrItemSummaryOptions.text = item.options
                        binding.misrItemSummaryOptions.visibility = item.showOptions
                    }
                    is RequestSubmissionListItem.LineItem.PartItem -> {
                        // Part items never show options, and their options text is left untouched
                        // because the view is hidden.
                        binding.misrItemSummaryOptions.visibility = View.GONE
                    }
                }
            }
        }

        class SubtotalViewHolder(
            val binding: ListItemMissingItemsSubtotalBinding,
        ) : RequestSubmissionViewHolder(binding.root) {

            fun bind(item: RequestSubmissionListItem.Subtotal) {
                binding.misrSubtotalTitle.text = item.subtotalTitle
                binding.misrSubtotalValue.text = item.subtotalValue
            }
        }

        class TaxViewHolder(
            val binding: ListItemGeneralLeftRightTextBinding,
        ) : RequestSubmissionViewHolder(binding.root) {

            fun bind(item: RequestSubmissionListItem.TaxItem) {
                binding.leftText.text = item.taxType
                binding.rightText.text = item.taxValue
            }
        }

        class TotalViewHolder(
            val binding: ListItemMissingItemsTotalBinding,
        ) : RequestSubmissionViewHolder(binding.root) {

            fun bind(item: RequestSubmissionListItem.Total) {
                binding.misrRefundRequestTotalTitle.text = item.totalTitle
                binding.misrRefundRequestTotalValue.text = item.totalValue
            }
        }

        class RefundTypeViewHolder(
            val binding: ListItemMissingItemsRefundTypeBinding,
        ) : RequestSubmissionViewHolder(binding.root) {

            /**
             * Only the refund type text changes; the rest of the row comes from its layout.
             */
            fun bind(item: RequestSubmissionListItem.RefundType) {
                binding.misrRefundCreditsCurrency.text = item.refundType
            }
        }

        /**
         * Spacer rows only add empty space from their layout and are never bound.
         */
        class SpacerViewHolder(val view: View) : RequestSubmissionViewHolder(view)

        class ExtraMessageViewHolder(
            val binding: ListItemMissingItemsSubmissionExtraMessageBinding
        ) : RequestSubmissionViewHolder(binding.root) {

            /**
             * The row reads its data from the view model set in create, not from a list item.
             * executePendingBindings applies the pending binding values now rather than on the
             * next frame, so the row is measured with its real content.
             */
            fun bind() {
                binding.executePendingBindings()
            }

            companion object {

                fun create(
                    parent: ViewGroup,
                    vm: MissingItemsSubmitRequestViewModel,
                    lifecycle: Lifecycle,
                ): ExtraMessageViewHolder {
                    // Inflating with DataBindingComponentImpl(lifecycle) passes that component to
                    // the generated binding adapters. The vm is set once here because the holder
                    // is reused without a fresh item.
                    val binding = DataBindingUtil.inflate<ListItemMissingItemsSubmissionExtraMessageBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_missing_items_submission_extra_message,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle),
                    )
                    binding.vm = vm

                    return ExtraMessageViewHolder(binding)
                }
            }
        }

        /**
         * The refund message text comes entirely from its layout, so this holder is never bound.
         */
        class RefundMessageViewHolder(val view: View) :
            RequestSubmissionViewHolder(view)

        class AddAnotherItemViewHolder(
            val binding: ListItemMissingItemsAddAnotherItemBinding,
            val vm: MissingItemsSubmitRequestViewModel
        ): RequestSubmissionViewHolder(binding.root) {

            fun bind(item: RequestSubmissionListItem.AddAnotherItem) {
                binding.addAnotherItem.text = item.buttonText
                // Each bind replaces the previous listener, so a recycled holder sends one Unit
                // per tap into addAnotherMissingItemClicked.
                binding.addAnotherItem.setOnClickListener { vm.addAnotherMissingItemClicked.accept(Unit) }
            }
        }
    }

    override fun onBindViewHolder(holder: RequestSubmissionViewHolder, pos: Int) {
        // Only this method and getItemViewType read from the current list.
        val item = getItem(pos)

        // The when has no else branch. A holder and item whose types do not match are skipped
        // without error, and the divider, spacer and refund-message holders match no branch. The
        // extra-message row binds whatever item sits at its position.
        when {
            holder is RequestSubmissionViewHolder.HeaderViewHolder && item is RequestSubmissionListItem.Header -> holder.bind(item)
            holder is RequestSubmissionViewHolder.LineItemViewHolder && item is RequestSubmissionListItem.LineItem -> holder.bind(item)
            holder is RequestSubmissionViewHolder.TaxViewHolder && item is RequestSubmissionListItem.TaxItem -> holder.bind(item)
            holder is RequestSubmissionViewHolder.SubtotalViewHolder && item is RequestSubmissionListItem.Subtotal -> holder.bind(
                item
            )
            holder is RequestSubmissionViewHolder.TotalViewHolder && item is RequestSubmissionListItem.Total -> holder.bind(
                item
            )
            holder is RequestSubmissionViewHolder.RefundTypeViewHolder && item is RequestSubmissionListItem.RefundType -> holder.bind(
                item
            )
            holder is RequestSubmissionViewHolder.ExtraMessageViewHolder -> holder.bind()
            holder is RequestSubmissionViewHolder.AddAnotherItemViewHolder && item is RequestSubmissionListItem.AddAnotherItem -> holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own viewType decides which holder RecyclerView creates or reuses for this
        // position.
        return getItem(position).viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RequestSubmissionViewHolder {
        // The int is used as an index into the enum's declared constants. For example, a viewType
        // of 3 selects the fourth declared constant, so item view types must follow the enum's
        // declaration order. An index outside the range throws ArrayIndexOutOfBoundsException.
        val vt = RequestSubmissionListItem.ViewType.values()[viewType]
        return when (vt) {
            // Whole and part items share one layout and holder class. LineItemViewHolder.bind
            // tells them apart, but they remain separate view types for recycling.
            RequestSubmissionListItem.ViewType.WHOLE_ITEM,
            RequestSubmissionListItem.ViewType.PART_ITEM -> {
                val binding = ListItemMissingItemsPricedSummaryBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RequestSubmissionViewHolder.LineItemViewHolder(binding)
            }

            RequestSubmissionListItem.ViewType.HEADER -> {
                val binding = ListItemMissingItemsSubmissionHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RequestSubmissionViewHolder.HeaderViewHolder(binding)
            }

            // The two divider rows differ only in which layout is inflated.
            RequestSubmissionListItem.ViewType.DASHED_LINE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_dashed_line_divider,
                    parent,
                    false
                )
                RequestSubmissionViewHolder.DashedLineViewHolder(view)
            }

            RequestSubmissionListItem.ViewType.SOLID_LINE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_solid_line_divider,
                    parent,
                    false
                )
                RequestSubmissionViewHolder.SolidLineViewHolder(view)
            }

            RequestSubmissionListItem.ViewType.TAX -> {
                val binding = ListItemGeneralLeftRightTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RequestSubmissionViewHolder.TaxViewHolder(binding)
            }

            RequestSubmissionListItem.ViewType.SUBTOTAL -> {
                val binding = ListItemMissingItemsSubtotalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RequestSubmissionViewHolder.SubtotalViewHolder(binding)
            }

            RequestSubmissionListItem.ViewType.TOTAL -> {
                val binding = ListItemMissingItemsTotalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RequestSubmissionViewHolder.TotalViewHolder(binding)
            }

            RequestSubmissionListItem.ViewType.REFUND_TYPE -> {
                val binding = ListItemMissingItemsRefundTypeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RequestSubmissionViewHolder.RefundTypeViewHolder(binding)
            }

            RequestSubmissionListItem.ViewType.SPACER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_spacer,
                    parent,
                    false
                )
                RequestSubmissionViewHolder.SpacerViewHolder(view)
            }

            RequestSubmissionListItem.ViewType.EXTRA_MESSAGE -> {
                // Creation is delegated so that the view model and lifecycle are attached to the
                // binding at inflation time.
                RequestSubmissionViewHolder.ExtraMessageViewHolder.create(parent, vm, lifecycle)
            }

            RequestSubmissionListItem.ViewType.REFUND_MESSAGE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_submission_refund_message,
                    parent,
                    false
                )
                RequestSubmissionViewHolder.RefundMessageViewHolder(view)
            }
            RequestSubmissionListItem.ViewType.ADD_ANOTHER_ITEM -> {
                val binding = ListItemMissingItemsAddAnotherItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

                // The vm is handed to the holder so its click listener can signal the view model
                // directly.
                RequestSubmissionViewHolder.AddAnotherItemViewHolder(binding, vm)
            }
        }
    }
}
