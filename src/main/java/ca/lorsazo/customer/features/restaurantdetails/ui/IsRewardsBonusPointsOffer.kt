/*
 * Decides whether an offers entry has the rewards bonus points offer type.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.features.restaurantoffers.model.OfferType
import ca.lorsazo.customer.features.restaurantoffers.model.Offers

internal object IsRewardsBonusPointsOffer : (Offers) -> Boolean {
  override fun invoke(offers: Offers): Boolean {
    // A missing offer type is treated as UNKNOWN, so it never matches REWARDS_BONUS_POINTS.
    val type = when (val offerType = offers.offerType) {
      is None -> OfferType.UNKNOWN
      is Some -> offerType.t
    }
    return type == OfferType.REWARDS_BONUS_POINTS
  }
}
