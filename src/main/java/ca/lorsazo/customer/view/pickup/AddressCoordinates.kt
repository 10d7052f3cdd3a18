/*
 * Maps an address to its optional coordinates, as an RxJava function for a map step.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Option

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Coordinates

import io.reactivex.functions.Function

internal object AddressCoordinates : Function<Address, Option<Coordinates>> {
    /**
     * Passes the address's own Option through unchanged, whether it is empty or not.
     */
    override fun apply(it: Address): Option<Coordinates> = it.coordinates
}
