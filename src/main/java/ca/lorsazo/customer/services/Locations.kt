/*
 * Declares location services as RxJava streams. Each result is an Either whose Left side carries a
 * LocationError, so callers get failures through the same value channel as successes. Only
 * calculateBearing is synchronous and returns a plain Double.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.AddressEntry
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Geocode

import io.reactivex.Observable
import io.reactivex.Single

interface Locations {
  fun isEnabled(): Boolean
  fun decodeCurrentLocation(): Observable<Either<LocationError, Geocode>>
  fun isCurrentLocationTooFar(): Single<Boolean>
  /**
   * The Option inside Right keeps "no address chosen" separate from a location failure, which goes
   * on the Left.
   */
  fun findClosestValidAddress(addresses: List<Address>): Single<Either<LocationError, Option<Address>>>
  fun getExactLocation(): Observable<Either<LocationError, Coordinates>>
  fun decodeCoordinates(coordinates: Coordinates): Observable<Either<LocationError, Geocode>>
  fun decodeAddress(address: AddressEntry): Observable<Either<LocationError, Geocode>>
  /**
   * The Option location lets a search run with or without known coordinates.
   */
  fun getAddressEntries(
    address: String,
    location: Option<Coordinates>
  ): Observable<Either<LocationError, List<AddressEntry>>>

  fun calculateBearing(origin: Coordinates, destination: Coordinates): Double
}
