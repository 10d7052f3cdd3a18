/*
 * Maps a customer to its list of saved credit cards.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.model.Customer
import io.reactivex.functions.Function

object CustomerCreditCardsMapper : Function<Customer, List<CreditCard>> {
    override fun apply(it: Customer): List<CreditCard> = it.creditCards
}
