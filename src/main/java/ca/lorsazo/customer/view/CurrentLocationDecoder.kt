/*
 * Decodes the current location into a geocode or an error, raising and lowering the view model's
 * loading flag on its scheduler around the request.
 */
package ca.lorsazo.customer.view

import arrow.core.Either

import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.LocationError
import ca.lorsazo.customer.services.Locations

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

import java.util.concurrent.TimeUnit

internal class CurrentLocationDecoder(
  private val viewModel : AddressSelectionViewModelImpl,
  private val locations : Locations
) : () -> Observable<Either<LocationError, Geocode>> {

  override fun invoke() = Observable.just(Unit)
    .doOnNext { viewModel.scheduler.scheduleDirect { viewModel.decodeCurrentLocationIsLoadingRelay.accept(true) } }
    .switchMap {
      // emits no earlier than 500 ms after the request
      Observables.zip(
        source1   = locations.decodeCurrentLocation(),
        source2   = Observable.timer(500, TimeUnit.MILLISECONDS, viewModel.scheduler)
      )
    }
    .map { (locations, _) -> locations }
    .doOnNext { viewModel.scheduler.scheduleDirect { viewModel.decodeCurrentLocationIsLoadingRelay.accept(false) } }

}
