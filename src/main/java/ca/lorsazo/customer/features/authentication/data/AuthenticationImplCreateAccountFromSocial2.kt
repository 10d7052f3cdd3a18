/*
 * Adapts LegacyNetwork.createAccountSocial into a function value that an Rx operator can take
 * after the request is built. It adds no logic: the returned Observable carries either a
 * NetworkError or a customer paired with a token string.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Tuple2
import ca.lorsazo.customer.features.authentication.model.CreateSocialAccount
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Observable

internal class AuthenticationImplCreateAccountFromSocial2(private val receiver: LegacyNetwork) :
    (CreateSocialAccount) -> Observable<Either<NetworkError, Tuple2<Customer, String>>> {

    override fun invoke(
        p1: CreateSocialAccount
    ): Observable<Either<NetworkError, Tuple2<Customer, String>>> {
        return receiver.createAccountSocial(p1)
    }
}
