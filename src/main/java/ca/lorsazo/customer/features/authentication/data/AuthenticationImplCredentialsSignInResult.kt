/*
 * Wraps a signed-in customer in Either.Right, so the success stream has the same Either type as
 * the error branches of the credentials sign-in response. Being stateless, one object serves every
 * call.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.network.model.NetworkError

internal object AuthenticationImplCredentialsSignInResult : (Customer) -> Either<NetworkError, Customer> {

    override fun invoke(result: Customer): Either<NetworkError, Customer> {
        return Either.Right(result)
    }
}
