/*
 * Converts a RequestedTime into a RequestTime, always wrapped in Either.Right, widening padding to
 * Long.
 */
package ca.lorsazo.customer.model.bridge

import arrow.core.Either
import ca.lorsazo.customer.features.order.model.RequestTime
import com.lorretor.lorsazo_android.managers.models.RequestedTime

fun RequestedTime.toKt(): Either<Nothing, RequestTime> = Either.Right(
    RequestTime(
        time = requestedTime(),
        padding = padding().toLong()
    )
)
