/*
 * safeLookup maps exact names like "PICKUP" to their constant; anything else, including "pickup",
 * falls back to DELIVERY.
 */
package ca.lorsazo.customer.features.order.model

import arrow.core.Either
import common.extensions.catch

enum class OrderType {
    DELIVERY, PICKUP;

    companion object {
        fun safeLookup(orderType: String): OrderType =
            Either.catch { valueOf(orderType) }.fold({ DELIVERY }, { it })
    }
}
