package ca.lorsazo.customer.features.cart.model

import ca.lorsazo.customer.shim.order.OrderType
import com.squareup.moshi.JsonClass

/**
 * No parameter has a default, so its adapter builds it directly, without a mask.
 */
@JsonClass(generateAdapter = true)
data class ValidateCart(
    val latitude: Double,
    val longitude: Double,
    val orderType: OrderType,
    val requestedTime: Long?
)
