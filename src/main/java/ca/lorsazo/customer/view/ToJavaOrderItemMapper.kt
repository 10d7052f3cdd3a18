/*
 * RxJava mapper that converts a model order item into the other OrderItem type through its
 * toJava() conversion.
 */
package ca.lorsazo.customer.view

import com.lorretor.lorsazo_android.model.OrderItem

import io.reactivex.functions.Function

internal object ToJavaOrderItemMapper : Function<ca.lorsazo.customer.model.OrderItem, OrderItem> {
    override fun apply(it: ca.lorsazo.customer.model.OrderItem) = it.toJava()
}
