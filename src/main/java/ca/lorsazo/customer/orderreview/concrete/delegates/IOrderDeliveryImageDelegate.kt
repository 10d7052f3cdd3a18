/*
 * Declares a single callback that receives OrderDeliveredImageArgs when item details are clicked.
 */
package ca.lorsazo.customer.orderreview.concrete.delegates

import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs

interface IOrderDeliveryImageDelegate {

    fun itemDetailsClick(orderDeliveredImageArgs: OrderDeliveredImageArgs)
}
