/*
 * Callbacks for reporting partners-and-offers user events; each carries the partner id, except the
 * error view, which carries its message.
 */
package ca.lorsazo.customer.partnersandoffers.concrete.delegates

interface IPartnersOffersAnalyticsDelegate {
    fun onCIBCRewardsClicked(partnerId:String)
    fun onLinkExistingCardClicked(partnerId: String)
    fun onAddLinkNewCardClicked(partnerId: String)
    fun onCardLinkSuccess(partnerId: String)
    fun onAddLinkNewCardErrorViewed(errorMsg:String)
}
