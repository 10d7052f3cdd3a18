/*
 * Builds EditAccount navigation from the Customer in the second slot of a pair, copying its name,
 * phone and email into EditAccountParams and discarding the first value.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.profile.ui.editaccount.EditAccountParams

internal object YourAccountViewModelImplLambda1 : (Pair<*, Customer>) -> YourAccountNavigation.EditAccount {
    override fun invoke(pair: Pair<*, Customer>): YourAccountNavigation.EditAccount {
        val (_, customer) = pair
        return YourAccountNavigation.EditAccount(EditAccountParams(customer.name, customer.phone, customer.email))
    }
}
