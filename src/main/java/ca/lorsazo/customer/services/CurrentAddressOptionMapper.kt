/*
 * Reduces a network result to an optional customer and address, dropping the error.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.model.CustomerAndAddress
import ca.lorsazo.customer.model.NetworkError

import io.reactivex.functions.Function

internal object CurrentAddressOptionMapper :
    Function<Either<NetworkError, CustomerAndAddress>, Option<CustomerAndAddress>> {

    /**
     * Either.toOption keeps a Right value as Some and turns any Left into None.
     */
    override fun apply(result: Either<NetworkError, CustomerAndAddress>) = result.toOption()

}
