/*
 * Converts a Kotlin Triple of a nullable flag, address and ASAP-or-time choice into an arrow
 * Tuple3 with the same elements in the same order.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Either
import arrow.core.Tuple3

import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.RequestTime

import io.reactivex.functions.Function

internal object ReloadParameters : Function<Triple<Boolean?, Address?, Either<ASAP, RequestTime>?>, Tuple3<Boolean?, Address?, Either<ASAP, RequestTime>?>> {
    /**
     * Nulls are carried over as they are, with no filtering or defaults, so a downstream reader of
     * the tuple must still handle each null element.
     */
    override fun apply(it:  Triple<Boolean?, Address?, Either<ASAP, RequestTime>?>): Tuple3<Boolean?, Address?, Either<ASAP, RequestTime>?> =
        Tuple3(it.first, it.second, it.third)
}
