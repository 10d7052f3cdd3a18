/*
 * Decodes coordinates into a geocode or a location error through the Locations service, raising
 * the view model's loading flag before the request and lowering it on each emitted result.
 */
package ca.lorsazo.customer.view

import arrow.core.Either

import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.LocationError
import ca.lorsazo.customer.services.Locations

import io.reactivex.Observable

internal class CoordinatesDecoder(
  private val viewModel      : AddressSelectionViewModelImpl,
  private val locations      : Locations
) : (Coordinates) -> Observable<Either<LocationError, Geocode>> {

  override fun invoke(
    coordinates : Coordinates
  ) : Observable<Either<LocationError, Geocode>> {
    // This runs as soon as invoke is called, before anything subscribes to the returned
    // observable.
    viewModel.decodeCoordinatesIsLoadingRelay.accept(true)
    return locations.decodeCoordinates(coordinates)
      .doOnNext { viewModel.decodeCoordinatesIsLoadingRelay.accept(false) }
  }

}
