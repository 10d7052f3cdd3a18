/*
 * Turns a string into an RfoOfferType, falling back to UNKNOWN whenever valueOf throws.
 */
package common.model

import types.Either
import types.getOrElse

enum class RfoOfferType {
    FREE_ITEM,
    UNKNOWN,
    ;

    companion object {

        fun from(string: String): RfoOfferType {
            val either: Either<Throwable, RfoOfferType> = try {
                Either.Right(valueOf(string))
            } catch (e: Throwable) {
                Either.Left(e)
            }
            // valueOf needs the exact constant name, so "FREE_ITEM" parses but "free_item" gives
            // UNKNOWN.
            return either.getOrElse(UNKNOWN)
        }

    }

}
