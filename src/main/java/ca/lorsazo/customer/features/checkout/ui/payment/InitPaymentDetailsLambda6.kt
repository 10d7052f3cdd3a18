/*
 * Tests whether the given payment params is a SkipCreditsOrderPaymentParams. Params of any other
 * type, such as cash or saved-card params, give false.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SkipCreditsOrderPaymentParams

private object InitPaymentDetailsLambda6 : Function1<OrderPaymentParams, Boolean> {
      override fun invoke(it: OrderPaymentParams) = it is SkipCreditsOrderPaymentParams
    }
