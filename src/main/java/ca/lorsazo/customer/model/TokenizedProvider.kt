/*
 * Lists the providers. safeGet maps "stripe" to STRIPE and returns null for unknown names.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.orNull

enum class TokenizedProvider {
    STRIPE,
    ADYEN;

    companion object {
        fun safeGet(method: String): TokenizedProvider? = Try { TokenizedProvider.valueOf(method.uppercase()) }.orNull()
    }
}
