/*
 * Pushes each extrapolation into the BehaviorSubject supplied by the caller, so its subscribers,
 * including later ones, see the latest courier marker.
 */
package common.feature.orderTracker.view

import com.badoo.reaktive.subject.behavior.BehaviorSubject
import common.feature.orderTracker.model.CourierMarkerForExtrapolation

internal class CourierMarkerSubjectUpdater(
    private val currentCourierMarker: BehaviorSubject<CourierMarkerForExtrapolation?>): (CourierMarkerForExtrapolation) -> Unit {
    override fun invoke(extrapolation: CourierMarkerForExtrapolation) = currentCourierMarker.onNext(extrapolation)
}
