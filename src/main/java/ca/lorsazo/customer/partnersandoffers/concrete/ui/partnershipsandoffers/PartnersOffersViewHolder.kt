/*
 * Binds one partner into its list row and sends taps on the row to the shared click listener.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers

import androidx.recyclerview.widget.RecyclerView
import ca.lorsazo.customer.concrete.partnersandoffers.databinding.ItemPartnershipsOffersBinding
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer
import ca.lorsazo.customer.partnersandoffers.concrete.helper.PartnerItemClickListener

/**
 * One partner row: logo, title and description; a tap on the row reports the partner.
 */
class PartnersOffersViewHolder(
    private val binding: ItemPartnershipsOffersBinding,
    private val itemClickListener: PartnerItemClickListener,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Each bind sets a new listener holding this partner, so a recycled row reports the partner it
     * now shows.
     */
    fun bind(partner: PartnershipAndOffer) {
        // partnerLogo is a resource id, loaded into the icon view from the app's resources.
        binding.partnerIcon.setImageResource(partner.partnerLogo)
        binding.partnerTitle.text = partner.partnerTitle
        binding.partnerDescription.text = partner.partnerDescription
        binding.parentOffersLayout.setOnClickListener { itemClickListener.onPartnerItemClick(partner) }
    }
}
