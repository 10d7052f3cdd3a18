/*
 * Gives challenge code the signed-in customer id by returning the authentication preferences' live
 * stream as is, with no mapping or caching added.
 */
package ca.lorsazo.customer.features.rewards.challenges.data

import arrow.core.Option

import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.rewardsold.challenge.provider.IChallengeProvider

import io.reactivex.Observable

class ChallengeProvider(
    private val authenticationPreferences: IAuthenticationPreferences
) : IChallengeProvider {

    override fun observeCustomerId(): Observable<Option<String>> {
        return authenticationPreferences.customerIdLive
    }

}
