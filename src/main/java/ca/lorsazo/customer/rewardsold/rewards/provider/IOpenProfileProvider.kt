/*
 * Declares an RxJava Observable of Unit, whose emissions carry no data beyond the fact that they
 * occurred.
 */
package ca.lorsazo.customer.rewardsold.rewards.provider

import io.reactivex.Observable

interface IOpenProfileProvider {
    val openProfile: Observable<Unit>
}
