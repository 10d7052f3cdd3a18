/*
 * Delivery or pickup order types, each tied to a display string resource.
 */
package ca.lorsazo.customer.shim.order

import ca.lorsazo.customer.shim.R

enum class OrderType(val stringRes: Int) {
    DELIVERY(R.string.order_type_delivery),
    PICKUP(R.string.order_type_pickup);

    companion object {
        /**
         * Unmatched names default to DELIVERY, since there is no unknown value.
         */
        fun safeLookup(orderType: String): OrderType = values().firstOrNull { it.name == orderType } ?: DELIVERY
    }
}
