/*
 * Passes only PaymentModalType.CASH values, so a stream filtered by it emits only the cash payment
 * type.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Predicate

internal object CashTypePredicate : Predicate<PaymentModalType> {
    override fun test(it: PaymentModalType): Boolean {
        return it == PaymentModalType.CASH
    }
}
