/*
 * Pulls the name out of each Customer, so a stream of customers becomes a stream of names.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function

internal object CustomerNameSelector : Function<Customer, String> {
    override fun apply(customer: Customer) = customer.name
}
