/*
 * Lists the payment methods. safeGet uppercases its input first, so "visa" gives VISA, and unknown
 * names give null.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.orNull

enum class TokenizedPaymentMethod {
    VISA,
    MASTERCARD,
    AMEX,
    INTERAC;

    companion object {
        fun safeGet(method: String): TokenizedPaymentMethod? =
                Try { TokenizedPaymentMethod.valueOf(method.uppercase()) }.orNull()
    }
}
