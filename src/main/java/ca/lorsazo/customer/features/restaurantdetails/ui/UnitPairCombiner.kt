/*
 * Rx combiner that discards the unit trigger and passes the pair through unchanged.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import io.reactivex.functions.BiFunction

import kotlin.Pair
import kotlin.Unit

internal class UnitPairCombiner<A, B> : BiFunction<Unit, Pair<A, B>, Pair<A, B>> {
    override fun apply(t: Unit, u: Pair<A, B>): Pair<A, B> = u
}
