package ca.lorsazo.customer.extras.utilities.location

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.location.Coordinates

import com.google.android.gms.maps.model.LatLngBounds

import io.reactivex.Observable
import io.reactivex.Single

/**
 * Results wrap failure in Either instead of a stream error. Device-side lookups use LocationError,
 * while address search and geocoding use LocationNotFound.
 */
interface Locations {
    fun isEnabled(): Boolean
    fun getExactLocation(): Observable<Either<LocationError, Coordinates>>
    fun isCurrentLocationTooFar(): Single<Boolean>
    fun decodeCurrentLocation(): Observable<Either<LocationError, List<AddressEntry>>>
    fun decodeCoordinates(coordinates: Coordinates): Observable<Either<LocationError, List<AddressEntry>>>
    fun getAddressEntries(address: String, location: Option<LatLngBounds>): Observable<Either<LocationNotFound, List<AddressEntry>>>
    fun decodeAddress(address: AddressEntry): Observable<Either<LocationNotFound, Coordinates>>
    fun calculateBearing(origin: Coordinates, destination: Coordinates): Double
    /**
     * A failure here is a LocationError, even though the inputs are saved addresses rather than a
     * device fix.
     */
    fun findClosestValidAddress(addresses: List<Address>): Single<Either<LocationError, Option<Address>>>
}
