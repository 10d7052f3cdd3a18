/*
 * Passes a triple only when credit cards are accepted, no cards are saved, and the flag is false.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple3
import ca.lorsazo.customer.model.AcceptedPaymentTypes
import ca.lorsazo.customer.model.CreditCard
import io.reactivex.functions.Predicate

object CreditCardNoSavedCardsPredicate : Predicate<Tuple3<AcceptedPaymentTypes, Boolean, List<CreditCard>>> {
    override fun test(
        pair: Tuple3<AcceptedPaymentTypes, Boolean, List<CreditCard>>
    ): Boolean =
        pair.a.creditCard && pair.c.isEmpty() && !pair.b
}
