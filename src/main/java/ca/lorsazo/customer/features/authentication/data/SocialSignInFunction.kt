/*
 * Adapts the legacy network's social sign-in call into a function of SocialAccount, passing its
 * observable reply through unchanged.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Observable

internal class SocialSignInFunction(
    val network: LegacyNetwork
) : (SocialAccount) -> Observable<out Either<Any?, Any?>> {

    override fun invoke(account: SocialAccount): Observable<out Either<Any?, Any?>> {
        return network.socialSignIn(account)
    }
}
