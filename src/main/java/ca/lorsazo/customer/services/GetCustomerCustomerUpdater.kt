/*
 * Sends the customer on to AuthenticationImpl.updateCustomer, which does all the work, and returns
 * Unit.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Customer

internal class GetCustomerCustomerUpdater(private val impl: AuthenticationImpl) : Function1<Customer, Unit> {
    override fun invoke(customer: Customer) = impl.updateCustomer(customer)
}
