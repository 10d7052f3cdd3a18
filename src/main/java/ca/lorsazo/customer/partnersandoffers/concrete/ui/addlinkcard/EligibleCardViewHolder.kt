/*
 * Row holder for one eligible card in a RecyclerView list: from inflates the masked-card layout,
 * and bind shows the card logo, masked number and link button for a given EligibleCard. The card's
 * isSelected and isDisabled flags decide whether the button or a progress loader is shown, and
 * whether the button is enabled and coloured as disabled. Taps go to the supplied
 * LinkEligibleCardClickListener.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.addlinkcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ca.lorsazo.customer.concrete.partnersandoffers.databinding.ItemMaskedCardBinding
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

class EligibleCardViewHolder(
    private val binding: ItemMaskedCardBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(card: EligibleCard, linkEligibleCardClickListener: LinkEligibleCardClickListener) {

        binding.cardTypeIcon.setImageResource(card.logoDrawableId)
        binding.maskedNumber.text = card.maskedCardNumber

        val txtLinkCard = binding.txtLinkCard
        val context = txtLinkCard.context

        txtLinkCard.isEnabled = !card.isDisabled
        // A selected card swaps the button for the loader; INVISIBLE rather than GONE keeps the
        // row's layout space fixed while they swap.
        if (card.isSelected) {
            txtLinkCard.visibility = View.INVISIBLE
            binding.linkProgressLoader.visibility = View.VISIBLE
        } else {
            txtLinkCard.visibility = View.VISIBLE
            binding.linkProgressLoader.visibility = View.INVISIBLE
        }
        // The listener is set again on every bind, so a recycled holder reports the card it
        // currently shows.
        txtLinkCard.setOnClickListener {
            linkEligibleCardClickListener.onLinkButtonClicked(card)
        }

        // The text colour follows isDisabled, the same flag that sets isEnabled above, so
        // appearance and clickability stay in step.
        txtLinkCard.setTextColor(context.getColorFromAttr(
            if (card.isDisabled) {
                R.attr.content_disabled
            } else {
                R.attr.content_default
            }))
    }

    companion object {
        fun from(parent: ViewGroup): EligibleCardViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ItemMaskedCardBinding.inflate(layoutInflater, parent, false)
            return EligibleCardViewHolder(binding)
        }
    }
}
