package ca.lorsazo.customer.features.payment.model

import arrow.core.Either
import arrow.core.catch
import arrow.core.getOrElse

enum class ChangeType {
    PURCHASE,
    DISCRETIONARY,
    TIER_CHANGE,
    WELCOME_BONUS,
    REDEMPTION,
    REDEMPTION_ROLLBACK,
    OTHER,
    UNKNOWN;

    companion object {
        /**
         * Any name that doesn't match a constant exactly, including by case, becomes UNKNOWN
         * instead of throwing.
         */
        fun safeCheck(type: String): ChangeType {
            val def = UNKNOWN
            return Either.catch { ChangeType.valueOf(type) }
                .getOrElse { def }
        }
    }
}
