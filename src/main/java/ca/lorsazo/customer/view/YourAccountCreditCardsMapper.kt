/*
 * RxJava Function that maps each Customer to its creditCards list, for use in map operators.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.model.Customer

import io.reactivex.functions.Function

internal object YourAccountCreditCardsMapper : Function<Customer, List<CreditCard>> {

    override fun apply(it: Customer): List<CreditCard> {
        return it.creditCards
    }

}
