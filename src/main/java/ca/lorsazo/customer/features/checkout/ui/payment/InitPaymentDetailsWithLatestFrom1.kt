/*
 * RxJava BiFunction that ignores the OrderPaymentParams value and returns its Boolean argument
 * unchanged.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import io.reactivex.functions.BiFunction

private class InitPaymentDetailsWithLatestFrom1 : BiFunction<OrderPaymentParams, Boolean, Boolean> {
    override fun apply(
      t1: OrderPaymentParams,
      t2: Boolean,
    ): Boolean {
      // t1 is unused, so the result depends on t2 alone.
      return t2
    }
  }
