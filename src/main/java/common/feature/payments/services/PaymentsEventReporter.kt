/*
 * Reports payment events: asynchronous failures, retries and retry timeouts tied to an order ID
 * and number, and successes tied to the order ID only.
 */
package common.feature.payments.services

import common.model.PaymentStatus

interface PaymentsEventReporter {
    fun paymentAsyncFailed(orderId: String, orderNumber: Int, status: PaymentStatus)

    fun paymentAsyncRetry(orderId: String, orderNumber: Int, attempt: Int)

    fun paymentAsyncRetryTimeout(orderId: String, orderNumber: Int, attempt: Int)

    fun paymentSuccess(orderId: String, paymentType: String, isVBV: Boolean)
}
