/*
 * Chooses the location source from a permission outcome. True starts the supplied current-location
 * lookup. False emits a single Left(LocationError.Disabled) and never calls the lookup.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Either
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.extras.utilities.location.LocationError
import io.reactivex.Observable

private class SetupGpsButtonLocationResult(private val decodeCurrentLocation: () -> Observable<Either<LocationError, Geocode>>) : Function1<Boolean, Observable<Either<LocationError, Geocode>>> {
    override fun invoke(it: Boolean): Observable<Either<LocationError, Geocode>> = if (it) decodeCurrentLocation() else Observable.just(Either.Left(LocationError.Disabled))
}
