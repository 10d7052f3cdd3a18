/*
 * Holds the cart's partner in memory. currentPartner changes only through setPartner, while
 * lastDisplayedPartner can be written directly and is kept separately.
 */
package ca.lorsazo.customer.features.cart.provider

import ca.lorsazo.customer.cart.api.data.provider.ICurrentPartnerProvider
import ca.lorsazo.customer.cart.api.domain.model.partner.Partner

class CurrentPartnerProvider : ICurrentPartnerProvider {

    override var currentPartner: Partner? = null
        private set

    override var lastDisplayedPartner: Partner? = null

    override fun setPartner(partner: Partner?) {
        currentPartner = partner
    }
}
