/*
 * Converts between the JSON form of an editable menu item and the domain CartMenuItemOptions by
 * copying each field one to one. When reading, Moshi first parses the JSON into
 * MenuEditItemResponse with that class's own adapter, then passes the result to fromJson. When
 * writing, toJson builds a MenuEditItemResponse, and that same adapter serializes it. Only
 * allowsSpecialInstructions changes along the way: a null domain value is replaced by the constant
 * below when writing.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem

import ca.lorsazo.customer.cart.api.domain.model.menuitem.Banner
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemGroup
import ca.lorsazo.customer.cart.api.domain.model.menuitem.CartMenuItemOptions
import ca.lorsazo.customer.cart.api.domain.model.menuitem.Image

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

/**
 * Used only when writing, in place of a null allowsSpecialInstructions. Reading never applies it.
 */
const val DEFAULT_ALLOW_SPECIAL_INSTRUCTIONS = true

object MenuEditItemAdapter {
    /**
     * If a key is missing from the JSON, the field falls back to the default declared here; for
     * example, an absent max reads as 1. banner, description and allowsSpecialInstructions have no
     * default, so they stay null when their keys are absent.
     */
    @JsonClass(generateAdapter = true)
    data class MenuEditItemResponse(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "price")
        val price: Int,
        @Json(name = "description")
        val description: String?,
        @Json(name = "max")
        val max: Int = 1,
        @Json(name = "disabled")
        val disabled: Boolean = false,
        @Json(name = "selection")
        val selection: Int? = null,
        @Json(name = "specialInstructions")
        val specialInstructions: String? = null,
        @Json(name = "defaultSelection")
        val defaultSelection: Int = 0,
        @Json(name = "imageUrl")
        val imageUrl: Image = Image("", "", ""),
        @Json(name = "banner")
        val banner: Banner?,
        @Json(name = "customizations")
        val customizations: List<CartMenuItemGroup>,
        @Json(name = "allowsSpecialInstructions")
        val allowsSpecialInstructions: Boolean?,
    )

    @FromJson
    fun fromJson(json: MenuEditItemResponse): CartMenuItemOptions {
        return CartMenuItemOptions(
            id = json.id,
            name = json.name,
            price = json.price,
            description = json.description,
            max = json.max,
            disabled = json.disabled,
            selection = json.selection,
            specialInstructions = json.specialInstructions,
            defaultSelection = json.defaultSelection,
            imageUrl = json.imageUrl,
            banner = json.banner,
            customizations = json.customizations,
            allowsSpecialInstructions = json.allowsSpecialInstructions,
        )
    }

    /**
     * A null allowsSpecialInstructions is written as true. So an object read with null there is
     * written back with true.
     */
    @ToJson
    fun toJson(value: CartMenuItemOptions): MenuEditItemResponse {
        return with(value) {
            MenuEditItemResponse(
                id = id,
                name = name,
                price = price,
                description = description,
                max = max,
                disabled = disabled,
                selection = selection,
                specialInstructions = specialInstructions,
                defaultSelection = defaultSelection,
                imageUrl = imageUrl,
                banner = banner,
                customizations = customizations,
                allowsSpecialInstructions = allowsSpecialInstructions ?: DEFAULT_ALLOW_SPECIAL_INSTRUCTIONS,
            )
        }
    }

}
