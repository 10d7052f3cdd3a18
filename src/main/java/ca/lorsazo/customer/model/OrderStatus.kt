package ca.lorsazo.customer.model

import arrow.core.Try

enum class OrderStatus {
    PENDING,
    ACCEPTED,
    CANCELLED,
    REJECTED,
    COMPLETED,
    AWAITING_PAYMENT,
    /**
     * valueOf matches names exactly, so "pending" or " PENDING" also become UNKNOWN.
     */
    UNKNOWN;

    companion object {
        // Unrecognised status names map to UNKNOWN instead of throwing
        fun safeLookup(orderStatus: String): OrderStatus =
            Try { valueOf(orderStatus) }.fold(
                { UNKNOWN },
                { it }
            )
    }
}
