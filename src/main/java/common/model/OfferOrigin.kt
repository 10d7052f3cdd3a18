/*
 * Lists offer origins and parses names into them leniently.
 */
package common.model

import types.Either
import types.getOrElse

enum class OfferOrigin {
    RETENTION_CREDITS,
    BRAZE,
    REWARDS,
    RESTAURANT_FUNDED_OFFER,
    UNKNOWN;

    companion object {
        /**
         * Needs an exact, case-sensitive name match; any other string yields UNKNOWN instead of
         * throwing.
         */
        fun from(string: String) =
                Either.catch {
                    valueOf(string)
                }.getOrElse(UNKNOWN)
    }
}
