/*
 * True only when the first flag holds and the optional payment params is a
 * SavedCreditCardOrderPaymentParams.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.reactive.orFalse

private object InitPaymentDetailsLambda14 : Function1<Pair<Boolean, Option<OrderPaymentParams>>, Boolean> {
      /**
       * The map turns a present value into the type check, and orFalse supplies the result for an
       * empty Option. && skips both when the flag is false.
       */
      override fun invoke(it: Pair<Boolean, Option<OrderPaymentParams>>): Boolean =
        it.first && it.second.map { orderPaymentParams -> orderPaymentParams is SavedCreditCardOrderPaymentParams }.orFalse()
    }
