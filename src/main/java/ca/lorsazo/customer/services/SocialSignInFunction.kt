/*
 * Exposes LegacyNetwork.socialSignIn as a plain function from a social account to an observable of
 * either a network error or a customer paired with a string.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Tuple2

import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.SocialAccount
import ca.lorsazo.customer.services.network.LegacyNetwork

import io.reactivex.Observable

internal class SocialSignInFunction(
    private val network: LegacyNetwork
) : (SocialAccount) -> Observable<Either<NetworkError, Tuple2<Customer, String>>> {

    override fun invoke(account: SocialAccount) =
        network.socialSignIn(account)

}
