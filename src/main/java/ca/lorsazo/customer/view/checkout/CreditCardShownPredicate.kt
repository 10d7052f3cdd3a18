/*
 * Matches a (payment type, add-form-shown) tuple only for credit card with the add form shown,
 * e.g. (CREDIT_CARD, true) passes.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Tuple2

import io.reactivex.functions.Predicate

internal object CreditCardShownPredicate : Predicate<Tuple2<PaymentModalType, Boolean>> {
    override fun test(it: Tuple2<PaymentModalType, Boolean>): Boolean {
        val (paymentType, isAddFormShown) = it
        return paymentType == PaymentModalType.CREDIT_CARD && isAddFormShown
    }
}
