/*
 * Callback that passes a tapped PartnershipAndOffer item to its implementer.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.helper

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer

interface PartnerItemClickListener {
    fun onPartnerItemClick(partner: PartnershipAndOffer)
}
