package ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers

import androidx.recyclerview.widget.DiffUtil
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer

/**
 * A partner keeps its row while its id is the same; the row is redrawn when any field changes.
 */
class PartnersAndOffersDiffCallback : DiffUtil.ItemCallback<PartnershipAndOffer>() {
    override fun areItemsTheSame(oldItem: PartnershipAndOffer, newItem: PartnershipAndOffer): Boolean =
        oldItem.partnerId == newItem.partnerId

    override fun areContentsTheSame(oldItem: PartnershipAndOffer, newItem: PartnershipAndOffer): Boolean =
        oldItem == newItem
}
