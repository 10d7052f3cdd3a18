/*
 * Combines a Unit trigger with an address, ignores the trigger and returns the address's optional
 * coordinates unchanged.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Option

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Coordinates

import io.reactivex.functions.BiFunction

class MapLatestFrom1 : BiFunction<Unit,Address, Option<Coordinates>> {
    override fun apply(t1: Unit, t2: Address): Option<Coordinates> = t2.coordinates
}
