/*
 * Maps a status name to an OrderStatus constant, catching the failed lookup in an Either and
 * resolving it to a default value instead of throwing.
 */
package common.model

import types.Either
import types.getOrElse

enum class OrderStatus {
    PENDING, ACCEPTED, CANCELLED, REJECTED, COMPLETED, AWAITING_PAYMENT, UNKNOWN;

    companion object {
        // Names that match no constant fall back to UNKNOWN.
        fun from(string: String): OrderStatus {
            val input: Either<Throwable, String> = Either.Right(string)
            val either: Either<Throwable, OrderStatus> = if (input is Either.Left) {
                Either.Left(input.value)
            } else {
                try {
                    // valueOf needs the exact, case-sensitive constant name, so "pending" or "
                    // PENDING" throws and becomes a Left.
                    Either.Right(valueOf(string))
                } catch (e: Throwable) {
                    Either.Left(e)
                }
            }
            return either.getOrElse(UNKNOWN)
        }
    }
}
