/*
 * Models the same cancelled-or-completed split as Finished, but without an order number.
 */
package common.feature.orderTracker.model

import common.model.OrderType
import common.model.RejectedReason

sealed class FinishedReason {

    data class Cancelled(
        val rejectedReason: RejectedReason
    ) : FinishedReason()

    data class Completed(
        val orderType: OrderType
    ) : FinishedReason()
}
