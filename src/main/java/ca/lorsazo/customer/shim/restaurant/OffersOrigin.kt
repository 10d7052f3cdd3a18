/*
 * Lists where an offer came from and maps a name onto those values, falling back to UNKNOWN.
 */
package ca.lorsazo.customer.shim.restaurant

import arrow.core.Either
import common.extensions.catch
import arrow.core.getOrElse

enum class OffersOrigin {
    UNKNOWN,
    BRAZE,
    RESTAURANT_FUNDED_OFFER,
    RETENTION_CREDITS,
    ;

    companion object {
        /**
         * Unlike OfferType.safeCheck, this takes no null; any name without an exact match gives
         * UNKNOWN.
         */
        fun safeCheck(type: String): OffersOrigin {
            return Either.catch {
                valueOf(type)
            }.getOrElse {
                UNKNOWN
            }
        }
    }
}
