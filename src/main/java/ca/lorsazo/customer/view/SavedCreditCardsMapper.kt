/*
 * Builds SavedCreditCards navigation from the customer's id and card list, ignoring the Unit half
 * of the incoming pair.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function
import kotlin.Pair
import kotlin.Unit

internal object SavedCreditCardsMapper : Function<Pair<Unit, Customer>, YourAccountNavigation.SavedCreditCards> {
    override fun apply(pair: Pair<Unit, Customer>): YourAccountNavigation.SavedCreditCards {
        val customer = pair.second
        // The id goes in as well as the cards, so the next screen knows which customer owns them.
        return YourAccountNavigation.SavedCreditCards(SavedCreditCardsParams(customer.id, customer.creditCards))
    }
}
