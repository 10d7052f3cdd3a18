/*
 * Produces a time-driven Double animation. It emits from at once, then on each display pulse a
 * value scaled linearly by elapsed uptime over duration, and finally exactly to.
 */
package common.animation

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.concat
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.observable.takeWhile
import common.platform.Clock
import common.platform.Display
import com.badoo.reaktive.observable.map

class DoubleAnimator(
    private val clock: Clock,
    private val display: Display,
) : ValueAnimator<Double> {
    override fun animate(
        from: Double,
        to: Double,
        duration: Long,
    ): Observable<Double> {
        // The start time is taken when animate is called, not at subscription, so a late
        // subscriber sees the animation already partly advanced.
        val start = clock.uptimeMillis

        return concat(
            observableOf(from),
            display
                .pulses()
                .map {
                    // Example: from 0 to 1 with duration 500, a pulse 250 ms after start gives a
                    // fraction of 0.5 and a value of 0.5.
                    val fraction = (clock.uptimeMillis - start) / duration.toDouble()
                    val value = from + (to - from) * fraction
                    value
                }
                .takeWhile {
                    // The pulse stream stops at the first value above to, and concat then emits to
                    // as the exact final value.
                    it <= to
                },
            observableOf(to),
        )
    }
}
