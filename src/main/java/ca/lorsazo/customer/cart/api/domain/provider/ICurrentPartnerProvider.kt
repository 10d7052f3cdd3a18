/*
 * Holds the current partner and the last displayed partner; both reads may return null.
 */
package ca.lorsazo.customer.cart.api.domain.provider

import ca.lorsazo.customer.cart.api.domain.model.partner.Partner

interface ICurrentPartnerProvider {
    fun getCurrentPartner(): Partner?
    fun getLastDisplayedPartner(): Partner?
    fun setPartner(partner: Partner)
    /**
     * Unlike setPartner, this setter accepts null.
     */
    fun setLastDisplayedPartner(partner: Partner?)
}
