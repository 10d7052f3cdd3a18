/*
 * Forwards a customer to AuthenticationImpl.updateCustomer and returns Unit, so it fits any
 * operator that takes a Customer-consuming callback.
 */
package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.profile.model.Customer

internal class AuthenticationImplEditPreferencesUpdateCustomer(private val receiver: AuthenticationImpl) :
    (Customer) -> Unit {

    override fun invoke(customer: Customer) {
        receiver.updateCustomer(customer)
    }
}
