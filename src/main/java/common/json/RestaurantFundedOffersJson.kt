/*
 * Serializable list of free-item offers, mapped entry by entry into the RestaurantFundedOffers
 * domain model.
 */
package common.json

import common.model.RestaurantFundedOffers
import kotlinx.serialization.Serializable

@Serializable
data class RestaurantFundedOffersJson(
  val freeItems: List<RfoOfferJson>,
) {
  fun toModel() = RestaurantFundedOffers(
    freeItems.map { it.toModel() },
  )
}
