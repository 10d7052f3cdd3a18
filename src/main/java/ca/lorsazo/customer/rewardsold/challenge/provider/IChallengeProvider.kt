/*
 * Streams the customer id, wrapped in Option for when none is present.
 */
package ca.lorsazo.customer.rewardsold.challenge.provider

import arrow.core.Option
import io.reactivex.Observable

interface IChallengeProvider {
    fun observeCustomerId(): Observable<Option<String>>
}
