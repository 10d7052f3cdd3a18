/*
 * Passes a customer to authentication.updateCustomer, so it can serve as a plain callback.
 */
package ca.lorsazo.customer.services

import ca.lorsazo.customer.model.Customer

internal class SetCurrentAddressCustomerUpdater(private val authentication: AuthenticationImpl) :
    (Customer) -> Unit {

    override fun invoke(customer: Customer) = authentication.updateCustomer(customer)

}
