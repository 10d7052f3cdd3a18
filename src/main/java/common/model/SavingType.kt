/*
 * Turns a nullable string into a SavingType in two Either steps, giving UNKNOWN for null input or
 * a name that matches no constant.
 */
package common.model

import types.Either
import types.getOrElse

enum class SavingType {
    COMBO_DISCOUNT, OFFER, UNKNOWN,
    ;

    companion object {
        fun from(string: String?): SavingType {
            val default = UNKNOWN
            val either: Either<Throwable, String> = if (string != null) {
                Either.Right(string)
            } else {
                Either.Left(NullPointerException())
            }
            // A null input stays Left, so valueOf only runs on non-null text; "OFFER" maps to
            // OFFER, while "offer" maps to UNKNOWN.
            val result: Either<Throwable, SavingType> = when (either) {
                is Either.Left -> Either.Left(either.value)
                is Either.Right -> try {
                    Either.Right(valueOf(either.value))
                } catch (e: Throwable) {
                    Either.Left(e)
                }
            }
            return result.getOrElse(default)
        }
    }

}
