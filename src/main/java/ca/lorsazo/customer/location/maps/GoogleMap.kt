/*
 * Turns GoogleMap camera callbacks into RxJava Observables. center emits the camera target each
 * time the camera goes idle. movedByGesture emits, for each camera move start, whether a user
 * gesture caused it. dragged combines the two to emit a center only for gesture moves. Each
 * subscription installs the map's single listener of that kind, so a later subscriber replaces an
 * earlier one's listener.
 */
package ca.lorsazo.customer.location.maps

import ca.lorsazo.customer.location.Coordinates

import com.google.android.gms.maps.GoogleMap

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Emits the center coordinate every time the camera becomes idle.
 */
val GoogleMap.center: Observable<Coordinates>
    get() = Observable.create { source -> subscribeCenter(this, source) }

/**
 * Emits the True/False value whether the camera was moved by user gesture.
 */
val GoogleMap.movedByGesture: Observable<Boolean>
    get() = Observable.create { source -> subscribeMovedByGesture(this, source) }

val GoogleMap.dragged: Observable<Coordinates>
    get() = movedByGesture.withLatestFrom(center).flatMap { (moved, coordinates) ->
        if (moved) {
            Observable.just(coordinates)
        } else {
            Observable.empty()
        }
    }

private fun subscribeCenter(googleMap: GoogleMap, source: ObservableEmitter<Coordinates>) {
    googleMap.setOnCameraIdleListener {
        if (!source.isDisposed) {
            source.onNext(
                Coordinates(
                    googleMap.cameraPosition.target.latitude,
                    googleMap.cameraPosition.target.longitude
                )
            )
        }
    }
}

private fun subscribeMovedByGesture(googleMap: GoogleMap, source: ObservableEmitter<Boolean>) {
    // Any other reason, such as an API call or an animation, maps to false.
    googleMap.setOnCameraMoveStartedListener { reason ->
        source.onNext(reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
    }
}
