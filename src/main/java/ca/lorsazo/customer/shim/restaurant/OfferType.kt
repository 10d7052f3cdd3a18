/*
 * Lists the known offer kinds and maps an incoming name onto them, with UNKNOWN as the fallback.
 */
package ca.lorsazo.customer.shim.restaurant

import arrow.core.Either
import common.extensions.catch
import arrow.core.getOrElse

enum class OfferType() {
    REWARDS_BONUS_POINTS,
    FLAT_DISCOUNT,
    FREE_ITEM,
    UNKNOWN;

    companion object {
        /**
         * valueOf needs an exact, case-sensitive name; a null or unmatched name yields UNKNOWN
         * instead of an exception.
         */
        fun safeCheck(type: String?): OfferType {
            return Either.catch {
                valueOf(type ?: "")
            }.getOrElse {
                UNKNOWN
            }
        }
    }
}
