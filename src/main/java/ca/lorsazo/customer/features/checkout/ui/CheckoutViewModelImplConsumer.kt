/*
 * Routes each incoming value to one of two static handlers on CheckoutViewModelImpl, chosen by the
 * classId given at construction.
 */
package ca.lorsazo.customer.features.checkout.ui

import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierStub
import io.reactivex.functions.Consumer

class CheckoutViewModelImplConsumer(
    @JvmField val viewModel: CheckoutViewModelImpl,
    @JvmField val classId: Int
) : Consumer<Any> {

    override fun accept(value: Any) {
        when (classId) {
            // classId 0 casts the value to MeetWithCourierStub, and any other id casts it to Unit,
            // so a value of the other type throws ClassCastException.
            0 -> CheckoutViewModelImpl.onMeetWithCourier(viewModel, value as MeetWithCourierStub)
            else -> CheckoutViewModelImpl.onUnitEvent(viewModel, value as Unit)
        }
    }
}
