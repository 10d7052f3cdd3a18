/*
 * Sends payment events to a Logz logger, choosing a severity per event and packing order
 * identifiers plus event-specific keys into LogzExtras. Errors go through e, warnings through w,
 * and successes and failed statuses through i. Remote config is read only by timeout3dsWarning,
 * for the alert threshold it attaches. Entries are written through the logger as each method is
 * called, and flush passes straight through so callers decide when buffered entries are sent.
 */
package ca.lorsazo.customer.features.payment

import ca.lorsazo.customer.features.checkout.ui.stubs.VBVDialogStub
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.remote.config.RemoteConfigService
import common.services.logz.LogzExtras
import common.services.logz.LogzLogger
import java.net.URL

class PaymentLogger(
    private val remoteConfig: RemoteConfigService,
    private val logger: LogzLogger,
) : IPaymentLogger {

    /**
     * Delegates to the Logz logger; nothing is buffered in this class.
     */
    override fun flush() {
        logger.flush()
    }

    override fun googlePayError(message: String, orderId: String, orderNumber: String, merchant: String) {
        logger.e(
            message = "[Google Pay Error] $message",
            extras = LogzExtras(
                orderId = orderId,
                orderNumber = orderNumber,
                merchant = merchant
            )
        )
    }

    /**
     * Final timeout after the retries run out, logged as an error with no retry count; compare the
     * three-argument overload below, which logs a warning.
     */
    override fun logPaymentTimeout(orderId: String, orderNumber: String) {
        logger.e(
            message = "[PAYMENTS ASYNC] Max Retries",
            extras = LogzExtras(
                orderId = orderId,
                orderNumber = orderNumber
            )
        )
    }

    /**
     * Both values are stored as strings under the companion keys, so isVbv true is sent as "true".
     */
    override fun logPaymentSuccess(orderId: String, paymentType: PaymentType, isVbv: Boolean) {
        logger.i(
            message = "[Payment Success]",
            extras = LogzExtras(
                orderId = orderId,
                additional = mapOf(
                    PAYMENT_TYPE_KEY to paymentType.toString(),
                    IS_VBV_KEY to isVbv.toString()
                )
            )
        )
    }

    override fun timeout3dsWarning(stub: VBVDialogStub, duration: Long) {
        // Only the host of termUrl is logged, and java.net.URL throws MalformedURLException when
        // termUrl cannot be parsed. The threshold is read from remote config at call time, so the
        // logged value matches whatever config is current when the warning fires.
        logger.w(
            message = "3DS Timeout",
            extras = LogzExtras(
                orderId = stub.order.id,
                orderNumber = stub.order.id,
                additional = mapOf(
                    TIMEOUT_3DS_TERM_URL to URL(stub.termUrl).host,
                    TIMEOUT_3DS_DURATION to duration.toString(),
                    TIMEOUT_3DS_ALERT_THRESHOLD to remoteConfig.timeout3dsWarningSeconds().toString()
                )
            )
        )
    }

    /**
     * Logged at info level with the status both in the message and under paymentStatus, e.g.
     * status "DECLINED" gives the message "[PAYMENTS ASYNC] DECLINED".
     */
    override fun logPaymentFailed(orderId: String, orderNumber: String, status: String) {
        val props = mapOf(
            PAYMENT_STATUS to status
        )
        logger.i(
            message = "[PAYMENTS ASYNC] $status",
            extras = LogzExtras(
                orderId = orderId,
                orderNumber = orderNumber,
                additional = props
            )
        )
    }

    /**
     * Logged as a warning with the attempt number as a string, e.g. currentRetry 3 is stored as
     * "3" under "Retry Attempt".
     */
    override fun logPaymentTimeout(orderId: String, orderNumber: String, currentRetry: Int) {
        val props = mapOf(
            RETRY_ATTEMPT to currentRetry.toString()
        )
        logger.w(
            message = "[PAYMENTS ASYNC] Long Retries",
            extras = LogzExtras(
                orderId = orderId,
                orderNumber = orderNumber,
                additional = props
            )
        )
    }

    /**
     * Keys for the additional map in LogzExtras; renaming any of them changes the field names seen
     * in Logz.
     */
    companion object {
        const val PAYMENT_TYPE_KEY = "paymentType"
        const val IS_VBV_KEY = "isVBV"
        const val PAYMENT_STATUS = "paymentStatus"
        const val RETRY_ATTEMPT = "Retry Attempt"
        const val TIMEOUT_3DS_TERM_URL = "termURL"
        const val TIMEOUT_3DS_DURATION = "duration"
        const val TIMEOUT_3DS_ALERT_THRESHOLD = "alertThreshold"
    }
}
