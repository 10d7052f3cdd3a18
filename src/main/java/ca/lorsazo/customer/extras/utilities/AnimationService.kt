/*
 * Contract for streaming intermediate reward-point values between two counts.
 */
package ca.lorsazo.customer.extras.utilities

import io.reactivex.Observable

interface AnimationService {
    fun animateRewardsPoints(from: Int, to: Int): Observable<Int>
}
