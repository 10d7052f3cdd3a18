/*
 * Reads the device's position from the fused location provider and turns it, typed addresses or
 * coordinates into geocode, address-search and distance results. Results are wrapped in Either, so
 * failures reach callers as LocationError values rather than as stream errors. getFusedLocation is
 * the one place that touches the provider: it checks permission and whether a provider is enabled,
 * then reads the last known fix once, and the public streams build on it. Age and speed rules,
 * using a cache window from remote config, decide whether findClosestValidAddress and
 * isCurrentLocationTooFar may use a fix, and analytics events record most outcomes.
 */
package ca.lorsazo.customer.services.utilities.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.instances.option.applicative.tupled
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right
import arrow.core.toOption
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.events.GoogleTagManager.AddressLocation
import ca.lorsazo.customer.core_android.service.ActivityProvider
import ca.lorsazo.customer.core_rx.flatMapRight
import ca.lorsazo.customer.core_rx.mapRight
import ca.lorsazo.customer.core_rx.orFalse
import ca.lorsazo.customer.core_rx.toSingle
import ca.lorsazo.customer.features.address.model.Address
import ca.lorsazo.customer.features.address.model.AddressEntry
import ca.lorsazo.customer.features.address.model.Coordinates
import ca.lorsazo.customer.features.address.model.Geocode
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.remoteconfig.RemoteConfigService
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlin.math.roundToLong
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import timber.log.Timber

/**
 * getExactLocation delivers its results on schedulerIO, while findClosestValidAddress subscribes
 * on schedulerMain, so its provider read starts there.
 */
class LocationsImpl(
    private val activityProvider: ActivityProvider,
    private val permissions: Permissions,
    private val network: LegacyNetwork,
    private val clock: Clock,
    private val preferences: Preferences,
    private val remoteConfigService: RemoteConfigService,
    private val analytics: Analytics,
    private val schedulerIO: Scheduler,
    private val schedulerMain: Scheduler
) : Locations {

    companion object {
        /**
         * Compared against Location.speed, which Android reports in metres per second; a fix
         * moving faster than this is not used.
         */
        private const val MAX_LOCATION_SPEED = 10
        /**
         * Compared against distanceTo, in metres; an address more than 100 m from the current fix
         * counts as too far.
         */
        private const val MAX_LOCATION_DISTANCE = 100
        /**
         * Shifts the atan2 range of -180..180 degrees into 0..360.
         */
        private const val MAX_DEGREES_FOR_BEARING = 360
    }

    override fun decodeAddress(address: AddressEntry): Observable<Either<LocationError, Geocode>> =
        network.geocodeAddress(address)
            .compose(::translateGeocode)

    /**
     * Any stream error here becomes LocationError.Unknown, including one raised by the geocoding
     * call.
     */
    override fun decodeCurrentLocation(): Observable<Either<LocationError, Geocode>> =
        getExactLocation()
            .flatMapRight { network.geocodeLocation(it.latitude, it.longitude) }
            .onErrorReturn { LocationError.Unknown.left() }

    override fun decodeCoordinates(coordinates: Coordinates): Observable<Either<LocationError, Geocode>> =
        network.geocodeLocation(coordinates.latitude, coordinates.longitude)
            .compose(
                ::translateGeocode
            )

    /**
     * Turns the one-shot fused read into an Observable of coordinates. Errors raised by the
     * provider task become Unknown, and emissions move onto schedulerIO.
     */
    override fun getExactLocation(): Observable<Either<LocationError, Coordinates>> =
        getFusedLocation()
            .toObservable()
            .mapRight { Coordinates(it.latitude, it.longitude) }
            .onErrorReturn { LocationError.Unknown.left() }
            .observeOn(schedulerIO)

    override fun findClosestValidAddress(addresses: List<Address>): Single<Either<LocationError, Option<Address>>> =
        getFusedLocation()
            .mapRight { location ->
                val locationServicesCacheTimeMinutes = remoteConfigService.locationServicesCacheTimeMinutes().toLong()
                // Age of the fix in whole minutes: Location.time is in epoch milliseconds, and the
                // integer division truncates, so 179 seconds gives 2.
                val minutesSinceLocationUpdate = Duration.between(Instant.ofEpochMilli(location.time), Instant.now(clock)).seconds / 60

                // Age is checked first, so a fix that is both stale and fast is logged only as
                // stale. Either rejection yields None rather than an error.
                when {
                    minutesSinceLocationUpdate > locationServicesCacheTimeMinutes -> None.also {
                        analytics.trackGTMEvent(AddressLocation.LocationIgnoredDueToStale("${minutesSinceLocationUpdate}"))
                    }
                    location.speed > MAX_LOCATION_SPEED -> None.also {
                        analytics.trackGTMEvent(
                            GoogleTagManager.AddressLocation.LocationIgnoredDueToSpeed(location.speed.roundToLong().toString())
                        )
                    }
                    else -> addresses.flatMap {
                        val addressCoordinates = it.coordinates
                        when (addressCoordinates) {
                            is Some -> listOf(it to distanceTo(location, addressCoordinates.t))
                            else -> emptyList()
                        }
                    }.minByOrNull { it.second }.toOption().map { (locationAddress, distance) ->
                        analytics.trackGTMEvent(GoogleTagManager.AddressLocation.ChangeToClosestLocation(distance.roundToLong().toString()))
                        locationAddress
                    }
                }
            }
            .onErrorReturn {
                // Any error, including a failed provider task, is logged and becomes Unknown.
                analytics.trackGTMEvent(AddressLocation.ClosestLocationError)
                Timber.w(it)
                LocationError.Unknown.left()
            }
            .subscribeOn(schedulerMain)

    /**
     * Each time currentAddress emits, the saved address is paired with a fresh fix. The result is
     * true only when both are present and more than 100 m apart.
     */
    override fun isCurrentLocationTooFar(): Single<Boolean> = preferences.currentAddress
        .flatMapSingle { currentAddressMaybe ->
            getNonStaleLocation().map { currentLocationEither -> currentAddressMaybe to currentLocationEither }
        }
        .map { (maybeCurrentAddress, currentLocationEither) ->
            val maybeCurrentAddressLocation = maybeCurrentAddress.flatMap { it.coordinates }
            // A Left from getNonStaleLocation (stale, fast or failed) becomes None, which leads to
            // false.
            val maybeCurrentLocation = currentLocationEither.toOption()
            // Yields Some only when both the address coordinates and the fix exist; otherwise
            // orFalse gives false.
            tupled(maybeCurrentAddressLocation, maybeCurrentLocation)
                .map { (addressLocation, currentLocation) ->
                    distanceTo(currentLocation, addressLocation).let { distance ->
                        val isTooFar = distance > MAX_LOCATION_DISTANCE

                        if (isTooFar) {
                            analytics.trackGTMEvent(GoogleTagManager.AddressLocation.ShowLocationTooltip(distance.roundToLong().toString()))
                        }

                        isTooFar
                    }
                }.orFalse()
        }
        .toSingle(false)

    /**
     * The optional bias is sent as a "lat,lng" string, for example 43.65,-79.38, or as None when
     * no coordinates are given.
     */
    override fun getAddressEntries(address: String, location: Option<Coordinates>): Observable<Either<LocationError, List<AddressEntry>>> =
        network.findNearLocations(
            searchText = address,
            location = location.map { "${it.latitude},${it.longitude}" }
        )
            .map { addressEntries -> addressEntries.right() }
            .onErrorReturn { LocationError.Unknown.left() }

    /**
     * Initial great-circle bearing from origin to destination, in degrees clockwise from north.
     */
    override fun calculateBearing(origin: Coordinates, destination: Coordinates): Double {
        val firstLatRad = Math.toRadians(origin.latitude)
        val firstLngRad = Math.toRadians(origin.longitude)
        val secondLatRad = Math.toRadians(destination.latitude)
        val secondLngRad = Math.toRadians(destination.longitude)

        val diffLngRad = secondLngRad - firstLngRad
        val y = Math.sin(diffLngRad) * Math.cos(secondLatRad)
        val x = (Math.cos(firstLatRad) * Math.sin(secondLatRad)) -
                (Math.sin(firstLatRad) * Math.cos(secondLatRad) * Math.cos(diffLngRad))

        val result = Math.atan2(y, x)
        val degrees = Math.toDegrees(result)

        // Normalises the result into [0, 360): an atan2 angle of -90 becomes (-90 + 360) % 360 =
        // 270, due west, while 45 stays 45.
        return (degrees + MAX_DEGREES_FOR_BEARING) % MAX_DEGREES_FOR_BEARING
    }

    /**
     * True if either the GPS or the network provider is on. activityProvider.get() must supply a
     * usable context.
     */
    override fun isEnabled(): Boolean =
        (activityProvider.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager).run {
            isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

    /**
     * Applies the same age and speed rules as findClosestValidAddress. A rejected fix becomes Left
     * Unknown, and no analytics event is sent.
     */
    private fun getNonStaleLocation() =
        getFusedLocation()
            .map { currentLocationEither ->
                currentLocationEither.flatMap {
                    val locationServicesCacheTimeMinutes = remoteConfigService.locationServicesCacheTimeMinutes().toLong()
                    val minutesSinceLocationUpdate = Duration.between(Instant.ofEpochMilli(it.time), Instant.now(clock)).seconds / 60

                    if (
                        minutesSinceLocationUpdate > locationServicesCacheTimeMinutes
                        || it.speed > MAX_LOCATION_SPEED
                    ) {
                        LocationError.Unknown.left()
                    } else
                        it.right()
                }
            }
            .onErrorReturn {
                Timber.w(it)
                LocationError.Unknown.left()
            }


    /**
     * Builds a throwaway Location holding the target coordinates so the platform's distanceTo can
     * give the distance in metres.
     */
    internal fun distanceTo(currentLocation: Location, location: Coordinates): Double =
        currentLocation.distanceTo(
            Location("").apply {
                latitude = location.latitude
                longitude = location.longitude
            }
        ).toDouble()

    /**
     * The lint check is suppressed because the when below checks the location permission before
     * the provider is read. The Request event fires on every subscription.
     */
    @SuppressLint("MissingPermission")
    internal fun getFusedLocation(): Single<Either<LocationError, Location>> =
        Single.create { emitter ->
            analytics.trackGTMEvent(GoogleTagManager.AddressLocation.Request)

            val client: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activityProvider.get())

            // Permission is checked before provider state, so a device that lacks both reports
            // NotPermitted.
            when {
                !permissions.isAllowed(Permission.AccessLocation) -> {
                    analytics.trackGTMEvent(AddressLocation.HasNoPermissionForLocation)
                    emitter.onSuccess(LocationError.NotPermitted.left())
                }
                !isEnabled() -> {
                    analytics.trackGTMEvent(AddressLocation.Disabled)
                    emitter.onSuccess(LocationError.Disabled.left())
                }
                else -> client.lastLocation.apply {
                    addOnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            analytics.trackGTMEvent(GoogleTagManager.AddressLocation.RequestFailWithoutLocation)
                            Timber.e(task.exception)
                            task.exception?.let(emitter::onError)
                        } else {
                            analytics.trackGTMEvent(AddressLocation.Success)
                            // The result is null when the provider has no cached fix; this is
                            // reported as Unknown rather than as an error.
                            val location: Location? = task.result
                            emitter.onSuccess(
                                location?.right() ?: LocationError.Unknown.left()
                            )
                        }
                    }
                    // tryOnError is used because the completion listener may already have ended
                    // the emitter; it then does not throw.
                    addOnFailureListener {
                        analytics.trackGTMEvent(AddressLocation.Failure)
                        Timber.w(it)
                        emitter.tryOnError(it)
                    }
                    addOnCanceledListener {
                        analytics.trackGTMEvent(AddressLocation.Canceled)
                        // A cancelled request yields a failure value, not an error
                        emitter.onSuccess(LocationError.Unknown.left())
                    }
                }
            }
        }

    /**
     * Public so it can be passed to compose. It wraps each geocode as Right, and a stream error
     * ends with one Left Unknown.
     */
    fun translateGeocode(source: Observable<Geocode>): Observable<Either<LocationError, Geocode>> =
        source.map<Either<LocationError, Geocode>> {
            it.right()
        }.onErrorReturn {
            LocationError.Unknown.left()
        }
}
