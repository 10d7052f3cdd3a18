/*
 * True only when the rewards availability is Available and the optional string is present, e.g.
 * Available with None gives false; the first string is ignored.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import common.services.rewards.RewardsAvailability
import kotlin.Triple

internal object HasRewardsAndTimezone : (Triple<String, RewardsAvailability, Option<String>>) -> Boolean {
  override fun invoke(triple: Triple<String, RewardsAvailability, Option<String>>): Boolean {
    return triple.component2() is RewardsAvailability.Available && triple.component3().isDefined()
  }
}
