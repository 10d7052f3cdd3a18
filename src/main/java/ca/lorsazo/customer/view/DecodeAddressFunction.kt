/*
 * Adapts Locations.decodeAddress to a plain Kotlin function, so an AddressEntry resolves into a
 * stream of a Geocode or a LocationError.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.model.AddressEntry
import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.LocationError
import ca.lorsazo.customer.services.Locations
import io.reactivex.Observable

internal class DecodeAddressFunction(
    private val locations: Locations
) : (AddressEntry) -> Observable<Either<LocationError, Geocode>> {
    override fun invoke(it: AddressEntry) = locations.decodeAddress(it)
}
