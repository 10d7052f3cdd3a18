/*
 * Wraps the legacy network's lookup of one customer by id as a Kotlin function that returns an
 * observable Either.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Observable

internal class CustomerByIdFunction(private val network: LegacyNetwork) :
    Function1<String, Observable<Either<NetworkError, Customer>>> {

    /**
     * Passes the id through unchanged, with no checks on it here.
     */
    override fun invoke(id: String): Observable<Either<NetworkError, Customer>> =
        network.getCustomerById(id)
}
