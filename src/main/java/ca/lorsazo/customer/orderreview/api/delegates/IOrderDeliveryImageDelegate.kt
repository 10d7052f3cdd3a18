/*
 * Declares a click handler that receives a delivered-order image item's arguments.
 */
package ca.lorsazo.customer.orderreview.api.delegates

import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs

interface IOrderDeliveryImageDelegate {
    fun itemDetailsClick(orderDeliveredImageArgs: OrderDeliveredImageArgs)
}
