/*
 * Builds EditAccount navigation carrying the customer's current name, phone and email, ignoring
 * the Unit half of the pair.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

internal object EditAccountMapper : Function<Pair<Unit, Customer>, YourAccountNavigation.EditAccount> {
    override fun apply(pair: Pair<Unit, Customer>): YourAccountNavigation.EditAccount {
        val customer = pair.second
        // Argument order must match EditAccountParams: name, then phone, then email.
        return YourAccountNavigation.EditAccount(EditAccountParams(customer.name, customer.phone, customer.email))
    }
}
