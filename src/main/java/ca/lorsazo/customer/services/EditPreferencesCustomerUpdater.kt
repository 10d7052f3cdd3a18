/*
 * Passes the customer to AuthenticationImpl.updateCustomer and returns Unit, so it fits a
 * Customer-to-Unit slot.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Customer

internal class EditPreferencesCustomerUpdater(private val impl: AuthenticationImpl) : Function1<Customer, Unit> {
    override fun invoke(customer: Customer) = impl.updateCustomer(customer)
}
