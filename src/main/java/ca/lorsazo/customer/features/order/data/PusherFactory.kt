/*
 * Contract for building an order tracker service for one order number.
 */
package ca.lorsazo.customer.features.order.data

import com.lorretor.lorsazo_android.utilities.OrderTrackerServiceImpl

interface PusherFactory {

    fun create(orderNumber: Long): OrderTrackerServiceImpl
}
