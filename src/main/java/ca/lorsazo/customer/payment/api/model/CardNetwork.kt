/*
 * Lists the known card networks; safeCheck maps a string to one without throwing.
 */
package ca.lorsazo.customer.payment.api.model

import java.util.Locale

enum class CardNetwork {
    VISA,
    MASTERCARD,
    AMEX,
    INTERAC,
    UNKNOWN;

    companion object {
        fun safeCheck(key: String): CardNetwork {
            return try {
                // Locale.ROOT uppercasing lets "visa" match VISA; an unmatched key falls to
                // UNKNOWN.
                valueOf(key.uppercase(Locale.ROOT))
            } catch (throwable: Throwable) {
                UNKNOWN
            }
        }
    }
}
