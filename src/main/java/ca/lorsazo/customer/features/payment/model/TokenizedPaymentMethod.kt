package ca.lorsazo.customer.features.payment.model

import arrow.core.orNull
import arrow.core.Either
import common.extensions.catch
import java.util.Locale

enum class TokenizedPaymentMethod {
    VISA,
    MASTERCARD,
    AMEX,
    INTERAC,
    DISCOVER;

    companion object {
        /**
         * Matches by uppercasing with the root locale, so "visa" gives VISA; unknown names
         * return null instead of throwing.
         */
        fun safeGet(method: String) : TokenizedPaymentMethod? {
            return Either.catch {
                TokenizedPaymentMethod.valueOf(
                    method.uppercase(Locale.ROOT)
                )
            }.orNull()
        }
    }
}
