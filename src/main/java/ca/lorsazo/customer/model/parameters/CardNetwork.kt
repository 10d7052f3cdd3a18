/*
 * Card networks, with a lookup that returns UNKNOWN instead of throwing on unrecognized names.
 */
package ca.lorsazo.customer.model.parameters

import arrow.core.Try
import arrow.core.identity
import java.util.Locale

enum class CardNetwork {
    VISA,
    MASTERCARD,
    AMEX,
    INTERAC,
    UNKNOWN;

    companion object {
        fun safeCheck(key: String): CardNetwork {
            // Case-insensitive: "visa" becomes VISA, while "discover" makes valueOf fail and folds
            // to UNKNOWN.
            return Try { valueOf(key.uppercase(Locale.ROOT)) }.fold({ UNKNOWN }, ::identity)
        }
    }
}
