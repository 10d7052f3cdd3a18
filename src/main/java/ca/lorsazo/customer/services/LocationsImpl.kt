/*
 * Gives the app its location features: the device's last known fused location, geocoding of
 * addresses and coordinates over the network, the nearest saved address, and bearing and distance
 * maths. Every device-location path starts in getFusedLocation, which checks permission, then
 * whether a provider is on, then asks the fused client. Failures are reported as
 * Left(LocationError) values instead of stream errors. findClosestValidAddress and
 * getNonStaleLocation reject fixes older than 30 minutes or moving faster than 10 m/s.
 */
package ca.lorsazo.customer.services

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.fragment.app.FragmentActivity
import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.Tuple2
import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import ca.lorsazo.customer.extras.extensions.flatMapRight
import ca.lorsazo.customer.extras.extensions.mapRight
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.AddressEntry
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Geocode
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class LocationsImpl(
  private val activity: FragmentActivity,
  private val permissions: Permissions,
  private val network: LegacyNetwork,
  private val clock: Clock,
  private val preferences: Preferences,
  private val scheduler: Scheduler
) : Locations {
  companion object {
    private const val MAX_DEGREES_FOR_BEARING = 360
    private const val MAX_LOCATION_DISTANCE = 100
    private const val MAX_LOCATION_SPEED = 10
    private const val MAX_LOCATION_TIME_MIN = 30L
  }

  /**
   * Age limit for a fix, measured against the injected clock so tests can control "now".
   */
  private val maxLocationStale = Duration.ofMinutes(MAX_LOCATION_TIME_MIN)

  /**
   * Any error thrown along the chain becomes Left(Unknown); a Right fix is reduced to its latitude
   * and longitude.
   */
  override fun getExactLocation(): Observable<Either<LocationError, Coordinates>> =
    getFusedLocation().toObservable()
      .mapRight { Coordinates(it.latitude, it.longitude) }
      .onErrorReturn { Left(LocationError.Unknown) }
      .observeOn(scheduler)

  override fun decodeAddress(address: AddressEntry): Observable<Either<LocationError, Geocode>> =
    network.geocodeAddress(address).compose(::translateGeocode)

  override fun decodeCoordinates(coordinates: Coordinates): Observable<Either<LocationError, Geocode>> =
    network.geocodeLocation(coordinates.latitude,
      coordinates.longitude).compose(::translateGeocode)

  /**
   * onErrorReturn sits after flatMapRight, so a failing geocode request also ends as
   * Left(Unknown).
   */
  override fun decodeCurrentLocation(): Observable<Either<LocationError, Geocode>> =
    this.getExactLocation()
      .flatMapRight {
        network.geocodeLocation(it.latitude, it.longitude)
      }
      .onErrorReturn { Left(LocationError.Unknown) }

  override fun getAddressEntries(address: String, location: Option<Coordinates>):
    Observable<Either<LocationError, List<AddressEntry>>> {

    // The optional bias point is sent as a "lat,lng" string; None passes through as None.
    return network.findNearLocations(address,
      location.map { "${it.latitude},${it.longitude}" })
      .map { Right(it) }
      .onErrorReturn { Left(LocationError.Unknown) }
  }

  /**
   * Yields None when the fix is stale or too fast, or when no address has coordinates. Location
   * failures stay as Left.
   */
  override fun findClosestValidAddress(addresses: List<Address>):
    Single<Either<LocationError, Option<Address>>> =
    this.getFusedLocation()
      .mapRight { location ->
        val stale =
          Duration.between(Instant.ofEpochMilli(location.time), clock.instant()) > maxLocationStale
        val tooFast = location.speed > MAX_LOCATION_SPEED

        when {
          stale || tooFast -> None
          else -> {
            // Pairs each address with its coordinates and drops addresses whose coordinates are
            // None, so later steps never see a missing point.
            val list = addresses.flatMap { address ->
              address.coordinates.fold(::emptyList, { listOf(Tuple2(address, it)) })
            }.iterator()

            (if (!list.hasNext()) {
              null
            }
            else {
              var pair = list.next()
              // With one candidate, it is returned without computing any distance.
              if (!list.hasNext()) {
                pair
              }
              else {
                var nearestDistance = distanceTo(location, pair.b)
                do {
                  val e = list.next()
                  val d = distanceTo(location, e.b)
                  // Strict comparison keeps the earlier address on ties: distances 50, 30, 30 pick
                  // the second entry.
                  if (nearestDistance > d) {
                    pair = e
                    nearestDistance = d
                  }
                } while (list.hasNext())
                pair
              }
            }).toOption().map {
              val (location, _) = it
              location
            }
          }
        }
      }
      .onErrorReturn { Either.Left(LocationError.Unknown) }
      .subscribeOn(scheduler)

  /**
   * Initial great-circle bearing from origin to destination. atan2 gives -180..180 degrees, and
   * the final step shifts this into [0, 360): a raw -90 becomes (-90 + 360) % 360 = 270, due west.
   */
  override fun calculateBearing(origin: Coordinates, destination: Coordinates): Double {
    val origLatitude = Math.toRadians(origin.latitude)
    val origLongitude = Math.toRadians(origin.longitude)
    val destLatitude = Math.toRadians(destination.latitude)
    val destLongitude = Math.toRadians(destination.longitude)

    val y = sin(destLongitude - origLongitude) * cos(destLatitude)
    val x = cos(origLatitude) * sin(destLatitude) - sin(origLatitude) * cos(destLatitude) *
      cos(destLongitude - origLongitude)

    val bearing = Math.toDegrees(atan2(y, x))

    return (bearing + MAX_DEGREES_FOR_BEARING) % MAX_DEGREES_FOR_BEARING
  }

  /**
   * True if either the GPS or the network provider is on. Either one is enough for
   * getFusedLocation to go on to the fused client.
   */
  override fun isEnabled(): Boolean {
    val lm = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
      lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
  }

  /**
   * Emits true only when the saved current address has coordinates, a non-stale fix exists, and
   * the two are more than 100 m apart. A missing address, missing coordinates or a location error
   * all give false.
   */
  override fun isCurrentLocationTooFar(): Single<Boolean> =
    this.preferences.getCurrentAddress().flatMapSingle { currentAddress ->
      this.getNonStaleLocation().map { locationError -> Tuple2(currentAddress, locationError) }
    }.map { (currentAddress, locationError) ->
      tupled(
        currentAddress.flatMap { addr -> addr.coordinates },
        locationError.toOption())
        .map { (address, location) ->
          distanceTo(location, address) > MAX_LOCATION_DISTANCE
        }
        .orFalse()
    }.toSingle(false)

  /**
   * The lint check is suppressed because lastLocation is only reached after permissions.isAllowed
   * has passed. A null lastLocation, when no fix is cached, becomes Left(Unknown).
   */
  @SuppressLint("MissingPermission")
  internal fun getFusedLocation(): Single<Either<LocationError, android.location.Location>> =
      Single.create { emitter ->
        val client = LocationServices.getFusedLocationProviderClient(activity)

        when {
          !permissions.isAllowed(Permission.AccessLocation) -> {
            emitter.onSuccess(Left(LocationError.NotPermitted))
          }
          !isEnabled() -> {
            emitter.onSuccess(Left(LocationError.Disabled))
          }
          else -> {
            client.lastLocation
              .addOnCompleteListener { task ->
                emitter.onSuccess(Option.fromNullable(task.result).toEither { LocationError.Unknown })
              }
          }
        }
      }

  /**
   * Shared by both decode methods: successes are wrapped in Right, and any stream error becomes
   * Left(Unknown).
   */
  private fun translateGeocode(source: Observable<Geocode>): Observable<Either<LocationError, Geocode>> {
    return source
      .map { Right(it) }
      .onErrorReturn { Left(LocationError.Unknown) }
  }

  /**
   * Same age and speed test as findClosestValidAddress, but a rejected fix becomes Left(Unknown)
   * instead of None.
   */
  private fun getNonStaleLocation(): Single<Either<LocationError, android.location.Location>> {
    return this.getFusedLocation().map { location ->
      when (location) {
        is Either.Right -> {
          if (Duration.between(
              Instant.ofEpochMilli(location.b.time),
              clock.instant()
            ) > maxLocationStale || location.b.speed > MAX_LOCATION_SPEED
          ) {
            Either.Left(LocationError.Unknown)
          } else {
            location
          }
        }
        is Either.Left -> location
      }
    }
  }

  /**
   * Builds a temporary Location with an empty provider name only to reuse Android's distanceTo,
   * which returns metres as a Float.
   */
  internal fun distanceTo(location: Location, coordinates: Coordinates): Double =
    location.distanceTo(android.location.Location("").apply {
      latitude = coordinates.latitude
      longitude = coordinates.longitude
    }).toDouble()
}
