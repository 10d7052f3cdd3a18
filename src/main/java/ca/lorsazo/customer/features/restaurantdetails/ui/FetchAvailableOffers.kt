/*
 * Turns a triple into a gateway request for available offers, returning a single that emits either
 * a network error or the offers.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.core.network.model.NetworkError
import ca.lorsazo.customer.features.restaurantoffers.model.AvailableOffers
import ca.lorsazo.customer.services.network.GatewayCustomer
import common.services.rewards.RewardsAvailability
import io.reactivex.SingleSource
import kotlin.Triple

internal class FetchAvailableOffers(
  private val api: GatewayCustomer
) : (Triple<String, RewardsAvailability, Option<String>>) -> SingleSource<out Either<NetworkError, AvailableOffers>> {
  /**
   * Only the triple's first string reaches the API; the rewards availability and the optional
   * string are not used by this call.
   */
  override fun invoke(triple: Triple<String, RewardsAvailability, Option<String>>): SingleSource<out Either<NetworkError, AvailableOffers>> = api.getAvailableOffers(triple.component1())
}
