/*
 * Holds a cart validation request: coordinates, order type and an optional requested time.
 */
package ca.lorsazo.customer.model.out

import ca.lorsazo.customer.model.OrderType

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCart constructor(
    val latitude: Double,
    val longitude: Double,
    val orderType: OrderType,
    val requestedTime: Long?
)
