/*
 * Geocodes an address entry through Locations and reshapes each result into the Coordinates type,
 * keeping only latitude and longitude.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import arrow.core.Either

import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.extras.utilities.location.LocationError
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.location.Coordinates

import io.reactivex.Observable

internal class AddressSelectionViewModelImplDecode(private val locations: Locations) : Function1<AddressEntry, Observable<Either<LocationError, Coordinates>>> {
    override fun invoke(addressEntry: AddressEntry): Observable<Either<LocationError, Coordinates>> {
        // Arrow's Either.map touches only a Right, so a LocationError reaches subscribers as the
        // same Left while a success becomes new Coordinates.
        return this.locations.decodeAddress(addressEntry).map { result -> result.map { Coordinates(it.latitude, it.longitude) } }
    }
}
