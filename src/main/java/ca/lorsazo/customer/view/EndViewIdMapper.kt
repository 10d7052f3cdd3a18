/*
 * Maps an order type to the view id of its end view, one id per type.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType
import com.lorretor.lorsazo_android.R
import io.reactivex.functions.Function

object EndViewIdMapper : Function<OrderType, Int> {
    override fun apply(type: OrderType): Int {
        // With no else branch, a new OrderType case must be added here or this when fails to
        // compile.
        return when (type) {
            OrderType.DELIVERY -> R.id.end_delivery
            OrderType.PICKUP -> R.id.end_pickup
        }
    }
}
