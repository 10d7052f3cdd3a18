/*
 * Reads the isOrderBeingPaidFullyWithSkipCredits flag from a PaymentDetails so it can be used as a
 * Boolean mapper.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.checkout.model.PaymentDetails

private object IsOrderBeingPayedFullyWithSkipCreditsLambda : Function1<PaymentDetails, Boolean> {
                override fun invoke(it: PaymentDetails) = it.isOrderBeingPaidFullyWithSkipCredits
            }
