package ca.lorsazo.customer.features.payment.model

import arrow.core.Either
import arrow.core.catch
import arrow.core.orNull
import java.util.Locale

enum class TokenizedProvider {
    STRIPE,
    ADYEN;

    companion object {
        /**
         * Unrecognized names return null; "adyen" gives ADYEN after uppercasing.
         */
        fun safeGet(method: String) : TokenizedProvider? {
            return Either.catch { TokenizedProvider.valueOf(
                    method.uppercase(Locale.getDefault())
            )
            }.orNull()
        }
    }
}
