/*
 * Reads the device's last known location through the fused location provider client and turns it
 * into Either results that carry a LocationError, then feeds those results into geocoding,
 * nearest-address selection and a "too far" check. getFusedLocation is the shared entry point: it
 * checks the runtime permission, then whether a provider is enabled, then asks for the last
 * location, and reports analytics at each step. Callers that need a fresh fix reject locations
 * older than the remote-config cache window or faster than MAX_LOCATION_SPEED. Stream errors are
 * mostly replaced by Unknown lefts, so subscribers see values instead of errors.
 */
package ca.lorsazo.customer.extras.utilities.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.instances.option.applicative.tupled
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.address.api.model.AddressEntry
import ca.lorsazo.customer.address.api.model.Geocode
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager.AddressLocation
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.extras.utilities.location.LocationError.NotPermitted
import ca.lorsazo.customer.extras.utilities.location.LocationError.Unknown
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.reactive.flatMapRight
import ca.lorsazo.customer.reactive.mapRight
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.network.LegacyNetwork
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.time.Clock
import java.time.Duration
import java.time.Instant
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToLong
import kotlin.math.sin
import io.reactivex.plugins.RxJavaPlugins

class LocationsImpl(
  private val activityProvider: ActivityProvider,
  private val permissions: Permissions,
  private val network: LegacyNetwork,
  private val clock: Clock,
  private val preferences: IAddressPreferences,
  private val remoteConfigService: RemoteConfigService,
  private val analytics: Analytics,
  private val schedulerIO: Scheduler,
  private val schedulerMain: Scheduler
) : Locations {

  // Keeps only a location that is recent enough and not moving too fast
  private fun getNonStaleLocation(): Single<Either<LocationError, Location>> {
    // A Left from getFusedLocation passes through unchanged, and a stream error becomes Unknown.
    // No analytics reason is recorded here, unlike findClosestValidAddress.
    return getFusedLocation()
      .map { either ->
        when (either) {
          is Either.Right -> {
            val location = either.b
            val cacheMinutes = remoteConfigService.locationServicesCacheTimeMinutes()
            // toMinutes truncates, so with cacheMinutes = 15 a fix 15m59s old passes and a
            // 16-minute-old fix is rejected. Android reports speed in metres per second.
            if (Duration.between(Instant.ofEpochMilli(location.time), Instant.now(clock)).toMinutes() <= cacheMinutes &&
              location.speed <= MAX_LOCATION_SPEED
            ) {
              location.right()
            } else {
              Unknown.left()
            }
          }
          is Either.Left -> either
        }
      }
      .onErrorReturn {
        Timber.w(it)
        Unknown.left()
      }
  }

  /**
   * The cast widens Right to Either so that onErrorReturn can emit a Left. After an upstream
   * error, the stream emits one Unknown and completes.
   */
  private fun translateGeocode(it: Observable<Geocode>): Observable<Either<LocationError, Geocode>> {
    return it
      .map { geocode -> geocode.right() as Either<LocationError, Geocode> }
      .onErrorReturn { Unknown.left() }
  }

  /**
   * Computes the initial great-circle bearing in degrees from origin to destination. For example,
   * (0,0) to (0,1) gives y > 0 and x = 0, so atan2 returns π/2, which is 90°.
   */
  override fun calculateBearing(origin: Coordinates, destination: Coordinates): Double {
    val lat1 = Math.toRadians(origin.latitude)
    val long1 = Math.toRadians(origin.longitude)
    val lat2 = Math.toRadians(destination.latitude)
    val long2 = Math.toRadians(destination.longitude)
    val dLon = long2 - long1

    val y = sin(dLon) * cos(lat2)
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(dLon)
    val radiansBearing = atan2(y, x)
    // atan2 yields values in (-180°,180°], and adding 360 before the modulo maps them to [0,360).
    // Due west gives -90, and (-90+360)%360 = 270.
    return (Math.toDegrees(radiansBearing) + MAX_DEGREES_FOR_BEARING) % MAX_DEGREES_FOR_BEARING
  }

  override fun decodeAddress(address: AddressEntry): Observable<Either<LocationError, Geocode>> {
    return network.geocodeAddress(address).compose(::translateGeocode)
  }

  override fun decodeCoordinates(coordinates: Coordinates): Observable<Either<LocationError, Geocode>> {
    return network.geocodeLocation(
      latitude = coordinates.latitude,
      longitude = coordinates.longitude
    ).compose(::translateGeocode)
  }

  /**
   * Geocodes only after getExactLocation yields coordinates. Any error from either step becomes
   * Unknown.
   */
  override fun decodeCurrentLocation(): Observable<Either<LocationError, Geocode>> {
    return getExactLocation()
      .flatMapRight { (latitude, longitude) ->
        network.geocodeLocation(latitude, longitude)
      }
      .onErrorReturn { Unknown.left() }
  }

  internal fun distanceTo(location: Location, coordinates: Coordinates): Double {
    // The empty-provider Location only holds the destination coordinates for Location.distanceTo,
    // which returns metres.
    val dest = Location("").apply {
      latitude = coordinates.latitude
      longitude = coordinates.longitude
    }
    return location.distanceTo(dest).toDouble()
  }

  /**
   * Unlike getNonStaleLocation, this reports why a location was ignored. A stale or fast fix, an
   * empty list, or addresses that all lack coordinates give Right(None).
   */
  override fun findClosestValidAddress(addresses: List<Address>): Single<Either<LocationError, Option<Address>>> {
    return getFusedLocation()
      .mapRight { location ->
        val cacheMinutes = remoteConfigService.locationServicesCacheTimeMinutes()
        val actualCacheMinutes = Duration.between(Instant.ofEpochMilli(location.time), Instant.now(clock)).toMinutes()
        when {
          // Staleness is checked first, so a fix that is both stale and fast is tracked only as
          // stale.
          actualCacheMinutes > cacheMinutes -> {
            analytics.trackEvent(AddressLocation.LocationIgnoredDueToStale(actualCacheMinutes.toString()))
            None
          }

          location.speed > MAX_LOCATION_SPEED -> {
            // Speed is sent to analytics rounded to whole metres per second, for example 12.6
            // becomes 13.
            val roundedSpeed = location.speed.roundToLong()
            analytics.trackEvent(AddressLocation.LocationIgnoredDueToSpeed(roundedSpeed.toString()))
            None
          }

          else -> addresses.flatMap { address ->
            when (val coordinates = address.coordinates.toOption()) {
              is None -> emptyList<Pair<Address, Double>>()
              is Some -> listOf(address to distanceTo(location, coordinates.t))
            }
          }
            .minByOrNull { (_, distance) -> distance }
            .toOption()
            .map { (address, distance) ->
              analytics.trackEvent(AddressLocation.ChangeToClosestLocation(distance.roundToLong().toString()))
              address
            }
        }
      }
      .onErrorReturn {
        // Any stream error is tracked, logged and turned into Unknown, so the Single never fails.
        analytics.trackEvent(AddressLocation.ClosestLocationError)
        Timber.w(it)
        Unknown.left()
      }
      .subscribeOn(schedulerMain)
  }

  /**
   * A failed network lookup becomes Unknown instead of an error.
   */
  override fun getAddressEntries(
    address: String,
    location: Option<Coordinates>
  ): Observable<Either<LocationError, List<AddressEntry>>> {
    return network.findNearLocations(
      address = address,
      location = location
    )
      .map { addresses -> addresses.right() as Either<LocationError, List<AddressEntry>> }
      .onErrorReturn { Unknown.left() }
  }

  /**
   * The Single becomes a one-item Observable. observeOn moves downstream work, such as the geocode
   * call in decodeCurrentLocation, onto schedulerIO.
   */
  override fun getExactLocation(): Observable<Either<LocationError, Coordinates>> {
    return getFusedLocation()
      .toObservable()
      .mapRight { Coordinates(it.latitude, it.longitude) }
      .onErrorReturn { Unknown.left() }
      .observeOn(schedulerIO)
  }

  /**
   * The lint suppression relies on the permission check below, which runs before lastLocation is
   * touched.
   */
  @SuppressLint("MissingPermission")
  internal fun getFusedLocation(): Single<Either<LocationError, Location>> {
    return Single.create<Either<LocationError, Location>> { emitter ->
      analytics.trackEvent(AddressLocation.Request)
      // The activity from activityProvider is used as the Context for the location client.
      val activity = activityProvider.get()
      val locationClient = LocationServices.getFusedLocationProviderClient(activity)
      val hasSystemPermission = permissions.isAllowed(Permission.AccessLocation)
      // The permission check comes before the enabled check, so a device lacking both reports
      // NotPermitted.
      if (!hasSystemPermission) {
        analytics.trackEvent(AddressLocation.HasNoPermissionForLocation)
        emitter.onSuccess(NotPermitted.left())
        return@create
      }
      if (!isEnabled()) {
        analytics.trackEvent(AddressLocation.Disabled)
        emitter.onSuccess(LocationError.Disabled.left())
        return@create
      }

      // lastLocation can complete with a null result when no fix is cached, and that case yields
      // Unknown.
      locationClient.lastLocation
        .addOnCompleteListener { task ->
          if (task.isSuccessful) {
            analytics.trackEvent(AddressLocation.Success)
            // task.result is read only after isSuccessful is true.
            when (val location = task.result.toOption()) {
              is None ->
                emitter.onSuccess(Unknown.left())

              is Some ->
                emitter.onSuccess(location.t.right())
            }
          } else {
            analytics.trackEvent(AddressLocation.RequestFailWithoutLocation)
            Timber.e(task.exception)
            task.exception?.let {
              // tryOnError returns false when the emitter is already disposed or terminated. In
              // that case the error is sent to the global RxJava handler instead of being lost.
              if (!emitter.tryOnError(it)) RxJavaPlugins.onError(it)
            }
          }
        }
        .addOnFailureListener { error ->
          analytics.trackEvent(AddressLocation.Failure)
          Timber.w(error)
          // On failure the completion listener may already have emitted this error. tryOnError
          // then returns false instead of throwing on a second terminal event.
          emitter.tryOnError(error)
        }
        .addOnCanceledListener {
          analytics.trackEvent(AddressLocation.Canceled)
          // Cancellation is reported as Unknown rather than as a stream error.
          emitter.onSuccess(Unknown.left())
        }
    }
  }

  /**
   * Returns true only when the saved address has coordinates, a non-stale location exists, and the
   * two are more than MAX_LOCATION_DISTANCE metres apart. For example, 150 m apart gives true and
   * tracks "150". Otherwise the result is false, and false is also the value passed to toSingle.
   */
  override fun isCurrentLocationTooFar(): Single<Boolean> {
    return preferences.getCurrentAddress()
      .flatMapSingle { currentAddress ->
        getNonStaleLocation().map { currentAddress to it }
      }
      .map { (address, coords) ->
        tupled(address.flatMap { it.coordinates.toOption() }, coords.toOption())
          .map { (coordinates, latestLocation) ->
            val distance = distanceTo(latestLocation, coordinates)
            // Uses a strict comparison, so exactly 100 m does not count as too far.
            val result = distance > MAX_LOCATION_DISTANCE
            if (result) {
              val roundedDistance = distance.roundToLong()
              analytics.trackEvent(AddressLocation.ShowLocationTooltip(roundedDistance.toString()))
            }
            result
          }.orFalse()
      }
      .toSingle(false)
  }

  override fun isEnabled(): Boolean {
    val context = activityProvider.get()
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    // Either the GPS or the network provider is enough. The fused client can return a location
    // from either one.
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
      locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
  }

  companion object {
    /**
     * Used with modulo to keep the bearing within one full turn of degrees.
     */
    private const val MAX_DEGREES_FOR_BEARING = 360
    /**
     * Metres, in the same unit as distanceTo.
     */
    private const val MAX_LOCATION_DISTANCE = 100
    /**
     * Metres per second, in the same unit as Location.speed.
     */
    private const val MAX_LOCATION_SPEED = 10
  }
}
