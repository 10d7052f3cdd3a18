/*
 * Wraps a restaurant id in Right, the side RestaurantIdsAccumulator removes from its set.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Either
import arrow.core.Right
import io.reactivex.functions.Function

internal object IdToRight: Function<String, Either<Nothing, String>> {
    override fun apply(id: String): Either<Nothing, String> {
        return Right(id)
    }
}
