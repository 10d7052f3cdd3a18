package ca.lorsazo.customer.features.payment.model

import arrow.core.Either
import arrow.core.catch
import arrow.core.orNull
import java.util.Locale

enum class TokenizedPaymentMethod {
    VISA,
    MASTERCARD,
    AMEX,
    INTERAC,
    DISCOVER;

    companion object {
        /**
         * Matches by uppercasing with the default locale, so "visa" gives VISA; unknown names
         * return null instead of throwing.
         */
        fun safeGet(method: String) : TokenizedPaymentMethod? {
            return Either.catch {
                TokenizedPaymentMethod.valueOf(
                    method.uppercase(Locale.getDefault())
                )
            }.orNull()
        }
    }
}
