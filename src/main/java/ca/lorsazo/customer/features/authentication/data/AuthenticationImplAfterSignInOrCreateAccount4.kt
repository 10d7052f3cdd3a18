/*
 * Takes the customer out of a CustomerAndAddress and drops the address. One stateless object
 * serves every call.
 */
package ca.lorsazo.customer.features.authentication.data

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.model.CustomerAndAddress
import kotlin.jvm.functions.Function1

internal object AuthenticationImplAfterSignInOrCreateAccount4 : Function1<CustomerAndAddress, Customer> {
    override fun invoke(it: CustomerAndAddress): Customer {
        return it.customer
    }
}
