package ca.lorsazo.customer.features.payment.model

import arrow.core.orNull
import arrow.core.Either
import common.extensions.catch
import java.util.Locale

/**
 * Providers that tokenize payments, looked up from strings without regard to case.
 */
enum class TokenizedProvider {
    STRIPE,
    ADYEN;

    companion object {
        /**
         * Uppercases with the root locale, so "adyen" gives ADYEN; a name that valueOf rejects
         * yields null.
         */
        fun safeGet(method: String) : TokenizedProvider? {
            return Either.catch { TokenizedProvider.valueOf(
                    method.uppercase(Locale.ROOT)
            )
            }.orNull()
        }
    }
}
