/*
 * Converts between the domain UpdateCartMenuItem and its wire form UpdateCartMenuItemRequestJson,
 * so Moshi can use the annotated methods as a bridge while the generated adapter handles the
 * actual JSON reading and writing. Both directions copy the four fields one to one and delegate
 * each customization to UpdateCartItemCategoryRequestAdapter.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request

import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemCategory
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartMenuItem
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object UpdateCartMenuItemRequestAdapter {

    @ToJson
    fun toJson(model: UpdateCartMenuItem): UpdateCartMenuItemRequestJson {
        // A null customizations list stays null instead of becoming an empty list, so a missing
        // list and an empty one remain distinct in both directions.
        return with(model) {
            UpdateCartMenuItemRequestJson(
                id = id,
                selection = selection,
                specialInstructions = specialInstructions,
                customizations = customizations?.map { UpdateCartItemCategoryRequestAdapter.toJson(it) },
            )
        }
    }

    @FromJson
    fun fromJson(json: UpdateCartMenuItemRequestJson): UpdateCartMenuItem {
        return with(json) {
            UpdateCartMenuItem(
                id = id,
                selection = selection,
                specialInstructions = specialInstructions,
                customizations = customizations?.map {
                    // Each category is converted in list order, so the domain list keeps the JSON
                    // order.
                    UpdateCartItemCategoryRequestAdapter.fromJson(it)
                },
            )
        }
    }

    @JsonClass(generateAdapter = true)
    data class UpdateCartMenuItemRequestJson(
        @Json(name = "id")
        val id: String,
        @Json(name = "selection")
        val selection: Int,
        @Json(name = "specialInstructions")
        val specialInstructions: String?,
        @Json(name = "customizations")
        val customizations: List<UpdateCartItemCategoryRequestAdapter.UpdateCartItemCategoryRequestJson>?,
    )
}
