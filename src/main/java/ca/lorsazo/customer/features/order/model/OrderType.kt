package ca.lorsazo.customer.features.order.model

import types.Either

enum class OrderType {
    DELIVERY, PICKUP;

    companion object {
        /**
         * Unknown or differently cased names fall back to DELIVERY instead of throwing.
         */
        fun safeLookup(orderType: String): OrderType =
            Either.catch { valueOf(orderType) }.fold({ DELIVERY }, { it })
    }
}
