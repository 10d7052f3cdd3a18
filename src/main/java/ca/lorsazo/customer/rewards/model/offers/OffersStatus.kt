/*
 * Offers outcome: either NoOffers, or OffersSuccess holding a list of offers.
 */
package ca.lorsazo.customer.rewards.model.offers

sealed class OffersStatus {
    data object NoOffers: OffersStatus()
    data class OffersSuccess(val offers:List<RewardsOfferParent>): OffersStatus()
}
