/*
 * Tokenization providers that a gateway can use.
 */
package ca.lorsazo.customer.payment.api.model

import java.util.Locale

enum class TokenizedProvider {
    STRIPE, ADYEN;
    companion object {
        /**
         * Ignores case, so "stripe" gives STRIPE; unknown names give null.
         */
        fun safeGet(method: String) = runCatching { valueOf(method.uppercase(Locale.ROOT)) }.getOrNull()
    }
}
