/*
 * Shows the rewards title row of the linked-card list. from inflates the header layout against the
 * parent, and bind copies the item's title into it.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.RewardsOffersHeaderBinding

/**
 * The title row above the rewards offers of a linked card.
 */
class RewardsTitleViewHolder(private val binding: RewardsOffersHeaderBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(navUIItem: LinkedCardRecyclerItem) {
        // An item of any other LinkedCardRecyclerItem kind is ignored, so the holder keeps
        // whatever text it last showed.
        if (navUIItem is LinkedCardRecyclerItem.RewardsTitle) {
            binding.titleView.text = navUIItem.title
        }
    }

    companion object {
        fun from(parent: ViewGroup): RewardsTitleViewHolder {
            // attachToRoot is false because the RecyclerView adds the row itself. The parent is
            // passed so that its layout params apply.
            val binding = RewardsOffersHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RewardsTitleViewHolder(binding)
        }
    }
}
