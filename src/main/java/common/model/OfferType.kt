/*
 * Lists offer kinds and parses names that may be null into them.
 */
package common.model

import types.Either
import types.flatMap
import types.getOrElse

enum class OfferType {
    REWARDS_BONUS_POINTS,
    FLAT_DISCOUNT,
    FREE_ITEM,
    UNKNOWN;

    companion object {
        /**
         * A null input fails requireNotNull and an unmatched name fails valueOf; both failures are
         * caught and become UNKNOWN.
         */
        fun from(string: String?) =
                Either.catch { requireNotNull(string) }
                        .flatMap {
                            Either.catch {
                                valueOf(it)
                            }
                        }
                        .getOrElse(UNKNOWN)
    }
}
