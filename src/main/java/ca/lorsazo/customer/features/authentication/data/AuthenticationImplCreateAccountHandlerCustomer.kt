/*
 * Ignores its Unit input and returns the captured customer, so a map can trade a side-effect
 * result back for the customer.
 */
package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.profile.model.Customer

internal class AuthenticationImplCreateAccountHandlerCustomer(
    private val customer: Customer
) : (Unit) -> Customer {

    override fun invoke(it: Unit): Customer {
        return this.customer
    }
}
