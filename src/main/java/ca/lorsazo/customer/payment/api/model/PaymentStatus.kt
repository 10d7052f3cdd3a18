/*
 * Lists the payment states and turns a string into one of them, falling back to UNKNOWN instead of
 * throwing.
 */
package ca.lorsazo.customer.payment.api.model

enum class PaymentStatus {
    PENDING,
    COMPLETED,
    FAILED,
    UNKNOWN;

    companion object {
        /**
         * valueOf matches names exactly and is case-sensitive, so "completed" or "DONE" both fail
         * and yield UNKNOWN.
         */
        fun safeCheck(value: String): PaymentStatus = try {
            PaymentStatus.valueOf(value)
        } catch (throwable: Throwable) {
            PaymentStatus.UNKNOWN
        }
    }
}
