package ca.lorsazo.customer.features.order.model

import types.Either

enum class OrderStatus {
    PENDING,
    ACCEPTED,
    CANCELLED,
    REJECTED,
    COMPLETED,
    AWAITING_PAYMENT,
    UNKNOWN;

    companion object {
        /**
         * Any string that is not an exact, case-sensitive constant name maps to UNKNOWN.
         */
        fun safeLookup(orderStatus: String): OrderStatus =
            Either.catch { valueOf(orderStatus) }.fold({ UNKNOWN }, { it })
    }
}
