/*
 * Maps a boolean outcome to a location stream: true runs the supplied decode, and false emits one
 * Disabled error.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.left

import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.LocationError

import io.reactivex.Observable
import io.reactivex.functions.Function

internal class LocationResultMapper(
  private val decodeCurrentLocation : () -> Observable<Either<LocationError, Geocode>>
) : Function<Boolean, Observable<out Either<LocationError, Geocode>>> {

  override fun apply(
    result : Boolean
  ) = when (result) {
    true  -> decodeCurrentLocation()
    // The type argument makes the left value share the other branch's Either type.
    false -> Observable.just<Either<LocationError, Geocode>>(LocationError.Disabled.left())
  }

}
