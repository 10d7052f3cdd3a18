/*
 * Passes only PaymentModalType.CASH values, dropping every other modal type.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

object CashModalPredicate : Predicate<PaymentModalType> {
    override fun test(it: PaymentModalType) = it == PaymentModalType.CASH
}
