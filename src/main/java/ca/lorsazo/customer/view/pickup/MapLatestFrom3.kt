/*
 * Combines any pair with an address, discards the pair and returns the address's optional
 * coordinates, as MapLatestFrom1 does with a Unit trigger.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Option

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Coordinates

import io.reactivex.functions.BiFunction

class MapLatestFrom3 : BiFunction<Pair<*, *>,Address, Option<Coordinates>> {
    override fun apply(t1: Pair<*, *>, t2: Address): Option<Coordinates> = t2.coordinates
}
