/*
 * RxJava Consumer that passes each emitted value, together with the stored function, to one of
 * seven handlers on CheckoutPaymentViewModelImpl. The handler is picked by the integer id fixed at
 * construction.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import io.reactivex.functions.Consumer

/** Hands each value and the wrapped function to the view model handler chosen by [classId]. */
class CheckoutPaymentFunctionConsumer(
    @JvmField val function: (Any?) -> Any?,
    @JvmField val classId: Int
) : Consumer<Any?> {

    override fun accept(o: Any?) {
        val id = classId
        val function = function
        // Ids 0 through 5 each pick their own handler, and any other id, including a negative one,
        // falls through to handToFunction.
        when (id) {
            0 -> CheckoutPaymentViewModelImpl.forwardToFunction(o, function)
            1 -> CheckoutPaymentViewModelImpl.passToFunction(o, function)
            2 -> CheckoutPaymentViewModelImpl.applyFunction(o, function)
            3 -> CheckoutPaymentViewModelImpl.invokeFunction(o, function)
            4 -> CheckoutPaymentViewModelImpl.deliverToFunction(o, function)
            5 -> CheckoutPaymentViewModelImpl.sendToFunction(o, function)
            else -> CheckoutPaymentViewModelImpl.handToFunction(o, function)
        }
    }
}
