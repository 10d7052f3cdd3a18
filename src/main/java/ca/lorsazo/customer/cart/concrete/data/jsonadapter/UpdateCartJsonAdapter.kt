/*
 * Converts the domain UpdateCart into the UpdateCartJson wire shape, which is then serialized by
 * the adapter for that class. Moshi calls the @ToJson method whenever it writes an UpdateCart,
 * once this object is registered with it.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.UpdateCart

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object UpdateCartJsonAdapter {

    @ToJson
    fun toJson(model: UpdateCart): UpdateCartJson {
        // Arguments are positional, so their order must match the constructor. orderType lands in
        // type, and each line item is converted one by one through CartItemJsonAdapter.
        return UpdateCartJson(
            model.customerId,
            model.orderType,
            model.accuracy,
            model.latitude,
            model.longitude,
            model.requestedTime,
            model.lineItems.map { CartItemJsonAdapter.toJson(it) },
            model.referralCode
        )
    }

    /**
     * The domain orderType is sent under the JSON name "type". Only type and lineItems are
     * non-nullable.
     */
    @JsonClass(generateAdapter = true)
    data class UpdateCartJson(
        @Json(name = "customerId") val customerId: String?,
        @Json(name = "type") val type: String,
        @Json(name = "accuracy") val accuracy: String?,
        @Json(name = "latitude") val latitude: Double?,
        @Json(name = "longitude") val longitude: Double?,
        @Json(name = "requestedTime") val requestedTime: Long?,
        @Json(name = "lineItems") val lineItems: List<CartItemJsonAdapter.CartItemJson>,
        @Json(name = "referralCode") val referralCode: String?
    )
}
