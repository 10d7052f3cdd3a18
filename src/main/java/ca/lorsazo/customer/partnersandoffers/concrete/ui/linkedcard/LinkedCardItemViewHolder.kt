/*
 * Binds a RewardsItem row into the item_rewards_offers layout, setting its title, description and
 * icon. The from factory inflates the binding against the parent without attaching it, since
 * RecyclerView attaches the view itself.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.ItemRewardsOffersBinding

class LinkedCardItemViewHolder(private val binding: ItemRewardsOffersBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(navUIItem: LinkedCardRecyclerItem) {
        // Any other item type is ignored, which would leave earlier content in place on a reused
        // holder.
        if (navUIItem is LinkedCardRecyclerItem.RewardsItem) {
            binding.rewardTitle.setText(navUIItem.title)
            binding.rewardDescription.setText(navUIItem.description)
            binding.rewardIcon.setImageResource(navUIItem.logoDrawableId)
        }
    }

    companion object {
        fun from(parent: ViewGroup): LinkedCardItemViewHolder {
            val binding = ItemRewardsOffersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LinkedCardItemViewHolder(binding)
        }
    }
}
