/*
 * True only when the details show positive voucherSavings and the paired flag is set. Zero savings
 * gives false.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.checkout.model.PaymentDetails

private object InitPaymentDetailsLambda19 : Function1<Pair<PaymentDetails, Boolean>, Boolean> {
      override fun invoke(it: Pair<PaymentDetails, Boolean>) =
        it.first.voucherSavings > 0 && it.second
    }
