/*
 * Maps rejection reason names onto a fixed set of enum constants, and from resolves a name by
 * exact, case-sensitive match through valueOf.
 */
package common.model

import types.Either
import types.getOrElse

enum class RejectedReason {
    RESTAURANT_TAKEN_OFFLINE,
    CUSTOMER_SELF_REJECTION,
    CANCEL_REQ_BY_CUSTO,
    FRAUDULENT_ORDER,
    ORDER_INCORRECTLY_PLACED,
    MANAGEMENT_DECISION,
    RESTO_UNABLE_TO_COMPLETE,
    SKIP_UNABLE_TO_COMPLETE,
    CUSTOMER_UNREACHABLE,
    RESTO_UNREACHABLE,
    UNKNOWN;

    companion object {
        fun from(string: String): RejectedReason {
            val input: Either<Throwable, String> = Either.Right(string)
            val either: Either<Throwable, RejectedReason> = if (input is Either.Left) {
                Either.Left(input.value)
            } else {
                // Any failure to resolve the name falls back to UNKNOWN below
                try {
                    // valueOf needs the exact constant name, so "FRAUDULENT_ORDER" resolves but
                    // "fraudulent_order" throws, becomes Left and ends as UNKNOWN.
                    Either.Right(valueOf(string))
                } catch (e: Throwable) {
                    Either.Left(e)
                }
            }
            return either.getOrElse(UNKNOWN)
        }

        /**
         * This is a specific reason and differs from UNKNOWN, which is what from returns for names
         * that don't match.
         */
        val default: RejectedReason = CUSTOMER_SELF_REJECTION
    }
}
