/*
 * Builds a new OrderTrackerServiceImpl on each call, passing only the order number, and keeps no
 * instance between calls.
 */
package ca.lorsazo.customer.features.order.data

import com.lorretor.lorsazo_android.utilities.OrderTrackerServiceImpl

internal class PusherFactoryImpl : PusherFactory {

    override fun create(orderNumber: Long): OrderTrackerServiceImpl {
        return OrderTrackerServiceImpl(orderNumber)
    }
}
