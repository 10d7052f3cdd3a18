/*
 * Checks that an optional offer's type is not REWARDS_BONUS_POINTS; orTrue decides the result when
 * the offer or its type is absent.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option
import ca.lorsazo.customer.core_rx.orTrue
import ca.lorsazo.customer.features.restaurantoffers.model.OfferType
import ca.lorsazo.customer.features.restaurantoffers.model.Offers

private object OfferIsNotBonusPoints : (Option<Offers>) -> Boolean by { offer ->
    orTrue(offer.flatMap { it.offerType.map { type -> type != OfferType.REWARDS_BONUS_POINTS } })
}
