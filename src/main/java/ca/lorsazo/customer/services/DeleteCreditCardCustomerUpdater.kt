/*
 * Forwards the customer to AuthenticationImpl.updateCustomer, adding no work of its own before or
 * after.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Customer

internal class DeleteCreditCardCustomerUpdater(private val impl: AuthenticationImpl) : Function1<Customer, Unit> {
    override fun invoke(customer: Customer) = impl.updateCustomer(customer)
}
