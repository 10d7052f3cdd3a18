/*
 * Negates a Boolean so it can be passed where a Function1 mapper is expected.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

private object InitPaymentDetailsLambda8 : Function1<Boolean, Boolean> {
      override fun invoke(it: Boolean) = !it
    }
