package ca.lorsazo.customer.features.order.ui.history

import arrow.core.Option
import rx.internal.operators.NotificationLite

internal object CombineReplayInputs : (Triple<Any, Option<String?>?, Option<Int>?>) -> Option<OrderHistoryNavigation.OrderTrackerReplay> {
    /**
     * The first triple element is ignored. The second and third must be non-null Options, or this
     * throws.
     */
    override fun invoke(triple: Triple<Any, Option<String?>?, Option<Int>?>): Option<OrderHistoryNavigation.OrderTrackerReplay> {
        // Builds a replay only when both the json and the speed are present
        return NotificationLite.tupled(triple.second!!, triple.third!!).map {
            OrderHistoryNavigation.OrderTrackerReplay("", it.a!!, it.b)
        }
    }
}
