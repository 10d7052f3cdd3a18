/*
 * Supplies a RewardsOffersResponse with type UNKNOWN and default UnknownRewardsOfferType content,
 * so it can be built with no arguments.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.offers

import ca.lorsazo.customer.rewards.model.offers.RewardsOfferType
import ca.lorsazo.customer.rewards.model.offers.UnknownRewardsOfferType

public data class UnknownRewardsOfferTypeResponse(
    public override val type: RewardsOfferType = RewardsOfferType.UNKNOWN,
    public override val content: UnknownRewardsOfferType = UnknownRewardsOfferType(),
) : RewardsOffersResponse()
