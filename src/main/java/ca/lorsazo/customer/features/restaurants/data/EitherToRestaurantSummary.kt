/*
 * Turns a response Either into an Option of restaurant summary: a right RestaurantWithMenu is
 * mapped with toRestaurantSummary, and a left gives None.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

/**
 * Converts an Either<L, RestaurantWithMenu> to an Option<RestaurantSummary>.
 **/
internal object EitherToRestaurantSummary : (Either<Any?, RestaurantWithMenu>) -> Option<RestaurantSummary> {

  override fun invoke(response: Either<Any?, RestaurantWithMenu>): Option<RestaurantSummary> {
    // toOption keeps only the right value, so any left value is dropped without being inspected.
    return when (val option = response.toOption()) {
      is Some -> Some(option.t.toRestaurantSummary())
      else -> None
    }
  }

}
