/*
 * Hands the customer to AuthenticationImpl.updateCustomer, so it can be passed to ifPresent as a
 * Customer-to-Unit function.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Customer

internal class StartupInfoCustomerUpdater(private val impl: AuthenticationImpl) : Function1<Customer, Unit> {
    override fun invoke(customer: Customer) = impl.updateCustomer(customer)
}
