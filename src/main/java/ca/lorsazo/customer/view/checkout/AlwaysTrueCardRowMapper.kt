/*
 * Maps every credit card row to true, ignoring the row's contents.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Function

object AlwaysTrueCardRowMapper : Function<PaymentCreditCardRow, Boolean> {
    override fun apply(it: PaymentCreditCardRow) = true
}
