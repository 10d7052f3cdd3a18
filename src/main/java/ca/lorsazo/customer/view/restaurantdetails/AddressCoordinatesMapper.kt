/*
 * Exposes an address's optional coordinates as an RxJava Function, so a stream of addresses can
 * map straight to Option values.
 */
package ca.lorsazo.customer.view.restaurantdetails

import arrow.core.Option

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Coordinates

import io.reactivex.functions.Function

internal object AddressCoordinatesMapper : Function<Address, Option<Coordinates>> {
    override fun apply(it: Address): Option<Coordinates> = it.coordinates
}
