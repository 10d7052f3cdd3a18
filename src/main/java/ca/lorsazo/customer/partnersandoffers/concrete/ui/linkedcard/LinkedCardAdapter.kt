/*
 * Shows a list of LinkedCardRecyclerItem rows in a RecyclerView, using each row's layout resource
 * id as its view type. getItemViewType maps an item's subclass to a layout. onCreateViewHolder
 * maps that layout back to the matching holder, and onBindViewHolder casts the holder and binds
 * the item. All three mappings must stay in step.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.partnersandoffers.R

class LinkedCardAdapter : ListAdapter<LinkedCardRecyclerItem, RecyclerView.ViewHolder>(LinkedCardDiffCallback()) {

    /**
     * Using layout ids as view types keeps them distinct without a separate constant table. For
     * example, a RewardsItem yields R.layout.item_rewards_offers.
     */
    override fun getItemViewType(position: Int): Int {
        return when(val item: LinkedCardRecyclerItem = getItem(position)) {
            is LinkedCardRecyclerItem.CardHeader -> R.layout.item_masked_card
            is LinkedCardRecyclerItem.CardTitle -> R.layout.layout_eligible_cards_header
            is LinkedCardRecyclerItem.RewardsItem -> R.layout.item_rewards_offers
            is LinkedCardRecyclerItem.RewardsTitle -> R.layout.rewards_offers_header
            else -> throw IllegalArgumentException("Invalid data")
        }
    }

    /**
     * The casts depend on the holder having been created from the same item's view type. A
     * mismatch would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val item: LinkedCardRecyclerItem = getItem(position)) {
            is LinkedCardRecyclerItem.CardHeader -> (holder as LinkedCardHeaderViewHolder).bind(item)
            is LinkedCardRecyclerItem.CardTitle -> (holder as LinkedCardTitleViewHolder).bind(item)
            is LinkedCardRecyclerItem.RewardsItem -> (holder as LinkedCardItemViewHolder).bind(item)
            is LinkedCardRecyclerItem.RewardsTitle -> (holder as RewardsTitleViewHolder).bind(item)
        }
    }

    /**
     * An unknown view type throws IllegalArgumentException, so a new item subclass needs a branch
     * here and in getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            R.layout.item_masked_card -> LinkedCardHeaderViewHolder.from(parent)
            R.layout.layout_eligible_cards_header -> LinkedCardTitleViewHolder.from(parent)
            R.layout.item_rewards_offers -> LinkedCardItemViewHolder.from(parent)
            R.layout.rewards_offers_header -> RewardsTitleViewHolder.from(parent)
            else -> throw IllegalArgumentException("Invalid") }
    }
}
