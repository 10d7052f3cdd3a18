/*
 * Passes a pair only when the modal type is CREDIT_CARD and its Boolean flag is false.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

object CreditCardModalClosedPredicate : Predicate<Pair<PaymentModalType, Boolean>> {
    override fun test(pair: Pair<PaymentModalType, Boolean>): Boolean =
        pair.first == PaymentModalType.CREDIT_CARD && !pair.second
}
