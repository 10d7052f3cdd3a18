/*
 * Extracts the customer's saved credit card list so a stream of customers becomes a stream of card
 * lists.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function

object AvailableCreditCardsMapper : Function<Customer, List<CreditCard>> {
    override fun apply(it: Customer): List<CreditCard> {
        return it.creditCards
    }
}
