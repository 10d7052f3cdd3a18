/*
 * Yields true when the promo option, the free item option, or both hold a value.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option

import io.reactivex.functions.BiFunction

internal class OfferPresenceCombiner: BiFunction<Option<*>, Option<*>, Boolean> {
    override fun apply(promo: Option<*>, freeItems: Option<*>) =
        !promo.isEmpty() || !freeItems.isEmpty()
}
