/*
 * Offer response pairing an offer type with ChaChingPoints content; @JsonClass makes Moshi read
 * and write it through ChaChingPointsResponseJsonAdapter.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.offers

import ca.lorsazo.customer.rewards.model.offers.ChaChingPoints
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChaChingPointsResponse(
    override val type: RewardsOfferType,
    override val content: ChaChingPoints
) : RewardsOffersResponse()
