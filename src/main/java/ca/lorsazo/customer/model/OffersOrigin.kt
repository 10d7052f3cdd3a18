/*
 * Origin of an offer, with a lenient lookup from a string.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.identity

enum class OffersOrigin {
    UNKNOWN,
    BRAZE,
    RETENTION_CREDITS;

    companion object {
        // Unrecognised origin names fall back to UNKNOWN.
        fun safeCheck(type: String): OffersOrigin {
            // Try catches the valueOf failure: "BRAZE" gives BRAZE, while "braze" gives UNKNOWN
            // because matching is case-sensitive.
            return Try { OffersOrigin.valueOf(type) }.fold({ UNKNOWN }, ::identity)
        }
    }

}
