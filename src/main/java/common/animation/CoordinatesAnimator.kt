/*
 * Animates between two Coordinates by running a Double animator from 0 to 1 over the duration and
 * passing each emitted fraction through the interpolator to produce a position.
 */
package common.animation

import com.badoo.reaktive.observable.Observable
import common.model.Coordinates
import com.badoo.reaktive.observable.map

class CoordinatesAnimator(
    private val animator: ValueAnimator<Double>,
    private val interpolator: ValueInterpolator<Coordinates>,
) : ValueAnimator<Coordinates> {
    /**
     * The duration is passed on unchanged. The first emission is from and the last is to only if
     * the underlying animator starts at 0.0 and ends at 1.0.
     */
    override fun animate(from: Coordinates, to: Coordinates, duration: Long): Observable<Coordinates> =
        animator.animate(
            from = 0.0,
            to = 1.0,
            duration = duration,
        ).map { fraction ->
            interpolator.interpolate(fraction, from, to)
        }
}
