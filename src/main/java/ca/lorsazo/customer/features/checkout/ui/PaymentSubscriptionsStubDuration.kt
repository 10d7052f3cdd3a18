/*
 * Pairs a fixed VBV dialog stub with each incoming duration, for use as a map step.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.checkout.ui.stubs.VBVDialogStub

class PaymentSubscriptionsStubDuration(private val stub: VBVDialogStub) : (Long) -> Pair<VBVDialogStub, Long> {
    override fun invoke(duration: Long): Pair<VBVDialogStub, Long> {
        return stub to duration
    }
}
