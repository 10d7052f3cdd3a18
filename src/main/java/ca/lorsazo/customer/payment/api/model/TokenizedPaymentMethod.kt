/*
 * Card networks that a tokenized gateway can request or accept.
 */
package ca.lorsazo.customer.payment.api.model

import java.util.Locale

enum class TokenizedPaymentMethod {
    VISA, MASTERCARD, AMEX, INTERAC, DISCOVER;
    companion object {
        /**
         * Ignores case, so "visa" gives VISA; unknown names give null.
         */
        fun safeGet(method: String) = runCatching { valueOf(method.uppercase(Locale.ROOT)) }.getOrNull()
    }

}
