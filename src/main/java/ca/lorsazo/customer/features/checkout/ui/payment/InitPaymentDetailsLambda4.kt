/*
 * Negates the second element of a pair and ignores the first.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

private object InitPaymentDetailsLambda4 : Function1<Pair<*, Boolean>, Boolean> {
      override fun invoke(it: Pair<*, Boolean>) = !it.second
    }
