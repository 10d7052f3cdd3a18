/*
 * Holds the error and message fields of a delivery-image error body; either may be absent or null.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryImageErrorResponse(
    @Json(name = "error")
    val error: String?,
    @Json(name = "message")
    val message: String?
)
