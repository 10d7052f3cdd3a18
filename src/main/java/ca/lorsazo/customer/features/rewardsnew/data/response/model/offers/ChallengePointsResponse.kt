/*
 * Offer response pairing an offer type with ChallengePoints content; @JsonClass makes Moshi read
 * and write it with a dedicated adapter class.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.offers

import ca.lorsazo.customer.rewards.model.offers.ChallengePoints
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChallengePointsResponse(
    override val type: RewardsOfferType,
    override val content: ChallengePoints
) : RewardsOffersResponse()
