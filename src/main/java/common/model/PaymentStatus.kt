/*
 * Payment states, with a lenient parser that turns any string into a status instead of throwing on
 * a bad name.
 */
package common.model

import types.Either
import types.getOrElse

enum class PaymentStatus {
    PENDING,
    COMPLETED,
    FAILED,
    UNKNOWN,
    ;

    companion object {
        // Unrecognised names map to UNKNOWN.
        fun from(string: String): PaymentStatus {
            val result: Either<Throwable, PaymentStatus> = try {
                // valueOf needs an exact, case-sensitive match: "COMPLETED" gives COMPLETED, while
                // "completed" gives UNKNOWN.
                Either.Right(valueOf(string))
            } catch (e: Throwable) {
                Either.Left(e)
            }
            return result.getOrElse(UNKNOWN)
        }
    }
}
