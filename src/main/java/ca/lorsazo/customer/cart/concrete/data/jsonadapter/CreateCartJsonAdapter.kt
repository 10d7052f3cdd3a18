/*
 * Turns a CreateCart domain model into the CreateCartJson wire shape that Moshi writes. Only the
 * writing direction is defined here. Two fields are renamed on the way: partnerId becomes
 * restaurantId and orderType becomes type. Each line item is converted through
 * CartItemJsonAdapter.toJson.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.CreateCart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CreateCartJsonAdapter {
    /**
     * Moshi calls this whenever a CreateCart is written. Line items are mapped one to one and keep
     * their order, so an empty list stays empty.
     */
    @ToJson
    fun toJson(model: CreateCart): CreateCartJson =
        CreateCartJson(
            customerId = model.customerId,
            restaurantId = model.partnerId,
            type = model.orderType,
            accuracy = model.accuracy,
            latitude = model.latitude,
            longitude = model.longitude,
            requestedTime = model.requestedTime,
            referralCode = model.referralCode,
            lineItems = model.lineItems.map { CartItemJsonAdapter.toJson(model = it) }
        )

    /**
     * Only type and lineItems are non-null; every other field may be null. Whether a null field
     * appears in the output or is dropped depends on the writer's serializeNulls setting.
     */
    @JsonClass(generateAdapter = true)
    data class CreateCartJson(
        @Json(name = "customerId")
        val customerId: String?,
        @Json(name = "restaurantId")
        val restaurantId: String?,
        @Json(name = "type")
        val type: String,
        @Json(name = "accuracy")
        val accuracy: String?,
        @Json(name = "latitude")
        val latitude: Double?,
        @Json(name = "longitude")
        val longitude: Double?,
        @Json(name = "requestedTime")
        val requestedTime: Long?,
        @Json(name = "lineItems")
        val lineItems: List<CartItemJsonAdapter.CartItemJson>,
        @Json(name = "referralCode")
        val referralCode: String?
    )
}
