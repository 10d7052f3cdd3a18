/*
 * Converts Kotlin order items to the Java OrderItem model for Rx map calls by delegating to
 * toJava.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderItem
import io.reactivex.functions.Function
import com.lorretor.lorsazo_android.model.OrderItem as JavaOrderItem

internal object OrderItemJavaMapper : Function<OrderItem, JavaOrderItem> {
    override fun apply(orderItem: OrderItem): JavaOrderItem {
        return orderItem.toJava()
    }
}
