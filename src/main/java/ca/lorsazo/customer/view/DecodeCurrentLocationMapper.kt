/*
 * Ignores the Unit trigger and calls the supplied function on each apply. It returns that
 * function's stream of a geocode or a location error.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.LocationError
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit

internal class DecodeCurrentLocationMapper(private val decodeCurrentLocation: () -> Observable<Either<LocationError, Geocode>>) :
    Function<Unit, Observable<Either<LocationError, Geocode>>> {
    override fun apply(it: Unit) = decodeCurrentLocation.invoke()
}
