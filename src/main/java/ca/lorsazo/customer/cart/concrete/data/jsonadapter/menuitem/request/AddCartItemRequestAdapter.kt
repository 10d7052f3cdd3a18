/*
 * Converts cart item requests to and from their JSON shapes. toJson turns an AddCartItem into
 * AddCartItemRequestJson, while fromJson builds an UpdateCartItemRequest from
 * UpdateCartItemRequestAdapter's JSON type, so the two directions use different models.
 * Customization lists are mapped one element at a time through
 * UpdateCartItemCategoryRequestAdapter, and a null list stays null rather than becoming empty.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request

import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.AddCartItem
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AddCartItemRequestAdapter {
    @FromJson
    fun fromJson(json: UpdateCartItemRequestAdapter.UpdateCartItemRequestJson): UpdateCartItemRequest {
        return UpdateCartItemRequest(
            menuItemId = json.menuItemId,
            lineItemId = json.lineItemId,
            selection = json.selection,
            specialInstructions = json.specialInstructions,
            customizations = json.customizations?.map { UpdateCartItemCategoryRequestAdapter.fromJson(it) }
        )
    }

    @ToJson
    fun toJson(value: AddCartItem): AddCartItemRequestJson {
        return AddCartItemRequestJson(
            id = value.id,
            selection = value.selection,
            specialInstructions = value.specialInstructions,
            customizations = value.customizations?.map { UpdateCartItemCategoryRequestAdapter.toJson(it) }
        )
    }

    /**
     * These are the keys of the outgoing add request; id and selection are required, while
     * specialInstructions and customizations may be null.
     */
    @JsonClass(generateAdapter = true)
    data class AddCartItemRequestJson(
        @Json(name = "id")
        val id: String,
        @Json(name = "selection")
        val selection: Int,
        @Json(name = "specialInstructions")
        val specialInstructions: String?,
        @Json(name = "customizations")
        val customizations: List<UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson>?
    )
}
