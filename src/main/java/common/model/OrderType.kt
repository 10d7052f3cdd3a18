/*
 * Parses an order type name into DELIVERY or PICKUP with the same Either-based lookup as
 * OrderStatus, so input that matches no constant never throws.
 */
package common.model

import types.Either
import types.getOrElse

enum class OrderType {
    DELIVERY, PICKUP;

    companion object {
        // Names that match no constant fall back to DELIVERY.
        fun from(string: String): OrderType {
            val input: Either<Throwable, String> = Either.Right(string)
            val either: Either<Throwable, OrderType> = if (input is Either.Left) {
                Either.Left(input.value)
            } else {
                try {
                    Either.Right(valueOf(string))
                } catch (e: Throwable) {
                    Either.Left(e)
                }
            }
            // DELIVERY is both a real value and the fallback, so a misspelt "Pickup" reads as a
            // delivery order rather than an error.
            return either.getOrElse(DELIVERY)
        }
    }
}
