/*
 * Contract for holding a current Partner, changed through setPartner, plus a separately writable
 * last-displayed Partner.
 */
package ca.lorsazo.customer.cart.api.data.provider

import ca.lorsazo.customer.cart.api.domain.model.partner.Partner

interface ICurrentPartnerProvider {
    val currentPartner: Partner?
    fun setPartner(partner: Partner?)

    var lastDisplayedPartner: Partner?
}
