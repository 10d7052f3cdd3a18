/*
 * Yields true when the customer has at least one credit card, and false when the list is empty.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function

internal object HasSavedCreditCards : Function<Customer, Boolean> {
    override fun apply(customer: Customer) = customer.creditCards.isNotEmpty()
}
