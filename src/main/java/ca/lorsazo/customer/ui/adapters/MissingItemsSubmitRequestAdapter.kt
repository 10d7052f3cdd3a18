/*
 * Renders a missing-items refund request as a flat list of RequestSubmissionListItem rows. Each
 * item's viewType picks a layout and holder in onCreateViewHolder, and onBindViewHolder then pairs
 * that holder with a matching item to fill its text views. Most holders look up views by id on
 * each bind. The extra-message row instead uses data binding against the shared view model and
 * lifecycle, and the add-another-item row sends clicks into the same view model. New lists go
 * through DIFF_CALLBACK, which compares rows only by equality.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.AddAnotherItem
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.Header
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.LineItem
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.RefundType
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.Subtotal
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.TaxItem
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.Total
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.ViewType
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.ViewType.*
import ca.lorsazo.customer.view.selfserve.MissingItemsSubmitRequestViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsSubmissionExtraMessageBinding

/**
 * vm is handed only to the extra-message and add-another-item holders. lifecycle is used only to
 * build the data-binding component for the extra-message row.
 */
class MissingItemsSubmitRequestAdapter(val vm: MissingItemsSubmitRequestViewModel,
                                       val lifecycle: Lifecycle
) : ListAdapter<RequestSubmissionListItem, MissingItemsSubmitRequestAdapter.RequestSubmissionViewHolder>(DIFF_CALLBACK) {

    /**
     * There is one subclass per row kind. The subclasses without a bind method show a layout whose
     * content is fixed, so they need nothing from the item.
     */
    sealed class RequestSubmissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class TaxViewHolder(val view: View) : RequestSubmissionViewHolder(view) {

            fun bind(item: TaxItem) {
                // The !! makes bind throw if the inflated layout lacks this id. Views are looked
                // up again on every bind rather than cached in the holder.
                itemView.findViewById<AppCompatTextView>(R.id.left_text)!!.text = item.taxType
                itemView.findViewById<AppCompatTextView>(R.id.right_text)!!.text = item.taxValue
            }
        }

        class AddAnotherItemViewHolder(val view: View, val vm: MissingItemsSubmitRequestViewModel) : RequestSubmissionViewHolder(view) {

            fun bind(item: AddAnotherItem) {
                itemView.findViewById<AppCompatTextView>(R.id.add_another_item)!!.text = item.buttonText

                // Setting the listener on each bind replaces any listener left on a recycled view.
                // A click pushes Unit into the view model's addAnotherMissingItemClicked through
                // accept.
                itemView.findViewById<AppCompatTextView>(R.id.add_another_item)!!.setOnClickListener { vm.addAnotherMissingItemClicked.accept(Unit) }
            }
        }

        class ExtraMessageViewHolder(val binding: ListItemMissingItemsSubmissionExtraMessageBinding) : RequestSubmissionViewHolder(binding.root) {

            fun bind() {
                // This forces the binding to apply its expressions now instead of on the next
                // frame, so the row is measured with current values during layout.
                binding.executePendingBindings()
            }

            companion object {

                fun create(
                    parent: ViewGroup,
                    vm: MissingItemsSubmitRequestViewModel,
                    lifecycle: Lifecycle
                ): ExtraMessageViewHolder {
                    // attachToParent is false because RecyclerView attaches the row itself. The
                    // DataBindingComponentImpl built from lifecycle serves as the binding
                    // component for this inflation.
                    val binding = DataBindingUtil.inflate<ListItemMissingItemsSubmissionExtraMessageBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_missing_items_submission_extra_message,
                        parent,
                        false,
                        DataBindingComponentImpl(lifecycle)
                    )
                    // The view model is assigned once at creation, so later binds only need to
                    // flush pending bindings.
                    binding.vm = vm
                    return ExtraMessageViewHolder(binding)
                }
            }
        }

        class RefundMessageViewHolder(val view: View) : RequestSubmissionViewHolder(view)

        class RefundTypeViewHolder(val view: View) : RequestSubmissionViewHolder(view) {

            fun bind(item: RefundType) {
                itemView.findViewById<AppCompatTextView>(R.id.misr_refund_credits_currency)!!.text =
                    item.refundType
            }
        }

        class TotalViewHolder(val view: View) : RequestSubmissionViewHolder(view) {

            fun bind(item: Total) {
                itemView.findViewById<AppCompatTextView>(R.id.misr_refund_request_total_title)!!.text =
                    item.totalTitle
                itemView.findViewById<AppCompatTextView>(R.id.misr_refund_request_total_value)!!.text =
                    item.totalValue
            }
        }

        class SubtotalViewHolder(val view: View) : RequestSubmissionViewHolder(view) {

            fun bind(item: Subtotal) {
                itemView.findViewById<AppCompatTextView>(R.id.misr_subtotal_title)!!.text = item.subtotalTitle
                itemView.findViewById<AppCompatTextView>(R.id.misr_subtotal_value)!!.text = item.subtotalValue
            }
        }

        class LineItemViewHolder(val view: View) : RequestSubmissionViewHolder(view) {

            fun bind(item: LineItem) {
                itemView.findViewById<AppCompatTextView>(R.id.misr_item_summary_quantity)!!.text = item.quantity
                itemView.findViewById<AppCompatTextView>(R.id.misr_item_summary_name)!!.text = item.name
                itemView.findViewById<AppCompatTextView>(R.id.misr_item_summary_price)!!.text = item.price

                // Both whole and part items share this holder, and a recycled view may still show
                // options from an earlier WholeItem. For that reason each branch sets the options
                // view's visibility explicitly.
                when (item) {
                    is LineItem.WholeItem -> {
                        itemView.findViewById<AppCompatTextView>(R.id.misr_item_summary_options)!!.text = item.options
                        // showOptions is assigned straight to visibility, so it must hold one of
                        // View.VISIBLE, INVISIBLE or GONE.
                        itemView.findViewById<AppCompatTextView>(R.id.misr_item_summary_options)!!.visibility = item.showOptions
                    }
                    is LineItem.PartItem -> {
                        itemView.findViewById<AppCompatTextView>(R.id.misr_item_summary_options)!!.visibility = View.GONE
                    }
                }
            }
        }

        class DashedLineViewHolder(val view: View) : RequestSubmissionViewHolder(view)
        class SpacerViewHolder(val view: View) : RequestSubmissionViewHolder(view)
        class SolidLineViewHolder(val view: View) : RequestSubmissionViewHolder(view)

        class HeaderViewHolder(val view: View) : RequestSubmissionViewHolder(view) {

            fun bind(item: Header) {
                itemView.findViewById<AppCompatTextView>(R.id.misr_resto_name)!!.text = item.restaurantName
                itemView.findViewById<AppCompatTextView>(R.id.misr_order_number)!!.text = item.orderNumber
            }
        }
    }

    /**
     * Each branch requires both the holder type and the item type to match. A mismatch falls to
     * the empty else, which leaves the row showing whatever it last displayed.
     */
    override fun onBindViewHolder(holder: RequestSubmissionViewHolder, pos: Int) = getItem(pos).let { item ->
        when {
            holder is RequestSubmissionViewHolder.HeaderViewHolder && item is Header -> holder.bind(item)
            holder is RequestSubmissionViewHolder.LineItemViewHolder && item is LineItem -> holder.bind(item)
            holder is RequestSubmissionViewHolder.TaxViewHolder && item is TaxItem -> holder.bind(item)
            holder is RequestSubmissionViewHolder.SubtotalViewHolder && item is Subtotal -> holder.bind(item)
            holder is RequestSubmissionViewHolder.TotalViewHolder && item is Total -> holder.bind(item)
            holder is RequestSubmissionViewHolder.RefundTypeViewHolder && item is RefundType -> holder.bind(item)
            // This case checks only the holder, because ExtraMessageViewHolder.bind takes no item
            // and reads everything from the view model set in create.
            holder is RequestSubmissionViewHolder.ExtraMessageViewHolder -> holder.bind()
            holder is RequestSubmissionViewHolder.AddAnotherItemViewHolder && item is AddAnotherItem -> holder.bind(item)
            else -> {}
        }
    }

    /**
     * The returned Int is used as an index into ViewType.values(), so it must be a ViewType
     * ordinal.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestSubmissionViewHolder =
        when (ViewType.values()[viewType]) {
            HEADER -> RequestSubmissionViewHolder.HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_submission_header,
                    parent,
                    false
                )
            )
            DASHED_LINE -> RequestSubmissionViewHolder.DashedLineViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_dashed_line_divider,
                    parent,
                    false
                )
            )
            SOLID_LINE -> RequestSubmissionViewHolder.SolidLineViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_solid_line_divider,
                    parent,
                    false
                )
            )
            // These two view types inflate the same layout into the same holder class, but
            // RecyclerView still pools their views separately by view type. onBindViewHolder then
            // tells them apart by the item's LineItem subtype.
            WHOLE_ITEM, PART_ITEM -> RequestSubmissionViewHolder.LineItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_priced_summary,
                    parent,
                    false
                )
            )
            // The subtotal row gets its own layout and holder, filled from the Subtotal item's
            // title and value.
            SUBTOTAL -> RequestSubmissionViewHolder.SubtotalViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_subtotal,
                    parent,
                    false
                )
            )
            // The total row gets its own layout and holder, filled from the Total item's title and
            // value.
            TOTAL -> RequestSubmissionViewHolder.TotalViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_total,
                    parent,
                    false
                )
            )
            // This holder fills a single currency text view from RefundType.refundType.
            REFUND_TYPE -> RequestSubmissionViewHolder.RefundTypeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_refund_type,
                    parent,
                    false
                )
            )
            // The spacer layout is inflated with no bind step, so it looks the same on every
            // reuse.
            SPACER -> RequestSubmissionViewHolder.SpacerViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_spacer,
                    parent,
                    false
                )
            )
            // This row is built through create because data binding needs both the view model and
            // the lifecycle-backed component at inflation.
            EXTRA_MESSAGE -> RequestSubmissionViewHolder.ExtraMessageViewHolder.create(
                parent,
                vm,
                lifecycle
            )
            // The refund message layout is shown as inflated, because RefundMessageViewHolder has
            // no bind.
            REFUND_MESSAGE -> RequestSubmissionViewHolder.RefundMessageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_submission_refund_message,
                    parent,
                    false
                )
            )

            // vm is passed in so the click listener set in bind has somewhere to send the event.
            ADD_ANOTHER_ITEM ->
                RequestSubmissionViewHolder.AddAnotherItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_missing_items_add_another_item,
                    parent,
                    false),vm
                )
            // Tax rows reuse a general two-column text layout, with the tax type on the left and
            // the value on the right.
            TAX -> RequestSubmissionViewHolder.TaxViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_general_left_right_text,
                    parent,
                    false
                )
            )
        }

    companion object {
        /**
         * Identity is defined as full equality through ==, so the result depends on each item
         * type's equals. Any field change makes DiffUtil treat the row as a removal plus an
         * insertion rather than an in-place change. For example, a Total whose totalValue changes
         * from one amount to another animates out and back in instead of rebinding.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RequestSubmissionListItem>() {
            override fun areItemsTheSame(old: RequestSubmissionListItem, new: RequestSubmissionListItem) = areContentsTheSame(old, new)

            override fun areContentsTheSame(old: RequestSubmissionListItem, new: RequestSubmissionListItem) = old == new
        }
    }
}
