/*
 * Finds the device's current position once, reverse-geocodes it over the network into a
 * UserAddress, and publishes it through a shared BehaviorSubject. initLocationListener must run
 * first, because getCurrentLocationAddress reads the lateinit managers. Each
 * getCurrentLocationAddress call checks permissions and providers, requests a single fused
 * location fix, and maps the geocode response into an address flagged as temporary. Missing
 * permission, no provider, or any failure publishes an empty Optional. Observers read the latest
 * value through customerAddress or getCustomerAddressObservable.
 */
package ca.lorsazo.customer.extras.utilities.location

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import androidx.core.content.ContextCompat

import ca.lorsazo.customer.address.api.model.AddressEditRadius
import ca.lorsazo.customer.address.api.model.AddressWarning
import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.address.api.network.IGeocodeNetworkProvider
import ca.lorsazo.customer.logging.logs.Timber

import com.annimon.stream.Optional
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng

import java.util.Locale

import org.koin.java.KoinJavaComponent.inject

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject

class UserAddressProvider {

    /**
     * Seeded with empty, so every subscriber immediately gets a value even before any lookup has
     * finished.
     */
    private val currentAddressObservable = BehaviorSubject.create<Optional<UserAddress>>(Optional.empty())
    // The latest address the provider has emitted (empty until one is known).
    val customerAddress: Optional<UserAddress> get() = currentAddressObservable.value
    /**
     * Shared by every lookup, so location fixes from any callback reach all current subscribers.
     * Fixes emitted before a subscriber attaches are not replayed.
     */
    private val locationUpdatesSubject = PublishSubject.create<Location>()
    /**
     * Created once and not configured further in this class; it is reused for every update
     * request.
     */
    private val locationRequest = LocationRequest.create()

    private val geocodeProvider = inject<IGeocodeNetworkProvider>(IGeocodeNetworkProvider::class.java)

    companion object {
        // Lazily created shared instance. The constructor stays public, so separate instances are
        // still possible.
        val instance by lazy { UserAddressProvider() }

        private val REQUIRED_LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

        // True when either permission is not denied. For example, coarse granted and fine denied
        // gives true.
        private fun hasLocationPermissions(context: Context) = REQUIRED_LOCATION_PERMISSIONS.any { permission ->
            ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_DENIED
        }
    }

    /**
     * Reading either property before initLocationListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var locationManager: LocationManager
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    /**
     * The network provider is preferred over GPS, and the result is null when neither is enabled.
     * The caller only checks for null.
     */
    private fun getLocationProvider() = when {
        locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
        else -> null
    }

    private fun hasAtLeastOneLocationProviderEnabled(context: Context) = hasLocationPermissions(context) &&
            getLocationProvider() != null

    /**
     * The only caller invokes this after hasAtLeastOneLocationProviderEnabled returns true.
     */
    @SuppressLint("MissingPermission")
    private fun setUpFusedLocationProvider() {
        // A new callback is made on each call. It unregisters itself after its first non-null fix,
        // so it contributes at most one location.
        val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                locationResult.lastLocation?.let { location ->
                    locationUpdatesSubject.onNext(location)
                    // Remove the location callback when it's satisfied.
                    fusedLocationClient.removeLocationUpdates(this)
                }
            }
        }

        // Callbacks are delivered on the looper of the calling thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
    }

    /**
     * Returns null rather than an empty stream; the caller turns null into an empty Optional.
     */
    private fun getCurrentUserLocationObservable(context: Context): Observable<Location>? = if (hasAtLeastOneLocationProviderEnabled(context)) {
        setUpFusedLocationProvider()
        locationUpdatesSubject
    } else null

    /**
     * A fresh subject with no initial value, so it emits only once the lookup resolves.
     */
    private fun getIndependentCustomerAddressObservable(context: Context) = BehaviorSubject.create<Optional<UserAddress>>().apply {
        // When a stream exists, only its first location is used and formatted through toString.
        // For example, 43.65 and -79.38 become "43.65, -79.38". Without a stream, the result is
        // empty at once.
        Optional.ofNullable(getCurrentUserLocationObservable(context))
            .ifPresentOrElse({ observable: Observable<Location> ->
                observable.take(1).subscribe({ location ->
                    geocodeProvider.value.v3Network.getGeocodeLatLong(String.format(Locale.CANADA, "%s, %s",
                        location.latitude, location.longitude))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { response ->
                            response.run {
                                // The street number and street are joined with a space. A missing
                                // warning or edit radius becomes NONE. An unknown enum name makes
                                // valueOf throw, which reaches the error branch below.
                                UserAddress(
                                    streetNumber = streetNumber,
                                    street = street,
                                    address1 = "$streetNumber $street",
                                    city = city,
                                    province = province,
                                    postalCode = postalCode,
                                    latLng = LatLng(latitude, longitude),
                                    addressWarning = warning?.let { AddressWarning.valueOf(it.name) } ?: AddressWarning.NONE,
                                    addressEditRadius = editRadius?.let { AddressEditRadius.valueOf(it) }
                                        ?: AddressEditRadius.NONE
                                )
                            }
                        }
                        .subscribe({ customerAddress ->
                            customerAddress.isTemporaryAddress = true
                            // The address is flagged temporary before it is published.
                            onNext(Optional.of(customerAddress))
                        }, { error ->
                            onNext(Optional.empty())
                            // Geocode and mapping failures publish empty, so observers are not
                            // left waiting.
                            Timber.e(error, "Failed getting the address")
                        })
                }, { error ->
                    onNext(Optional.empty())
                    // Errors in the location stream also publish empty.
                    Timber.e(error, "Failed getting the location")
                })
            }, { onNext(Optional.empty()) })
    }

    /**
     * Calling this again replaces both managers with ones from the new context.
     */
    fun initLocationListener(context: Context) {
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    /**
     * Each call builds a new lookup and feeds its results into the shared subject. The inner
     * subject never completes or errors, so repeated calls keep the shared subject alive.
     */
    fun getCurrentLocationAddress(context: Context) {
        getIndependentCustomerAddressObservable(context).subscribe(currentAddressObservable)
    }

    /**
     * Delivers on the main thread, and a new subscriber first receives the latest stored value.
     */
    fun getCustomerAddressObservable(): Observable<Optional<UserAddress>> = currentAddressObservable.observeOn(AndroidSchedulers.mainThread())
}
