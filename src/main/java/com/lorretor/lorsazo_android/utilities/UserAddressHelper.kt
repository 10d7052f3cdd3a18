/*
 * Tracks the device's current location and relates it to the user's saved addresses: it picks the
 * nearest saved address, flags an address that is far from the device, and geocodes the current
 * position into a temporary address. startListener starts two one-shot location sources, a
 * LocationManager single update and a reactive request. Each caches its fix in its own field, and
 * getBestCurrentLocation picks the newer one, falls back to the last known fix and drops stale or
 * fast-moving fixes. initLocationListener must run before anything that reads locationProvider,
 * because locationManager is lateinit. Geocoded addresses feed a shared BehaviorSubject that
 * customerAddress reads synchronously, and most outcomes are reported as analytics events.
 */
package com.lorretor.lorsazo_android.utilities

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.splash.ui.SplashActivity
import com.annimon.stream.Optional
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.api.SkipApi
import com.lorretor.lorsazo_android.api.response.Geocode
import com.lorretor.lorsazo_android.api.v2.ApiClient
import com.lorretor.lorsazo_android.model.BasicAddress
import com.lorretor.lorsazo_android.model.UserAddress
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToLong
import org.koin.java.KoinJavaComponent
import pl.charmas.android.reactivelocation.observables.location.LocationUpdatesObservable
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Callers normally reach this through the lazily created companion instance, and some methods read
 * that instance's cached fixes rather than the receiver's.
 */
class UserAddressHelper {

    /**
     * Written by the LocationManager callback in startListener. Read and compared by time in
     * getBestCurrentLocation.
     */
    private var locationFromListener: Location? = null
    /**
     * Written by the reactive subscription in startListener. appReturnFromBackground clears it,
     * together with locationFromListener, so fixes from before backgrounding are not reused.
     */
    private var locationFromReactive: Location? = null
    private lateinit var locationManager: LocationManager
    /**
     * Holds at most one reactive location request, because startListener clears it before adding a
     * new one.
     */
    private val compositeSubscription = CompositeSubscription()
    /**
     * Seeded with an empty Optional, so customerAddress is null until the first geocode result
     * arrives.
     */
    private val currentAddressObservable: BehaviorSubject<Optional<BasicAddress>> = BehaviorSubject.create(Optional.empty())
    private val analytics: Lazy<Analytics> = KoinJavaComponent.inject(Analytics::class.java)

    /** Enables the feature alternative starting point feature flow  */
    fun shouldMoveToCurrentLocationOnPickup(context: Context): Boolean {
        // The flag is a false constant and context is not consulted, so this returns false.
        return moveToCurrentLocationForTheFirstTimeEnabled
    }

    /**
     * Returns null when permissions are missing, when no valid fix exists, or when no address has
     * a latLng.
     */
    fun findClosestAddress(context: Context, addresses: List<UserAddress>, defaultAddressId: String?): UserAddress? {
        if (!hasLocationPermissions(context)) {
            return null
        }

        // Uses the singleton's cached fixes, not this object's.
        val location: Location = instance.getBestCurrentLocation() ?: return null
        val currentLatLng = LatLng(location.latitude, location.longitude)

        // Pairs each address with its distance from the device, sorts by ascending distance and
        // keeps the first. For example, distances 420.3 and 95.7 select the second address.
        val closest: Pair<UserAddress, Double> = addresses
                .filter { userAddress: UserAddress -> userAddress.latLng != null }
                .map { userAddress: UserAddress -> userAddress to LocationHelper.calculateLatLongDistance(currentLatLng, userAddress.latLng) }
                .sortedBy { entry -> entry.second }
                .firstOrNull() ?: return null

        // Tracked only when the nearest address is not the default one. A distance of 95.7 is
        // reported as "96".
        if (closest.first.id != defaultAddressId) {
            analytics.value.trackEvent(GoogleTagManager.AddressLocation.ChangeToClosestLocation(closest.second.roundToLong().toString()))
        }

        return closest.first
    }

    /**
     * Returns false, meaning "not far", when permission or a usable fix is missing. Only a
     * distance above MAX_LOCATION_DISTANCE returns true.
     */
    fun isCurrentLocationFarFromAddress(context: Context, userCurrentAddress: LatLng): Boolean {
        analytics.value.trackEvent(GoogleTagManager.AddressLocation.Request)
        if (!hasLocationPermissions(context)) {
            analytics.value.trackEvent(GoogleTagManager.AddressLocation.HasNoPermissionForLocation)
            return false
        }

        val currentLocation = instance.getBestCurrentLocation() ?: return false
        val distance = LocationHelper.calculateLatLongDistance(LatLng(currentLocation.latitude, currentLocation.longitude), userCurrentAddress)

        // For example, 150.6 exceeds 100, so "151" is tracked and true is returned. A distance of
        // exactly 100 returns false.
        if (distance > MAX_LOCATION_DISTANCE) {
            analytics.value.trackEvent(GoogleTagManager.AddressLocation.ShowLocationTooltip(distance.roundToLong().toString()))
            return true
        }

        return false
    }

    /**
     * The restart check runs first. After it, and only with permission and a saved address, both
     * cached fixes are cleared and fresh one-shot requests begin. startListener reads
     * locationManager, so initLocationListener must already have run.
     */
    fun appReturnFromBackground(context: Context, totalInBackground: Long) {
        restartAppIfNeeded(context, totalInBackground)

        if (hasLocationPermissions(context) && SkipApi.getAPI()!!.loadAddress().isPresent) {
            locationFromReactive = null
            locationFromListener = null
            startListener(context)
        }
    }

    /**
     * Must be called before any method that reaches locationProvider, since that getter reads the
     * lateinit locationManager.
     */
    fun initLocationListener(context: Context) {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        startListener(context)
    }

    /*** Emits the address of the current location, geocoded by the server  */
    fun getIndependentCustomerAddressObservable(context: Context): Observable<Optional<BasicAddress>> {
        // A new subject is created per call, with no initial value, so each caller receives only
        // this request's result.
        val subject: BehaviorSubject<Optional<BasicAddress>> = BehaviorSubject.create()
        // A null observable, meaning no permission or no enabled provider, leads straight to an
        // empty emission.
        val optionalObservable: Optional<Observable<Location>> = Optional.ofNullable(getCurrentUserLocationObservable(context))
        optionalObservable.ifPresentOrElse({ locationObservable: Observable<Location> ->
            locationObservable.subscribe(
                    { location: Location ->
                        ApiClient.v3Service.getGeocodeLatLong(String.format(Locale.CANADA, "%s, %s", location.latitude, location.longitude)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .map { place: Geocode ->
                                    BasicAddress(
                                            place.streetNumber(),
                                            place.street(),
                                            place.city(),
                                            place.province(),
                                            place.postalCode(),
                                            LatLng(place.latlng().lat()!!, place.latlng().lng()!!),
                                            place.addressWarning(),
                                            place.addressEditRadius()
                                    )
                                }.subscribe(
                                        { address: BasicAddress? ->
                                            address!!.isTemporaryAddress = true
                                            // The address is marked temporary before emission. A
                                            // null lat or lng makes the `!!` throw inside map,
                                            // which routes to the error handler and emits empty.
                                            subject.onNext(Optional.of(address))
                                        }
                                ) { throwable: Throwable? ->
                                    subject.onNext(Optional.empty())
                                    Timber.e(throwable, "Failed getting the address")
                                }
                    }
            ) { throwable: Throwable? ->
                subject.onNext(Optional.empty())
                Timber.e(throwable, "Failed getting the location")
            }
        }) { subject.onNext(Optional.empty()) }
        return subject
    }

    /*** Feeds the address of the current location into the customer address subject  */
    @SuppressLint("MissingPermission")
    fun getCurrentLocationAddress(context: Context) {
        // The shared subject subscribes as an observer, so every value from the per-call subject
        // is forwarded into it.
        getIndependentCustomerAddressObservable(context).subscribe(currentAddressObservable)
    }

    val customerAddress: BasicAddress?
        /*** Returns customer address that come from the subject, no API involved  */
        get() = currentAddressObservable.value.orElse(null)

    /**
     * Returns null unless permission is granted and a network or GPS provider is enabled. The
     * request asks for a single high-accuracy update.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentUserLocationObservable(context: Context): Observable<Location>? {
        if (!hasAtLeastOneLocationProviderEnabled(context)) {
            return null
        }

        val locationRequest: LocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(1)
        return Observable.create(LocationUpdatesObservable(context, locationRequest))
    }

    fun getCustomerAddressObservable(): Observable<Optional<BasicAddress>> {
        // As a BehaviorSubject, it replays the latest Optional to each new subscriber, delivered
        // on the main thread.
        return currentAddressObservable.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Both checks must pass. The provider check reads locationManager, so initLocationListener
     * must have run.
     */
    fun hasAtLeastOneLocationProviderEnabled(context: Context): Boolean {
        return hasLocationPermissions(context) && locationProvider != null
    }

    @android.annotation.SuppressLint("MissingPermission")
    private fun getBestCurrentLocation(): Location? {
        val listenerLocation: Location? = locationFromListener
        val reactiveLocation: Location? = locationFromReactive
        // Prefer the listener location only when it is newer than the reactive one
        var bestLoc: Location? = when {
            reactiveLocation == null -> listenerLocation
            listenerLocation != null && listenerLocation.time > reactiveLocation.time -> listenerLocation
            else -> reactiveLocation
        }

        when {
            bestLoc != null -> {
                analytics.value.trackEvent(GoogleTagManager.AddressLocation.Success)
            }
            else -> {
                // With neither cached fix present, falls back to the provider's last known
                // location. This case is tracked as TimedOut.
                bestLoc = locationProvider?.run { locationManager.getLastKnownLocation(this) }
                if (bestLoc != null) {
                    analytics.value.trackEvent(GoogleTagManager.AddressLocation.TimedOut)
                }
            }
        }

        // Tracked only when no source at all produced a fix.
        if (bestLoc == null) {
            analytics.value.trackEvent(GoogleTagManager.AddressLocation.RequestFailWithoutLocation)
        }

        // Even a found fix is discarded when isValidLocation rejects it, so callers may still get
        // null after a success event.
        return bestLoc?.takeIf(::isValidLocation)
    }

    // Returns best location provider or null if both, GPS and network are not available
    private val locationProvider: String?
        get() = when {
            // Network is preferred over GPS when both are enabled.
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            else -> null
        }

    private fun isValidLocation(location: Location): Boolean {
        val currentTimestamp = System.currentTimeMillis()
        val locationTimestamp = location.time
        val age = currentTimestamp - locationTimestamp

        // The age is in milliseconds. A fix 31 minutes old (1,860,000 ms) exceeds the 1,800,000 ms
        // limit and is rejected.
        if (age > CURRENT_LOCATION_STALE) {
            analytics.value.trackEvent(GoogleTagManager.AddressLocation.LocationIgnoredDueToStale(age.toString()))
            return false
        }

        val speed = location.speed

        // Location.speed is in metres per second. A reading of 12.4 is tracked as "12" and
        // rejected.
        if (speed > MAX_LOCATION_SPEED) {
            analytics.value.trackEvent(GoogleTagManager.AddressLocation.LocationIgnoredDueToSpeed(speed.roundToLong().toString()))
            return false
        }

        return true
    }

    private fun restartAppIfNeeded(context: Context, totalInBackground: Long) {
        // The limit is 28,800,000 ms. A 9-hour gap restarts the splash screen as a fresh task and
        // reports "540" minutes.
        if (totalInBackground > MAX_BACKGROUND_TIME) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent, ActivityOptions.makeCustomAnimation(context, R.anim.fade_in, R.anim.fade_out).toBundle())

            analytics.value.trackEvent(GoogleTagManager.AddressLocation.AppReset(TimeUnit.MILLISECONDS.toMinutes(totalInBackground).toString()))
        }
    }

    @SuppressLint("MissingPermission")
    private fun startListener(context: Context) {
        // Without permission or an enabled provider, neither source starts and the cached fixes
        // stay as they are.
        if (!hasAtLeastOneLocationProviderEnabled(context)) {
            return
        }

        // A one-shot platform request whose callback stores its fix. The other callbacks ignore
        // provider changes.
        locationProvider?.run { locationManager.requestSingleUpdate(this, object : LocationListener {
            override fun onLocationChanged(location: Location) {
                locationFromListener = location
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

            override fun onProviderEnabled(provider: String) {}

            override fun onProviderDisabled(provider: String) {}
        }, null)}

        val locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(1)
        // Unsubscribes any earlier reactive request, so repeated calls do not stack subscriptions.
        compositeSubscription.clear()
        compositeSubscription.add(Observable.create(LocationUpdatesObservable(context, locationRequest))
            .subscribe(
            { location: Location -> locationFromReactive = location }
        ) { t: Throwable? -> Timber.e(t, "Failed to get location") })
    }

    companion object {
        /** Feature Flag */
        private const val moveToCurrentLocationForTheFirstTimeEnabled = false

        /***
         * Maximum distance in meters the user has to be with the address to trust its location
         */
        private const val MAX_LOCATION_DISTANCE = 100

        /** Time in background after which the app is restarted  */
        private val MAX_BACKGROUND_TIME = TimeUnit.HOURS.toMillis(8)

        /*** Locations older than this are ignored */
        private val CURRENT_LOCATION_STALE = TimeUnit.MINUTES.toMillis(30)

        /**
         * The value is in metres per second and is compared with Location.speed in
         * isValidLocation.
         */
        private const val MAX_LOCATION_SPEED = 10 //  ~ 36 kph

        @JvmStatic
        val instance: UserAddressHelper by lazy {
            UserAddressHelper()
        }

        @JvmField
        val REQUIRED_LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        /*** Check if the user has location permissions granted  */
        @JvmStatic
        fun hasLocationPermissions(context: Context): Boolean {
            // Granting either coarse or fine location is enough.
            return ContextCompat.checkSelfPermission(context, REQUIRED_LOCATION_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, REQUIRED_LOCATION_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED
        }
    }
}
