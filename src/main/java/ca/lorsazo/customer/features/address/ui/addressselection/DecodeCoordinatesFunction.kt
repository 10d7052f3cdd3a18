/*
 * Turns coordinates into an observable of either a location error or a geocode, and drives the
 * view model's coordinate-loading flag around the lookup.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Either
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.extras.utilities.location.LocationError
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.location.Coordinates
import io.reactivex.Observable

private class DecodeCoordinatesFunction(private val viewModel: AddressSelectionViewModelImpl, private val locations: Locations) : Function1<Coordinates, Observable<Either<LocationError, Geocode>>> {
    override fun invoke(coordinates: Coordinates): Observable<Either<LocationError, Geocode>> {
        // The flag is set to true as soon as invoke runs, before anything subscribes to the
        // returned stream.
        viewModel.decodeCoordinatesIsLoadingRelay.accept(true)
        return locations
            .decodeCoordinates(coordinates)
            .doOnNext { viewModel.decodeCoordinatesIsLoadingRelay.accept(false) }
    }
}
