/*
 * Flattens the CartParameters model into a serializable form. Customer, address and order details
 * become plain fields, and each order item is converted through OrderItemJson.from.
 */
package common.feature.cart.json

import common.feature.menuitem.network.CartParameters
import common.model.RequestedTime
import kotlinx.serialization.Serializable

@Serializable
class CartParametersJson(
    val customerId: String?,
    val type: String,
    val requestedTime: Long?,
    val accuracy: String,
    val latitude: Double,
    val longitude: Double,
    val lineItems: List<OrderItemJson>,
    val referralCode: String?,
) {
    companion object {
        /**
         * requestedTime is set only when the model's time is RequestedTime.AtTime; any other kind
         * gives null. Order type and address accuracy are sent as their toString text.
         */
        internal fun from(model: CartParameters) =
            CartParametersJson(
                customerId = model.customerInformation.id,
                type = model.orderType.toString(),
                requestedTime = (model.requestedTime as? RequestedTime.AtTime)?.time,
                accuracy = model.customerInformation.address.accuracy.toString(),
                latitude = model.customerInformation.address.coordinates.latitude,
                longitude = model.customerInformation.address.coordinates.longitude,
                lineItems = model.orderItems.map { orderItem -> OrderItemJson.from(orderItem) },
                referralCode = model.referralCode,
            )
    }
}
