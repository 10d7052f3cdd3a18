/*
 * Shows order progress check marks in a RecyclerView through ListAdapter, which diffs each
 * submitted list on a background thread with DIFF_CALLBACK. onCreateViewHolder inflates a fresh
 * item binding. onBindViewHolder hands the item at that position to the holder, which copies the
 * margins, background, text colour, ordinal and achieved icon onto the views.
 */
package ca.lorsazo.customer.rewardsold.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorretor.lorsazo_android.databinding.ViewItemOrderProgressBinding
import ca.lorsazo.customer.core_android.extensions.setMarginEnd
import ca.lorsazo.customer.core_android.extensions.setMarginStart
import ca.lorsazo.customer.core_android.extensions.toggleVisibility
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

class OrderProgressCheckMarkAdapter :
    ListAdapter<OrderProgressCheckMark, OrderProgressCheckMarkAdapter.OrderProgressItemViewHolder>(
        DIFF_CALLBACK
    ) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProgressItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ViewItemOrderProgressBinding.inflate(layoutInflater, parent, false)
        return OrderProgressItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderProgressItemViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    class OrderProgressItemViewHolder(private val binding: ViewItemOrderProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets every property on each bind because recycled holders keep the previous item's
         * margins, colours and icon visibility.
         */
        fun bind(checkMark: OrderProgressCheckMark) {
            binding.root.setMarginStart(checkMark.marginStart)
            binding.root.setMarginEnd(checkMark.marginEnd)
            binding.root.background =
                binding.root.context.getDrawable(checkMark.background)
            binding.textViewNumber.setTextColor(
                binding.root.context.getColorFromAttr(
                    checkMark.textColor
                )
            )
            binding.textViewNumber.text = checkMark.ordinal
            binding.imageViewAchieved.toggleVisibility(checkMark.achieved)
        }
    }

    companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderProgressCheckMark>() {
            // Data class equality compares all six fields, so a change in achieved, colours or
            // margins triggers a rebind.
            override fun areContentsTheSame(
                old: OrderProgressCheckMark,
                new: OrderProgressCheckMark
            ): Boolean = old == new

            // Two items count as the same check mark when their ordinals match, so ordinals should
            // be unique within one submitted list.
            override fun areItemsTheSame(
                old: OrderProgressCheckMark,
                new: OrderProgressCheckMark
            ): Boolean = old.ordinal == new.ordinal
        }
    }
}
