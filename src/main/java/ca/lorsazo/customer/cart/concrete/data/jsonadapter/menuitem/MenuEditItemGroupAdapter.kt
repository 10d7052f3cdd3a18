/*
 * Maps between the cart model CartMenuItemGroup and the wire type CustomizationApiResponse, so
 * Moshi can read and write groups through the wire type's JSON names. Each field is copied as is
 * in both directions, and max is the only field that may be null.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemGroup
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object MenuEditItemGroupAdapter {
    @FromJson
    fun fromJson(json: CustomizationApiResponse): CartMenuItemGroup {
        return CartMenuItemGroup(
            id = json.id,
            name = json.name,
            min = json.min,
            max = json.max,
            options = json.options
        )
    }

    @ToJson
    fun toJson(value: CartMenuItemGroup): CustomizationApiResponse {
        return CustomizationApiResponse(
            id = value.id,
            name = value.name,
            min = value.min,
            max = value.max,
            options = value.options
        )
    }

    /**
     * The field names and JSON names here fix the keys that
     * MenuEditItemGroupAdapter_CustomizationApiResponseJsonAdapter reads and writes.
     */
    @JsonClass(generateAdapter = true)
    internal data class CustomizationApiResponse(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "min") val min: Int,
        @Json(name = "max") val max: Int?,
        @Json(name = "options") val options: List<CartMenuItemOptions>
    )
}
