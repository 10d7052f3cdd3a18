/*
 * Payment method enum; safeCheck wraps valueOf in Try, so a string matching no constant, such as
 * "cash", yields UNKNOWN.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.getOrElse

enum class PaymentType {
    CASH, INTERAC_ONLINE, CREDIT_CARD, CORPORATE,  PREPAID,  SKIP_CREDIT,  GOOGLE_PAY, REDIRECT,  SKIP_PAID, UNKNOWN;

    companion object {
        fun safeCheck(value: String) = Try {
            valueOf(value)
        }.getOrElse {
            UNKNOWN
        }
    }
}
