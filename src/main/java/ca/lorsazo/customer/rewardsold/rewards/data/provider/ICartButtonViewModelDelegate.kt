/*
 * Exposes cart visibility to implementers as an RxJava Observable of Boolean values.
 */
package ca.lorsazo.customer.rewardsold.rewards.data.provider

import io.reactivex.Observable

interface ICartButtonViewModelDelegate {
    val cartVisibility: Observable<Boolean>
}
