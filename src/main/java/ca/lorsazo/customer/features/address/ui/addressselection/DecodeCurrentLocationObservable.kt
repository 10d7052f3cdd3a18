/*
 * Builds a current-location lookup that raises and clears the view model's loading flag on its
 * scheduler, and holds each result back for at least 500 ms.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Either
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.extras.utilities.location.LocationError
import ca.lorsazo.customer.extras.utilities.location.Locations
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

private class DecodeCurrentLocationObservable(private val viewModel: AddressSelectionViewModelImpl, private val locations: Locations) : Function0<Observable<Either<LocationError, Geocode>>> {
    /**
     * zip waits for both the lookup's item and the single timer tick. A lookup that answers in 100
     * ms therefore emits at 500 ms, while one taking 800 ms emits at 800 ms. map then drops the
     * timer's value, and both flag changes are posted through scheduleDirect.
     */
    override fun invoke(): Observable<Either<LocationError, Geocode>> = Observable
        .just(Unit)
        .doOnNext { viewModel.scheduler.scheduleDirect { viewModel.decodeCurrentLocationIsLoadingRelay.accept(true) } }
        .switchMap {
            // The result is emitted no sooner than 500 ms after the request
            Observables.zip(
                locations.decodeCurrentLocation(),
                Observable.timer(500, TimeUnit.MILLISECONDS, viewModel.scheduler)
            )
        }
        .map { it.first }
        .doOnNext { viewModel.scheduler.scheduleDirect { viewModel.decodeCurrentLocationIsLoadingRelay.accept(false) } }
}
