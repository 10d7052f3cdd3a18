/*
 * Reduces a customer lookup result to an Option: a Right customer becomes Some, and any
 * GetCustomerError becomes None.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.features.profile.model.Customer

object GetCustomerEitherToOption: (Either<GetCustomerError, Customer>) -> Option<Customer> {
    override fun invoke(it: Either<GetCustomerError, Customer>): Option<Customer> {
        return it.toOption()
    }
}
