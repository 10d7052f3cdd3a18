/*
 * Gives 1f only when the flag is true and the Either is Right; for example, (true, Left) gives 0f.
 */
package ca.lorsazo.customer.features.home.ui.header

import arrow.core.Either
import kotlin.Pair

object RightEitherToFloat : (Pair<Boolean, Either<Unit, Unit>>) -> Float {
    override fun invoke(pair: Pair<Boolean, Either<Unit, Unit>>): Float =
        if (pair.first && pair.second.isRight()) 1f else 0f
}
