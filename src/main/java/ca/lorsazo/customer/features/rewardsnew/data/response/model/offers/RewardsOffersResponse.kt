/*
 * Defines a closed family of offer responses, each pairing an offer type with its
 * RewardsOfferParent content.
 */
package ca.lorsazo.customer.features.rewardsnew.data.response.model.offers

import ca.lorsazo.customer.rewards.model.offers.RewardsOfferParent
import ca.lorsazo.customer.rewards.model.offers.RewardsOfferType

public sealed class RewardsOffersResponse {
  public abstract val type: RewardsOfferType

  public abstract val content: RewardsOfferParent
}
