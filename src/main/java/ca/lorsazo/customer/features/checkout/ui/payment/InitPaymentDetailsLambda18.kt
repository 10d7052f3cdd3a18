/*
 * Projects a PaymentDetails to its voucherSavings amount as a Long.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.checkout.model.PaymentDetails

private object InitPaymentDetailsLambda18 : Function1<PaymentDetails, Long> {
      override fun invoke(it: PaymentDetails) = it.voucherSavings
    }
