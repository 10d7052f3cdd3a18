/*
 * Converts an optional platform RequestedTime into an Either. A present value becomes Right
 * holding a RequestTime built from its requestedTime and padding, while an empty Optional becomes
 * Left ASAP through RequestedTimeAsap.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import ca.lorsazo.customer.extras.extensions.toOption
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.RequestTime
import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.managers.models.RequestedTime
import io.reactivex.functions.Function

internal object RequestedTimeMapper : Function<Optional<RequestedTime>, Either<ASAP, RequestTime>> {
    override fun apply(it: Optional<RequestedTime>): Either<ASAP, RequestTime> {
        return it.toOption()
            .map { requestedTime -> RequestTime(requestedTime.requestedTime(), requestedTime.padding()) }
            .toEither(RequestedTimeAsap)
    }
}
