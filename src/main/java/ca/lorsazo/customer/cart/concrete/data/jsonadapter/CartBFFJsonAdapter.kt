/*
 * Maps a CreateCartBFFRequest domain model onto the CreateCartBFFJson shape, which Moshi then
 * serializes. Top-level fields are copied, the request's single item goes through
 * AddCartMenuItemRequestAdapter, and tip and addressId are left at their null defaults.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.bffcart.CreateCartBFFRequest
import ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request.AddCartItemRequestAdapter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CartBFFJsonAdapter {
    /**
     * Moshi calls this when the object is registered with a Moshi builder and a
     * CreateCartBFFRequest is written. Its item is always non-null here, and the domain orderType
     * lands in the JSON key "type".
     */
    @ToJson
    fun toJson(model: CreateCartBFFRequest): CreateCartBFFJson =
        CreateCartBFFJson(
            restaurantId = model.restaurantId,
            customerId = model.customerId,
            type = model.orderType,
            accuracy = model.accuracy,
            latitude = model.latitude,
            longitude = model.longitude,
            requestedTime = model.requestedTime,
            item = AddCartMenuItemRequestAdapter.toJson(model.item),
            referralCode = model.referralCode,
        )

    /**
     * Only tip and addressId have defaults. This is why the reader tracks just those two in its
     * constructor mask.
     */
    @JsonClass(generateAdapter = true)
    data class CreateCartBFFJson(
        @Json(name = "restaurantId") val restaurantId: String,
        @Json(name = "customerId") val customerId: String?,
        @Json(name = "type") val type: String,
        @Json(name = "accuracy") val accuracy: String?,
        @Json(name = "latitude") val latitude: Double?,
        @Json(name = "longitude") val longitude: Double?,
        @Json(name = "requestedTime") val requestedTime: Long?,
        @Json(name = "item") val item: AddCartItemRequestAdapter.AddCartItemRequestJson?,
        @Json(name = "referralCode") val referralCode: String?,
        @Json(name = "tip") val tip: Int? = null,
        @Json(name = "addressId") val addressId: String? = null,
    )
}
