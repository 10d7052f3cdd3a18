/*
 * Turns an optional requested time into an Either: an empty Optional becomes ASAP on the Left, and
 * a present one becomes a Right.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.reactive.toOption
import com.annimon.stream.Optional

object RequestedTimeMapper : (Optional<RequestedTime>) -> Either<ASAP, RequestedTime> {
    override fun invoke(optional: Optional<RequestedTime>): Either<ASAP, RequestedTime> {
        return optional.toOption()
            .map {
                // Builds a new RequestedTime that carries over only requestedTime and padding.
                RequestedTime(
                    requestedTime = it.requestedTime,
                    padding = it.padding,
                )
            }
            .fold(
                ifEmpty = { ASAP.left() },
                ifSome = { it.right() },
            )
    }
}
