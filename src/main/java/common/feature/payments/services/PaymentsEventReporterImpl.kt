/*
 * Turns payment events into tagged log entries. Each method packs its event fields into a string
 * map, wraps that map with the order identifiers in LogzExtras, and sends it under the shared
 * "Payment" tag. Asynchronous failure and success go through logger.i, a retry through logger.w
 * and a retry timeout through logger.e.
 */
package common.feature.payments.services

import common.model.PaymentStatus
import common.services.logz.LogzExtras
import common.services.logz.LogzLogger

class PaymentsEventReporterImpl(private val logger: LogzLogger) : PaymentsEventReporter {

    /**
     * The status is logged by its enum name, so renaming a PaymentStatus constant changes the
     * logged value.
     */
    override fun paymentAsyncFailed(orderId: String, orderNumber: Int, status: PaymentStatus) {
        val extraMap = mapOf(
            PAYMENT_STATUS to status.name
        )
        logger.i(
            tag = TAG,
            message = "Async: Failed",
            extras = LogzExtras(
                orderId = orderId,
                orderNumber = orderNumber.toString(),
                additional = extraMap
            )
        )
    }

    /**
     * Retry and timeout share the RETRY_ATTEMPT key and differ only in message and logger method;
     * attempt 3 is logged as "3".
     */
    override fun paymentAsyncRetry(orderId: String, orderNumber: Int, attempt: Int) {
        val extraMap = mapOf(
            RETRY_ATTEMPT to attempt.toString()
        )
        logger.w(
            tag = TAG,
            message = "Async: Long Retries",
            extras = LogzExtras(
                orderId = orderId,
                orderNumber = orderNumber.toString(),
                additional = extraMap
            )
        )
    }

    override fun paymentAsyncRetryTimeout(orderId: String, orderNumber: Int, attempt: Int) {
        val extraMap = mapOf(
            RETRY_ATTEMPT to attempt.toString()
        )
        logger.e(
            tag = TAG,
            message = "Async: Max Retries",
            extras = LogzExtras(
                orderId = orderId,
                orderNumber = orderNumber.toString(),
                additional = extraMap
            )
        )
    }

    /**
     * This event has no order number, so LogzExtras gets only orderId; isVBV true is logged as the
     * string "true".
     */
    override fun paymentSuccess(orderId: String, paymentType: String, isVBV: Boolean) {
        val extraMap = mapOf(
            PAYMENT_TYPE to paymentType,
            IS_VBV to isVBV.toString()
        )
        logger.i(
            tag = TAG,
            message = "Success",
            extras = LogzExtras(
                orderId = orderId,
                additional = extraMap
            )
        )
    }

    companion object {
        const val TAG = "Payment"
        const val PAYMENT_STATUS = "paymentStatus"
        const val IS_VBV = "isVBV"
        const val PAYMENT_TYPE = "paymentType"
        const val RETRY_ATTEMPT = "Retry Attempt"
    }
}
