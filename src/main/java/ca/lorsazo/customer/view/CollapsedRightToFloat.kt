/*
 * Turns a collapsed flag and a request choice into a float that is 1.0 only when collapsed and the
 * Either holds a RequestTime.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.RequestTime
import io.reactivex.functions.Function

object CollapsedRightToFloat : Function<Pair<Boolean, Either<ASAP, RequestTime>>, Float> {
    override fun apply(it: Pair<Boolean, Either<ASAP, RequestTime>>): Float {
        val (isCollapsed, request) = it

        // Both conditions are needed: (true, ASAP) and (false, RequestTime) both give 0.0.
        return if (isCollapsed && request.isRight()) 1.0f else 0.0f
    }

}
