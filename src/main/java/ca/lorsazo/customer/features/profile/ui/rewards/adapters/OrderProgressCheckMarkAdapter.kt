/*
 * Displays order progress check marks in a RecyclerView, with one inflated item binding per mark.
 * Items arrive through submitList. DiffUtil matches them by ordinal and compares them by equality.
 * Each view holder only passes its mark to the binding's state variable, so how a mark looks is
 * decided by the layout.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.features.profile.ui.progress.OrderProgressCheckMark
import com.lorretor.lorsazo_android.databinding.ViewItemOrderProgressBinding

class OrderProgressCheckMarkAdapter :
    ListAdapter<OrderProgressCheckMark, OrderProgressCheckMarkAdapter.OrderProgressItemViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(
        holder: OrderProgressItemViewHolder,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OrderProgressItemViewHolder {

        // Inflated with attachToParent false because the RecyclerView adds each item view to
        // itself.
        return OrderProgressItemViewHolder(
            ViewItemOrderProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<OrderProgressCheckMark> =
            object : DiffUtil.ItemCallback<OrderProgressCheckMark>() {

                // The ordinal is the identity, so a mark whose margins or other fields change is
                // rebound in place rather than removed and reinserted.
                override fun areItemsTheSame(
                    oldItem: OrderProgressCheckMark,
                    newItem: OrderProgressCheckMark
                ) = oldItem.ordinal == newItem.ordinal

                override fun areContentsTheSame(
                    oldItem: OrderProgressCheckMark,
                    newItem: OrderProgressCheckMark
                ) = oldItem == newItem
            }
    }

    class OrderProgressItemViewHolder(
        private val binding: ViewItemOrderProgressBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(checkMark: OrderProgressCheckMark) {
            binding.state = checkMark
        }
    }
}
