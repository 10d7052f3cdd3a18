// Stand-in for ReactiveLocation v1's LocationUpdatesObservable (pl.charmas.android.reactivelocation): an RxJava 1
// OnSubscribe that asks the fused location provider for updates and stops them on unsubscribe.
package pl.charmas.android.reactivelocation.observables.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import rx.Observable
import rx.Subscriber
import rx.subscriptions.Subscriptions

class LocationUpdatesObservable(
    private val context: Context,
    private val locationRequest: LocationRequest
) : Observable.OnSubscribe<Location> {

    @SuppressLint("MissingPermission")
    override fun call(subscriber: Subscriber<in Location>) {
        val client = LocationServices.getFusedLocationProviderClient(context)
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.locations.forEach { if (!subscriber.isUnsubscribed) subscriber.onNext(it) }
            }
        }
        try {
            client.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
                .addOnFailureListener { if (!subscriber.isUnsubscribed) subscriber.onError(it) }
        } catch (e: SecurityException) {
            subscriber.onError(e)
            return
        }
        subscriber.add(Subscriptions.create { client.removeLocationUpdates(callback) })
    }
}
