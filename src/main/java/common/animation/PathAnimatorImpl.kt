/*
 * Animates a marker along a path made of several segments. Each pair of consecutive points becomes
 * a segment with its distance. concatMap plays the segments strictly one after another. Each
 * interpolated point is wrapped with its segment's heading and end point, together with the whole
 * path's distance and duration.
 */
package common.animation

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.asObservable
import com.badoo.reaktive.observable.concatMap
import common.feature.orderTracker.model.CourierMarkerForExtrapolation
import common.feature.orderTracker.services.MapUtils
import common.model.Coordinates
import common.platform.ClockImpl
import common.platform.DisplayImpl
import kotlin.math.ceil
import types.Tuple3
import com.badoo.reaktive.observable.map

class PathAnimatorImpl(private val animator: ValueAnimator<Coordinates>) : PathAnimator {
    /**
     * The default wiring uses linear coordinate interpolation, driven by a Double animator paced
     * by the clock and the display.
     */
    constructor() : this(
        CoordinatesAnimator(
            animator = DoubleAnimator(
                clock = ClockImpl(),
                display = DisplayImpl(),
            ),
            interpolator = CoordinatesLinearInterpolator(),
        )
    )

    override fun animate(path: List<Coordinates>, duration: Long): Observable<CourierMarkerForExtrapolation> {
        // The total length is the denominator for each segment's share of the time.
        val pathLength = MapUtils.computeLength(path)
        // A path with fewer than two points yields no pairs, so the stream completes without
        // emitting anything.
        val stepsFlow = path
            .zipWithNext()
            .map { (start, end) ->
                Tuple3(start, end, MapUtils.computeDistanceBetween(start, end))
            }
            .asObservable()
            .concatMap { (start, end, segmentLength) ->
                // Each segment gets a share of the total duration proportional to its length
                val steps = ceil((segmentLength / pathLength) * duration).toLong()
                // The heading is computed once per segment, so every marker on a segment carries
                // the same angle.
                val heading = MapUtils.computeHeading(start, end)

                // Example: in a path 400 long with duration 2000, segments of 100 and 300 get
                // ceil(500.0)=500 and 1500. Rounding up can make the total slightly exceed the
                // duration.
                animator
                    .animate(
                        from = start,
                        to = end,
                        duration = steps,
                    )
                    .map {
                        // nextPositionInPath is the end of the current segment, not the last point
                        // of the path.
                        CourierMarkerForExtrapolation(
                            coordinates = it,
                            angle = heading,
                            nextPositionInPath = end,
                            fullPathDistance = pathLength,
                            fullPathDuration = duration,
                        )
                    }
            }

        return stepsFlow
    }
}
