/*
 * Payment state enum whose safeCheck returns the constant with that exact, case-sensitive name, or
 * UNKNOWN for anything else, such as "completed".
 */
package ca.lorsazo.customer.features.payment.model

enum class PaymentStatus {
    PENDING,
    COMPLETED,
    FAILED,
    UNKNOWN;

    companion object {
        fun safeCheck(value: String): PaymentStatus {
            return runCatching {
                PaymentStatus.valueOf(value)
            }.getOrDefault(UNKNOWN)
        }
    }
}
