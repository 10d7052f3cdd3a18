/*
 * Declares the payment logging calls the checkout flow makes for successes, failures, Google Pay
 * errors, retry timeouts and slow 3DS checks, plus flush to push buffered entries.
 */
package ca.lorsazo.customer.features.payment

import ca.lorsazo.customer.features.checkout.ui.stubs.VBVDialogStub
import ca.lorsazo.customer.features.payment.model.PaymentType

interface IPaymentLogger {

    fun logPaymentSuccess(orderId: String, paymentType: PaymentType, isVbv: Boolean)

    fun googlePayError(message: String, orderId: String, orderNumber: String, merchant: String)

    fun logPaymentTimeout(orderId: String, orderNumber: String)

    fun timeout3dsWarning(stub: VBVDialogStub, duration: Long)

    /**
     * Overload of logPaymentTimeout that also takes the current retry number, for reporting a
     * retry that is taking long rather than the final timeout.
     */
    fun logPaymentTimeout(orderId: String, orderNumber: String, currentRetry: Int)

    fun logPaymentFailed(orderId: String, orderNumber: String, status: String)

    fun flush()

}
