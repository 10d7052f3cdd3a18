package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import io.reactivex.functions.BiFunction

/**
 * Ignores the pair and maps the latest address to its optional coordinates
 */
class MapAddressOptionCombiner<T1, T2, R>: BiFunction<Pair<*, *>, Address, Option<*>> {
    /**
     * The pair only triggers emission; absent coordinates on the latest address yield None.
     */
    override fun apply(t1: Pair<*, *>, t2: Address) =
        t2.coordinates.toOption()
}
