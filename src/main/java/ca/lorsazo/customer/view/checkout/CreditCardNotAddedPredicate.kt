/*
 * Matches a (payment type, add-form-shown) tuple only for credit card with the add form hidden,
 * e.g. (CREDIT_CARD, false) passes.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple2

import io.reactivex.functions.Predicate

internal object CreditCardNotAddedPredicate : Predicate<Tuple2<PaymentModalType, Boolean>> {
    override fun test(it: Tuple2<PaymentModalType, Boolean>): Boolean {
        val (paymentType, isAddFormShown) = it
        return paymentType == PaymentModalType.CREDIT_CARD && !isAddFormShown
    }
}
