/*
 * Converts a network result for a customer into an Option. A Right becomes Some, and any Left
 * becomes None, which discards the NetworkError.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import io.reactivex.functions.Function

internal object CustomerEitherToOption : Function<Either<NetworkError, Customer>, Option<Customer>> {
    override fun apply(it: Either<NetworkError, Customer>): Option<Customer> = it.toOption()
}
