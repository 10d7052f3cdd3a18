/*
 * Holds a delivery-image result; because all three fields are non-null, decoding fails when any of
 * them is missing or null.
 */
package ca.lorsazo.customer.orderreview.concrete.data.model.deliveryimage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryImageResponse(
    @Json(name = "orderNumber")
    val orderNumber: Int,
    @Json(name = "timeTaken")
    val timeTaken: Long,
    @Json(name = "imageUrl")
    val imageUrl: String
)
