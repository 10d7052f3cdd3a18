/*
 * Models the three outcomes of loading a delivery image: still in progress, a loaded
 * OrderDeliveryImageDto, or an error whose message may be null.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage

import ca.lorsazo.customer.orderreview.concrete.domain.model.OrderDeliveryImageDto

sealed class DeliveryImageState {
    object Loading : DeliveryImageState()

    data class Success(
        val orderDeliveryImageDto: OrderDeliveryImageDto
    ) : DeliveryImageState()

    data class Error(
        val message: String?
    ) : DeliveryImageState()
}
