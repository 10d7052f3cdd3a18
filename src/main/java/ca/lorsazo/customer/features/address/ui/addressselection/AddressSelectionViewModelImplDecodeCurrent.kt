/*
 * Adapts a no-argument current-location lookup into a function of Unit, so each Unit emission can
 * be turned into a location result.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Either

import ca.lorsazo.customer.extras.utilities.location.LocationError
import ca.lorsazo.customer.location.Coordinates

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class AddressSelectionViewModelImplDecodeCurrent(private val decodeCurrentLocation: () -> Observable<Either<LocationError, Coordinates>>) : Function1<Unit, ObservableSource<Either<LocationError, Coordinates>>> {
    override fun invoke(it: Unit): ObservableSource<Either<LocationError, Coordinates>> {
        // The lookup runs again on every invocation, and nothing is cached between calls.
        return this.decodeCurrentLocation.invoke()
    }
}
