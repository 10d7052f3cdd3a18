/*
 * Declares the location contract: turning the current position, coordinates or an address entry
 * into a Geocode, suggesting address entries, reading the exact position, checking distance and
 * computing bearing. Failures travel as LocationError inside Either rather than being thrown, and
 * most results are RxJava streams.
 */
package ca.lorsazo.customer.services.utilities.location

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.features.address.model.Address
import ca.lorsazo.customer.features.address.model.AddressEntry
import ca.lorsazo.customer.features.address.model.Coordinates
import ca.lorsazo.customer.features.address.model.Geocode

import io.reactivex.Observable
import io.reactivex.Single

interface Locations {
    fun isEnabled(): Boolean
    fun decodeCurrentLocation(): Observable<Either<LocationError, Geocode>>
    fun decodeCoordinates(coordinates: Coordinates): Observable<Either<LocationError, Geocode>>
    fun decodeAddress(address: AddressEntry): Observable<Either<LocationError, Geocode>>
    fun getAddressEntries(address: String, location: Option<Coordinates>): Observable<Either<LocationError, List<AddressEntry>>>
    fun getExactLocation(): Observable<Either<LocationError, Coordinates>>
    fun isCurrentLocationTooFar(): Single<Boolean>
    /**
     * The Option separates "no suitable address" from a LocationError failure.
     */
    fun findClosestValidAddress(addresses: List<Address>): Single<Either<LocationError, Option<Address>>>
    fun calculateBearing(origin: Coordinates, destination: Coordinates): Double
}
