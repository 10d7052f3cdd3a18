/*
 * Converts an order item to the Java model type through toJava, as a reusable function object for
 * mapping.
 */
package ca.lorsazo.customer.features.cart.ui.cart

import ca.lorsazo.customer.model.OrderItem

import com.lorretor.lorsazo_android.model.OrderItem as JavaOrderItem

internal object ToJavaOrderItem : (OrderItem) -> JavaOrderItem {
    override fun invoke(orderItem: OrderItem) = orderItem.toJava()
}
