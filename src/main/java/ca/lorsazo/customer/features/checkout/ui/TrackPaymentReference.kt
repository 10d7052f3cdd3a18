/*
 * Forwards each GtmPayload to trackPayload on the view model it was built with, which requires the
 * receiver passed to the constructor to be a CheckoutViewModelImpl for the cast in invoke to
 * succeed.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to CheckoutViewModelImpl.trackPayload
internal class TrackPaymentReference(viewModel: Any?) : FunctionReferenceImpl(
    1,
    viewModel,
    CheckoutViewModelImpl::class.java,
    "trackPayload",
    "trackPayload(Lca/lorsazo/customer/analytics/payloads/GtmPayload;)V",
    0
), Function1<GtmPayload, Unit> {

    override fun invoke(payload: GtmPayload) {
        (receiver as CheckoutViewModelImpl).trackPayload(payload)
    }
}
