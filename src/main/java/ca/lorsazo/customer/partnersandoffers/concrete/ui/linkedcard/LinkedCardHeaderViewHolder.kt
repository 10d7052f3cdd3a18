/*
 * Binds a CardHeader row into the item_masked_card layout, showing the masked number and the
 * card-type logo. The from factory inflates the binding against the parent without attaching it,
 * since RecyclerView attaches the view itself.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.linkedcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.ItemMaskedCardBinding

class LinkedCardHeaderViewHolder(private val binding: ItemMaskedCardBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(navUIItem: LinkedCardRecyclerItem) {
        // INVISIBLE keeps these views' space in the layout. They are hidden before the type check,
        // so they stay hidden for any item passed in.
        binding.txtLinkCard.setVisibility(View.INVISIBLE)
        binding.divider.setVisibility(View.INVISIBLE)
        if (navUIItem is LinkedCardRecyclerItem.CardHeader) {
            binding.maskedNumber.setText(navUIItem.maskedNumber)
            binding.cardTypeIcon.setBackgroundResource(navUIItem.logoDrawableId)
        }
    }

    companion object {
        fun from(parent: ViewGroup): LinkedCardHeaderViewHolder {
            val binding = ItemMaskedCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return LinkedCardHeaderViewHolder(binding)
        }
    }
}
