/*
 * Describes the delivery-image row for an order number, with an optional border flag and an
 * optional click listener, which default to false and null.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.orderreview.concrete.ui.deliveryimage.statustile.OrderDeliveryImageTileClickListener

data class DeliveryImageModel(
    val orderNumber: Int,
    val displayBorder: Boolean = false,
    val clickListener: OrderDeliveryImageTileClickListener? = null
) : OrderTrackerDetailsModels(
        viewType = OrderDetailsViewType.DELIVERY_IMAGE.viewType
)
