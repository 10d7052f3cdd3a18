/*
 * Shows a list of missing-item stubs in three row kinds: section headers, checkable options and
 * spacers. Each stub's viewType picks the row kind through ItemsType. onCreateViewHolder inflates
 * the matching layout and holder, and onBindViewHolder fills it only when the holder and stub
 * kinds agree. Option rows pass taps to the view model's missingItemOptionClick. New lists handed
 * to the ListAdapter are compared with DIFF_CALLBACK.
 */
package ca.lorsazo.customer.features.order.ui.missingitem

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.features.selfserve.ui.order.MissingItemsOrderOptionSelectionViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemOptionsBinding
import com.lorretor.lorsazo_android.databinding.ListItemMissingItemsOrderItemOptionsHeaderBinding

class MissingItemsOrderOptionAdapter(
    val vm: MissingItemsOrderOptionSelectionViewModel,
    val lifecycle: Lifecycle
) :
    ListAdapter<MissingItemViewStub, MissingItemsOrderOptionAdapter.MissingItemsViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        /**
         * Compares stubs when the list changes, so only rows whose stub changed are rebound.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<MissingItemViewStub> =

            object : DiffUtil.ItemCallback<MissingItemViewStub>() {

                override fun areContentsTheSame(
                    old: MissingItemViewStub,
                    new: MissingItemViewStub
                ): Boolean {
                    // Non-option stubs give null from both casts, so == alone decides for them.
                    // Option stubs must also agree on selected.
                    return old == new &&
                        (old as? MissingItemViewStub.SelectableMissingItemOption)?.selected == (new as? MissingItemViewStub.SelectableMissingItemOption)?.selected
                }

                override fun areItemsTheSame(
                    old: MissingItemViewStub,
                    new: MissingItemViewStub
                ): Boolean {
                    // Item identity uses the same test as contents, so any change to a stub, such
                    // as a flipped selected flag, makes DiffUtil treat it as a different item
                    // rather than an update of the same one.
                    return areContentsTheSame(old, new)
                }
            }
    }

    /**
     * The order of these constants matters: onCreateViewHolder looks up a view type by its
     * ordinal, so OPTION_HEADER is 0, OPTION_ITEM is 1 and OPTION_SPACING is 2.
     */
    enum class ItemsType {
        OPTION_HEADER,
        OPTION_ITEM,
        OPTION_SPACING
    }

    sealed class MissingItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        data class MissingItemsSectionHeaderHolder(val binding: ListItemMissingItemsOrderItemOptionsHeaderBinding) :
            MissingItemsViewHolder(binding.root) {
            fun bind(item: MissingItemViewStub.SectionHeader) {
                binding.run {
                    mioosSectionItemName.text = item.sectionItemName
                    mioosSectionNumber.text = item.sectionNumber
                }
            }
        }

        data class MissingItemsOptionHolder(
            val binding: ListItemMissingItemsOrderItemOptionsBinding,
            val vm: MissingItemsOrderOptionSelectionViewModel,
            val lifecycle: Lifecycle
        ) : MissingItemsViewHolder(binding.root) {
            fun bind(option: MissingItemViewStub.SelectableMissingItemOption) {
                binding.run {
                    mioosOptionName.text = option.optionName
                    // Each bind sets the check state from the stub, so a recycled row never keeps
                    // a toggle made on a different option.
                    mioosOptionCheckBox.isChecked = option.selected
                    mioosDivider.setVisible(option.showBottomDivider)

                    // The listener is replaced on every bind, so a recycled holder reports the
                    // option it currently shows.
                    root.setOnClickListener {
                        // The box is flipped at once for feedback. The option sent to the view
                        // model still carries the selected value it had at bind time.
                        mioosOptionCheckBox.isChecked = !mioosOptionCheckBox.isChecked
                        vm.missingItemOptionClick.accept(option)
                    }
                }
            }
        }

        data class MissingItemsSpacingHolder(val view: View) :
            MissingItemsViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // The stub's viewType becomes the viewType argument of onCreateViewHolder, so it must be a
        // valid ItemsType ordinal.
        return this.getItem(position).viewType
    }

    override fun onBindViewHolder(holder: MissingItemsViewHolder, pos: Int) {
        val item = this.getItem(pos)
        // Binding happens only when holder and stub kinds match. Spacer rows and mismatched pairs
        // are left as inflated.
        if (holder is MissingItemsViewHolder.MissingItemsSectionHeaderHolder
            && item is MissingItemViewStub.SectionHeader
        ) {
            holder.bind(item)
        } else if (holder is MissingItemsViewHolder.MissingItemsOptionHolder
            && item is MissingItemViewStub.SelectableMissingItemOption
        ) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MissingItemsViewHolder {
        // A viewType outside 0 to 2 makes this lookup throw ArrayIndexOutOfBoundsException. For
        // example, a viewType of 1 gives OPTION_ITEM.
        val itemsType = ItemsType.values()[viewType]
        return when (itemsType) {
            ItemsType.OPTION_HEADER -> {
                val binding =
                    ListItemMissingItemsOrderItemOptionsHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                MissingItemsViewHolder.MissingItemsSectionHeaderHolder(binding)
            }
            ItemsType.OPTION_ITEM -> {
                MissingItemsViewHolder.MissingItemsOptionHolder(
                    ListItemMissingItemsOrderItemOptionsBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    vm = vm,
                    lifecycle = lifecycle
                )
            }
            // Spacer rows have no binding class and no data; the plain inflated spacer layout is
            // their whole content.
            ItemsType.OPTION_SPACING -> {
                MissingItemsViewHolder.MissingItemsSpacingHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_missing_items_spacer, parent, false)
                )
            }
        }
    }
}
