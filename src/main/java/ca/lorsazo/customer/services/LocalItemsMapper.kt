/*
 * Converts each platform OrderItem to the app's order OrderItem through toKt, keeping list order
 * and size; an empty list gives an empty list.
 */
package ca.lorsazo.customer.services

import com.lorretor.lorsazo_android.model.OrderItem
import io.reactivex.functions.Function

internal object LocalItemsMapper : Function<List<OrderItem>, List<ca.lorsazo.customer.features.order.model.OrderItem>> {
    override fun apply(items: List<OrderItem>): List<ca.lorsazo.customer.features.order.model.OrderItem> {
        return items.map { it.toKt() }
    }
}
