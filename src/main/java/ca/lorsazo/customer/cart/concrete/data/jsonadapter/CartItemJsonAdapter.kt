/*
 * Converts between the cart domain model CartItem and its wire form CartItemJson for Moshi, which
 * reads and writes CartItemJson itself and passes it to or from these two methods. On the way in,
 * a missing options list becomes an empty list and the priceCategory string becomes a
 * PriceCategory, with UNKNOWN as the fallback. On the way out, the enum is written by its name.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter

import ca.lorsazo.customer.cart.api.domain.model.CartItem
import ca.lorsazo.customer.cart.api.domain.model.PriceCategory
import ca.lorsazo.customer.kotlin.enumValueOfWithDefault
import ca.lorsazo.customer.shim.restaurant.ItemOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object CartItemJsonAdapter {
    @FromJson
    fun fromJson(json: CartItemJson): CartItem {
        // The priceCategory string has no fixed set of values at this level, so the conversion
        // passes UNKNOWN as the fallback; a null or absent options field is turned into an empty
        // list, so the model never sees null here.
        return CartItem(
            id = json.id,
            menuItemId = json.menuItemId,
            quantity = json.quantity,
            specialInstructions = json.specialInstructions,
            options = json.options ?: listOf(),
            name = json.name,
            subtotal = json.subtotal,
            priceEach = json.priceEach,
            total = json.total,
            totalDiscounts = json.totalDiscounts,
            priceCategory = enumValueOfWithDefault(PriceCategory::class.java, json.priceCategory, PriceCategory.UNKNOWN)
        )
    }

    @ToJson
    fun toJson(model: CartItem): CartItemJson {
        // Because priceCategory is written by its enum name, a string that was read in as UNKNOWN
        // is written back as "UNKNOWN", so the original string does not survive a round trip.
        return CartItemJson(
            id = model.id,
            menuItemId = model.menuItemId,
            quantity = model.quantity,
            specialInstructions = model.specialInstructions,
            options = model.options,
            name = model.name,
            subtotal = model.subtotal,
            priceEach = model.priceEach,
            total = model.total,
            totalDiscounts = model.totalDiscounts,
            priceCategory = model.priceCategory.name
        )
    }

    /**
     * Only id, specialInstructions and options are nullable; the companion adapter rejects the
     * other eight fields when they are null or missing.
     */
    @JsonClass(generateAdapter = true)
    data class CartItemJson(
        @Json(name = "id") val id: String?,
        @Json(name = "menuItemId") val menuItemId: String,
        @Json(name = "name") val name: String,
        @Json(name = "quantity") val quantity: Int,
        @Json(name = "specialInstructions") val specialInstructions: String?,
        @Json(name = "options") val options: List<ItemOption>?,
        @Json(name = "subtotal") val subtotal: Long,
        @Json(name = "totalDiscounts") val totalDiscounts: Long,
        @Json(name = "priceEach") val priceEach: Long,
        @Json(name = "total") val total: Long,
        @Json(name = "priceCategory") val priceCategory: String
    )
}
