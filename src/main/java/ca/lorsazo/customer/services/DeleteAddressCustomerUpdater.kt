/*
 * Forwards the given customer to AuthenticationImpl.updateCustomer, so it can be used wherever a
 * Customer-to-Unit function is expected.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Customer

internal class DeleteAddressCustomerUpdater(private val impl: AuthenticationImpl) : Function1<Customer, Unit> {
    override fun invoke(customer: Customer) = impl.updateCustomer(customer)
}
