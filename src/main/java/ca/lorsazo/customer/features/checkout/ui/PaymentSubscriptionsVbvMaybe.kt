package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.checkout.ui.stubs.VBVDialogStub
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

// Counts seconds until a VBV response arrives, then pairs the last count with the stub.
class PaymentSubscriptionsVbvMaybe(private val viewModel: CheckoutViewModelImpl) :
    (VBVDialogStub) -> Maybe<Pair<VBVDialogStub, Long>> {
    override fun invoke(stub: VBVDialogStub): Maybe<Pair<VBVDialogStub, Long>> {
        // The first tick is 0, after one second. A response at 2.5 s yields 1. A response before
        // the first tick leaves the Maybe empty.
        return Observable.interval(1, TimeUnit.SECONDS, viewModel.scheduler)
            .takeUntil(viewModel.vbvResponseRelay)
            .lastElement()
            .map(PaymentSubscriptionsStubDuration(stub))
    }
}
