/*
 * Contract for emitting values that move from one endpoint to another over a given duration.
 */
package common.animation

import com.badoo.reaktive.observable.Observable

interface ValueAnimator<T> {
    fun animate(from: T, to: T, duration: Long): Observable<T>
}
