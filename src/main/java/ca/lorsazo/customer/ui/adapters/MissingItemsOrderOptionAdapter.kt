/*
 * Shows missing-item option choices as a list of section headers, selectable options and spacers,
 * built on a ListAdapter that diffs MissingItemViewStub items. Each item's viewType picks one of
 * three holder kinds when a row is created. Binding fills only headers and options. Tapping an
 * option row flips its check box on screen and passes the bound option to the view model's
 * missingItemOptionClick.
 */
package ca.lorsazo.customer.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.view.selfserve.MissingItemsOrderOptionSelectionViewModel

import com.lorretor.lorsazo_android.R

class MissingItemsOrderOptionAdapter(
    val vm: MissingItemsOrderOptionSelectionViewModel,
    val lifecycle: Lifecycle,
) : ListAdapter<MissingItemViewStub, MissingItemsOrderOptionAdapter.MissingItemsViewHolder>(DIFF_CALLBACK) {

    /**
     * This value must be an ordinal of ItemsType, because onCreateViewHolder indexes
     * ItemsType.values() with it.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissingItemsViewHolder {
        // A viewType outside 0..2 makes this lookup throw; for example, 1 selects OPTION_ITEM and
        // its option layout.
        return when (ItemsType.values()[viewType]) {
            ItemsType.OPTION_HEADER -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_missing_items_order_item_options_header, parent, false)
                MissingItemsViewHolder.MissingItemsSectionHeaderHolder(view)
            }
            ItemsType.OPTION_ITEM -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_missing_items_order_item_options, parent, false)
                MissingItemsViewHolder.MissingItemsOptionHolder(view, vm, lifecycle)
            }
            ItemsType.OPTION_SPACING -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_missing_items_spacer, parent, false)
                MissingItemsViewHolder.MissingItemsSpacingHolder(view)
            }
        }
    }

    /**
     * Binding happens only when the holder and item kinds match, so spacers and any mismatched
     * pair keep their inflated layout unchanged.
     */
    override fun onBindViewHolder(holder: MissingItemsViewHolder, pos: Int) {
        val item = getItem(pos)
        if (holder is MissingItemsViewHolder.MissingItemsSectionHeaderHolder &&
            item is MissingItemViewStub.SectionHeader) {
            holder.bind(item)
        } else if (holder is MissingItemsViewHolder.MissingItemsOptionHolder &&
            item is MissingItemViewStub.SelectableMissingItemOption) {
            holder.bind(item)
        }
    }

    /**
     * Declaration order sets the ordinals used as view types, so reordering these entries changes
     * which layout each item gets.
     */
    enum class ItemsType {
        OPTION_HEADER,
        OPTION_ITEM,
        OPTION_SPACING
    }

    sealed class MissingItemsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        data class MissingItemsSectionHeaderHolder(val view: View) : MissingItemsViewHolder(view) {

            fun bind(item: MissingItemViewStub.SectionHeader) {
                // The !! makes a layout that lacks either id fail here with an exception.
                itemView.findViewById<AppCompatTextView>(R.id.mioos_section_item_name)!!.text = item.sectionItemName
                itemView.findViewById<AppCompatTextView>(R.id.mioos_section_number)!!.text = item.sectionNumber
            }
        }

        data class MissingItemsOptionHolder(
            val view: View,
            val vm: MissingItemsOrderOptionSelectionViewModel,
            val lifecycle: Lifecycle
        ) : MissingItemsViewHolder(view) {

            /**
             * This runs on every bind, so the listener set below replaces the one left by the item
             * this holder showed before.
             */
            fun bind(option: MissingItemViewStub.SelectableMissingItemOption) {
                itemView.findViewById<AppCompatTextView>(R.id.mioos_option_name)!!.text = option.optionName
                itemView.findViewById<AppCompatCheckBox>(R.id.mioos_option_check_box)!!.isChecked = option.selected
                itemView.findViewById<View>(R.id.mioos_divider)!!.setVisible(option.showBottomDivider)
                // Tapping the row toggles the check box and reports the option to the view model
                itemView.setOnClickListener {
                    // The check box is flipped directly so the row responds at once, while the
                    // option sent below still carries the selected value it had at bind time.
                    itemView.findViewById<AppCompatCheckBox>(R.id.mioos_option_check_box)!!.isChecked =
                        !itemView.findViewById<AppCompatCheckBox>(R.id.mioos_option_check_box)!!.isChecked
                    vm.missingItemOptionClick.accept(option)
                }
            }
        }

        data class MissingItemsSpacingHolder(val view: View) : MissingItemsViewHolder(view)
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MissingItemViewStub>() {
            // Identity rests on full content equality, so DiffUtil treats any changed stub as a
            // removal plus an insertion rather than an update.
            override fun areItemsTheSame(old: MissingItemViewStub, new: MissingItemViewStub): Boolean = areContentsTheSame(old, new)
            // For stubs that are not options, both safe casts give null and equality alone
            // decides; for options, the selected flags must also match.
            override fun areContentsTheSame(old: MissingItemViewStub, new: MissingItemViewStub): Boolean = old == new &&
                (old as? MissingItemViewStub.SelectableMissingItemOption)?.selected == (new as? MissingItemViewStub.SelectableMissingItemOption)?.selected
        }
    }
}
