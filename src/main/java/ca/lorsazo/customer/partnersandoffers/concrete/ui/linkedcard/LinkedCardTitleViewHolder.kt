/*
 * Binds a CardTitle row's text into the layout_eligible_cards_header layout. The from factory
 * inflates the binding without attaching it to the parent.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.LayoutEligibleCardsHeaderBinding

class LinkedCardTitleViewHolder(private val binding: LayoutEligibleCardsHeaderBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(navUIItem: LinkedCardRecyclerItem) {
        // Other item types are skipped, leaving the title view unchanged.
        if (navUIItem is LinkedCardRecyclerItem.CardTitle) {
            binding.eligibleCardsTitle.setText(navUIItem.title)
        }
    }

    companion object {
        fun from(parent: ViewGroup): LinkedCardTitleViewHolder {
            val binding = LayoutEligibleCardsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LinkedCardTitleViewHolder(binding)
        }
    }
}
