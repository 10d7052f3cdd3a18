/*
 * Callback contract letting a host react when the delivery image tile is tapped.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile

import ca.lorsazo.customer.orderreview.api.data.model.deliveryimage.OrderDeliveredImageArgs

interface OrderDeliveryImageTileClickListener {
    fun onDeliveryImageClick(orderDeliveredImageArgs: OrderDeliveredImageArgs)
}
