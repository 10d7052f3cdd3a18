/*
 * Maps the domain UpdateCartItemRequest to and from UpdateCartItemRequestJson by copying the
 * scalar fields and passing each customization category to UpdateCartItemCategoryRequestAdapter.
 * That adapter in turn passes each option to UpdateCartMenuItemRequestAdapter, forming a
 * three-level chain from item to category to menu item. A null customizations list stays null in
 * both directions.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request

import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemCategory
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemRequest
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object UpdateCartItemRequestAdapter {

    /**
     * menuItemId, lineItemId and selection are required on the wire; specialInstructions and
     * customizations may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class UpdateCartItemRequestJson(
        @Json(name = "menuItemId") val menuItemId: String,
        @Json(name = "lineItemId") val lineItemId: String,
        @Json(name = "selection") val selection: Int,
        @Json(name = "specialInstructions") val specialInstructions: String?,
        @Json(name = "customizations")
        val customizations: List<UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson>?
    )

    @FromJson
    fun fromJson(json: UpdateCartItemRequestJson): UpdateCartItemRequest {
        return UpdateCartItemRequest(
            menuItemId = json.menuItemId,
            lineItemId = json.lineItemId,
            selection = json.selection,
            specialInstructions = json.specialInstructions,
            customizations = json.customizations?.map {
                UpdateCartItemCategoryRequestAdapter.fromJson(it)
            },
        )
    }

    @ToJson
    fun toJson(value: UpdateCartItemRequest): UpdateCartItemRequestJson {
        return UpdateCartItemRequestJson(
            menuItemId = value.menuItemId,
            lineItemId = value.lineItemId,
            selection = value.selection,
            specialInstructions = value.specialInstructions,
            customizations = value.customizations?.map { category: UpdateCartItemCategory ->
                UpdateCartItemCategoryRequestAdapter.toJson(category)
            }
        )
    }
}
