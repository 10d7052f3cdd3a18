package ca.lorsazo.customer.cart.api.domain.model

import arrow.core.Either
import arrow.core.catch
import arrow.core.getOrElse

enum class Content {
    AMOUNT_RESTRICTIONS,
    STACKED_ALCOHOL_RESTRICTION,
    UNKNOWN, ;

    companion object {
        /**
         * valueOf is case-sensitive and throws on unmatched names; those, including an empty
         * string, become UNKNOWN.
         */
        fun safeCheck(value: String): Content {
            return Either.catch {
                valueOf(value)
            }
                .getOrElse { UNKNOWN }
        }
    }
}
