/*
 * Models an order's end state: cancelled with a rejection reason, or completed with its order
 * type; both carry the order number.
 */
package common.feature.orderTracker.model

import common.model.OrderType
import common.model.RejectedReason

sealed class Finished(open val orderNumber: String) {
    /**
     * Overriding orderNumber in the constructor puts it in this data class's equals, hashCode and
     * copy.
     */
    data class Cancelled(
        override val orderNumber: String,
        val reason: RejectedReason
    ) : Finished(orderNumber)

    data class Completed(
        override val orderNumber: String,
        val orderType: OrderType
    ) : Finished(orderNumber)
}
