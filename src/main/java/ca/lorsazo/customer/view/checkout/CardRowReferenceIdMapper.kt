/*
 * Maps a credit card row to its referenceId string.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.functions.Function

object CardRowReferenceIdMapper : Function<PaymentCreditCardRow, String> {
    override fun apply(it: PaymentCreditCardRow) = it.referenceId
}
