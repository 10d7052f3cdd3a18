/*
 * Exposes GoogleMap camera callbacks as Observables. center emits the camera target on every idle,
 * movedByGesture emits for every move start whether a gesture caused it, and dragged joins the
 * two. Each subscription sets the map's single listener of that kind, and disposal clears it.
 */
package ca.lorsazo.customer.extras.extensions

import androidx.annotation.CheckResult
import ca.lorsazo.customer.shim.Coordinates
import com.google.android.gms.maps.GoogleMap
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

@get:CheckResult
val GoogleMap.center: Observable<Coordinates>
    get() = Observable.create { emitter ->
        emitter.setCancellable { setOnCameraIdleListener(null) }
        setOnCameraIdleListener {
            if (!emitter.isDisposed) {
                val center = cameraPosition.target
                emitter.onNext(Coordinates(center.latitude, center.longitude))
            }
        }
    }

// Emits the camera center only for camera moves started by a user gesture.
@get:CheckResult
val GoogleMap.dragged: Observable<Coordinates>
    get() = movedByGesture
        .withLatestFrom(center)
        .flatMap { (dragged, coordinates) ->
            when (dragged) {
                // withLatestFrom pairs each gesture start with the center from the previous idle,
                // so this is where the drag began; starts before the first idle are dropped.
                true -> Observable.just(coordinates)
                false -> Observable.empty<Coordinates>()
            }
        }

@get:CheckResult
val GoogleMap.movedByGesture: Observable<Boolean>
    get() = Observable.create { emitter ->
        emitter.setCancellable { setOnCameraMoveStartedListener(null) }
        setOnCameraMoveStartedListener { reason ->
            val movedByGesture = reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE
            emitter.onNext(movedByGesture)
        }
    }
