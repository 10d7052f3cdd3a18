/*
 * Reports whether an optional selected payment is cash: an empty Option gives false, and a present
 * value gives true only for CashOrderPaymentParams.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import ca.lorsazo.customer.features.payment.model.paymentparams.CashOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams

private object InitPaymentDetailsCurrentPaymentSelectedIsCashLambda : Function1<Option<OrderPaymentParams>, Boolean> {
      override fun invoke(it: Option<OrderPaymentParams>) =
        it.fold(
          ifEmpty = { false },
          ifSome = { it is CashOrderPaymentParams }
        )
    }
