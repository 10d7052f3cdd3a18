/*
 * Lifts a customer into Either.Right so the stream has type Either<NetworkError, Customer>. It
 * never produces a Left, so any error must arrive on another branch.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.network.model.NetworkError

internal object AuthenticationImplEditPreferencesToEither : (Customer) -> Either<NetworkError, Customer> {

    override fun invoke(it: Customer): Either<NetworkError, Customer> {
        return Either.Right(it)
    }
}
