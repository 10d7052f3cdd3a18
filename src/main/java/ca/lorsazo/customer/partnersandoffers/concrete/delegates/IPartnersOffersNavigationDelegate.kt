/*
 * Navigation callbacks for the partners-and-offers screens; each takes the selected
 * PartnershipAndOffer, except back navigation, which only reports whether a deep link started the
 * flow.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.delegates

import ca.lorsazo.customer.partnersandoffers.concrete.data.model.PartnershipAndOffer

interface IPartnersOffersNavigationDelegate {
    fun onClickNoOffer(args:PartnershipAndOffer)
    fun onClickOfferExists(args: PartnershipAndOffer)

    fun onClickLinkCard(args: PartnershipAndOffer)
    fun onBackPressed(deepLinkFlow: Boolean)
    fun onAddAndLink(args: PartnershipAndOffer)
}
