/*
 * Builds SavedAddresses navigation from the customer's id and address list, ignoring the Unit half
 * of the incoming pair.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

internal object SavedAddressesMapper : Function<Pair<Unit, Customer>, YourAccountNavigation.SavedAddresses> {
    override fun apply(pair: Pair<Unit, Customer>): YourAccountNavigation.SavedAddresses {
        val customer = pair.second
        // The id goes in as well as the addresses, so the next screen knows which customer owns
        // them.
        return YourAccountNavigation.SavedAddresses(SavedAddressesParams(customer.id, customer.addresses))
    }
}
