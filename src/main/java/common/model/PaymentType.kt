/*
 * Payment methods, with a parser that accepts a possibly null name and falls back to UNKNOWN
 * instead of throwing.
 */
package common.model

import types.Either
import types.getOrElse

enum class PaymentType {
    CASH,
    INTERAC_ONLINE,
    CREDIT_CARD,
    CORPORATE,
    PREPAID,
    SKIP_CREDIT,
    SKIP_PAY,
    GOOGLE_PAY,
    REDIRECT,
    SKIP_PAID,
    UNKNOWN,
    ;

    companion object {
        // Null or unrecognised names map to UNKNOWN.
        fun from(string: String?): PaymentType {
            // A null name becomes a Left before valueOf is reached, because valueOf only takes a
            // non-null String.
            val result: Either<Throwable, PaymentType> = if (string == null) {
                Either.Left(NullPointerException())
            } else {
                try {
                    // The match is exact and case-sensitive: "GOOGLE_PAY" parses, but "google_pay"
                    // falls through to UNKNOWN.
                    Either.Right(valueOf(string))
                } catch (e: Throwable) {
                    Either.Left(e)
                }
            }
            return result.getOrElse(UNKNOWN)
        }
    }
}
