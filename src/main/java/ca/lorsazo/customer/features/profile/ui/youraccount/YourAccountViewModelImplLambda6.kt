/*
 * Builds SavedAddresses navigation from the Customer in the second slot of a pair, passing its id
 * and addresses in SavedAddressesParams; the first value is discarded.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.address.ui.savedaddress.SavedAddressesParams
import ca.lorsazo.customer.features.profile.model.Customer

internal object YourAccountViewModelImplLambda6 : (Pair<*, Customer>) -> YourAccountNavigation.SavedAddresses {
    override fun invoke(pair: Pair<*, Customer>): YourAccountNavigation.SavedAddresses {
        val (_, customer) = pair
        return YourAccountNavigation.SavedAddresses(SavedAddressesParams(customer.id, customer.addresses))
    }
}
