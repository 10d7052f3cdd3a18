/*
 * Sets the contract for turning a list of coordinates and a total duration into a stream of marker
 * states that move along it.
 */
package common.animation

import com.badoo.reaktive.observable.Observable
import common.feature.orderTracker.model.CourierMarkerForExtrapolation
import common.model.Coordinates

interface PathAnimator {
    fun animate(path: List<Coordinates>, duration: Long): Observable<CourierMarkerForExtrapolation>
}
