/*
 * Maps DELIVERY to R.id.end_delivery and PICKUP to R.id.end_pickup; the when has no else, so a new
 * OrderType value stops compilation.
 */
package ca.lorsazo.customer.features.home.ui.header

import ca.lorsazo.customer.shim.order.OrderType
import com.lorretor.lorsazo_android.R

object OrderTypeToEndId : (OrderType) -> Int {
    override fun invoke(type: OrderType): Int = when (type) {
        OrderType.DELIVERY -> R.id.end_delivery
        OrderType.PICKUP -> R.id.end_pickup
    }
}
