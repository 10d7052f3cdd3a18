/*
 * True only when the first flag is set and the second is not.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

private object InitPaymentDetailsLambda1 : Function1<Pair<Boolean, Boolean>, Boolean> {
      override fun invoke(it: Pair<Boolean, Boolean>): Boolean =
        it.first && !it.second
    }
