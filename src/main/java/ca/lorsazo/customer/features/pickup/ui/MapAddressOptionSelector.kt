/*
 * Ignores the Unit trigger and wraps the latest address's coordinates in an Option, which is empty
 * when they are null.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import io.reactivex.functions.BiFunction

class MapAddressOptionSelector<T1, T2, R>: BiFunction<Unit, Address, Option<*>> {
    override fun apply(t1: Unit, t2: Address) =
        t2.coordinates.toOption()

}
