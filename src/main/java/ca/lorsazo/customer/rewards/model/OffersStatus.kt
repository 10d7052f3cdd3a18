/*
 * Models an offers load as either a list of offers or a distinct no-offers outcome.
 */
package ca.lorsazo.customer.rewards.model

import ca.lorsazo.customer.rewards.model.offers.RewardsOfferParent

sealed class OffersStatus {

    data class OffersSuccess(

        val offers: List<RewardsOfferParent>

    ) : OffersStatus()

    data object NoOffers : OffersStatus()

}
