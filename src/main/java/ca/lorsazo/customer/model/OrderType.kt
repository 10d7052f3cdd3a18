/*
 * Maps a name string to an OrderType, falling back to DELIVERY on any unmatched name.
 */
package ca.lorsazo.customer.model

import arrow.core.Try
import arrow.core.identity

enum class OrderType {
    DELIVERY,
    PICKUP;

    companion object {
        fun safeLookup(orderType: String): OrderType = Try { OrderType.valueOf(orderType) }.fold({ OrderType.DELIVERY }, ::identity)
    }
}
