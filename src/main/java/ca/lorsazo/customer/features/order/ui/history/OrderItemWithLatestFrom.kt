/*
 * Combiner that ignores its first value, which must be Unit, and returns its second value, a
 * display order item, as the result.
 */
package ca.lorsazo.customer.features.order.ui.history

import io.reactivex.functions.BiFunction

internal class OrderItemWithLatestFrom<T1: Any, T2: Any, R: Any> : BiFunction<T1, T2, R> {

    override fun apply(t1: T1, t2: T2): R {
        val displayOrderItem = t2 as DisplayOrderHistoryItem.DisplayOrderItem
        val unit = t1 as Unit
        return displayOrderItem as R
    }
}
