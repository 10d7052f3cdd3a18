/*
 * Payment status enum whose safeCheck maps any unrecognized string, including wrong case, to
 * UNKNOWN.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.getOrElse

enum class PaymentStatus {
    PENDING, COMPLETED, FAILED, UNKNOWN;

    companion object {
        fun safeCheck(value: String) = Try {
            valueOf(value)
        }.getOrElse { UNKNOWN }
    }
}
