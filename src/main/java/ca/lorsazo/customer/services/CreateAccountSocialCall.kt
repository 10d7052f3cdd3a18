/*
 * Wraps LegacyNetwork.createAccountSocial as a plain function taking CreateSocialAccount, so it
 * fits anywhere such a function type is expected. The reply, either a network error or a customer
 * paired with a string, is returned unchanged.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Tuple2

import ca.lorsazo.customer.model.CreateSocialAccount
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.services.network.LegacyNetwork

import io.reactivex.Observable

internal class CreateAccountSocialCall(private val network: LegacyNetwork) :
    (CreateSocialAccount) -> Observable<Either<NetworkError, Tuple2<Customer, String>>> {

    override fun invoke(accountInfo: CreateSocialAccount): Observable<Either<NetworkError, Tuple2<Customer, String>>> {
        return network.createAccountSocial(accountInfo)
    }
}
