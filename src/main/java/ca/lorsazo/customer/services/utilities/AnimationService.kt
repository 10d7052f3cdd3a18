/*
 * Declares a stream of interpolated integers counting from one value to another.
 */
package ca.lorsazo.customer.services.utilities

import io.reactivex.Observable

interface AnimationService {
    fun animateRewardsPoints(from: Int, to: Int): Observable<Int>
}
