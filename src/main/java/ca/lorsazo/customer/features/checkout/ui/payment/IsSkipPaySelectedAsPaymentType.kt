/*
 * Exposes the skip-pay flag on PaymentDetails as a reusable predicate object.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.features.checkout.model.PaymentDetails

object IsSkipPaySelectedAsPaymentType : (PaymentDetails) -> Boolean {
    override fun invoke(it: PaymentDetails): Boolean = it.isSkipPaySelectedAsPaymentType
}
