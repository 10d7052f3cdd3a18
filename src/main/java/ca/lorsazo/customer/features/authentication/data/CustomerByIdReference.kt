/*
 * Wraps the legacy network's customer lookup as a function value: callers pass a customer id and
 * get back that call's Observable of error or customer.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.services.network.LegacyNetwork
import io.reactivex.Observable

class CustomerByIdReference(private val network: LegacyNetwork): (String) -> Observable<Either<GetCustomerError, Customer>> {
    override fun invoke(customerId: String): Observable<Either<GetCustomerError, Customer>> {
        return network.getCustomerById(customerId)
    }
}
