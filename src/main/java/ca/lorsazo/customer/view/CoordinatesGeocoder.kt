/*
 * Geocodes the coordinates half of a (coordinates, mode) pair through the injected decoding
 * function; the mode is dropped, so any filtering by mode has to happen before this step, for
 * example with CoordinatesModifyFilter.
 */
package ca.lorsazo.customer.view

import arrow.core.Either

import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.LocationError

import io.reactivex.Observable
import io.reactivex.functions.Function

import kotlin.Pair

class CoordinatesGeocoder(private val decodeCoordinates: (Coordinates) -> Observable<Either<LocationError, Geocode>>):
        Function<Pair<Coordinates, AddressSelectionViewModelImpl.Mode>, Observable<Either<LocationError, Geocode>>> {
    override fun apply(it: Pair<Coordinates, AddressSelectionViewModelImpl.Mode>) = decodeCoordinates(it.first)
}
