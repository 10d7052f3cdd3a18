/*
 * Offer response pairing an offer type with ChaChingDollarOff content; @JsonClass makes Moshi read
 * and write it through ChaChingDollarOffResponseJsonAdapter.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.offers

import ca.lorsazo.customer.rewards.model.offers.ChaChingDollarOff
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChaChingDollarOffResponse(
    override val type: RewardsOfferType,
    override val content: ChaChingDollarOff
) : RewardsOffersResponse()
