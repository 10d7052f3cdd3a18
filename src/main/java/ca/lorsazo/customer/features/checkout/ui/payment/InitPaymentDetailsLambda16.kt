/*
 * Negates the middle element of a triple and ignores the other two.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

private object InitPaymentDetailsLambda16 : Function1<Triple<*, Boolean, *>, Boolean> {
            override fun invoke(it: Triple<*, Boolean, *>) = !it.second
        }
