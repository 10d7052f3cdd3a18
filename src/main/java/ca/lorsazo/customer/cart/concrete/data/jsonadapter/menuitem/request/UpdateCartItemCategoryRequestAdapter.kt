/*
 * Converts between the domain UpdateCartItemCategory and its JSON-shaped
 * UpdateCartItemCategoryRequestJson, passing each nested option through
 * UpdateCartMenuItemRequestAdapter in both directions. fromJson and toJson mirror each other: the
 * id is copied unchanged, and a null options list stays null rather than becoming empty, so null
 * and empty lists survive a round trip.
 */
package ca.lorsazo.customer.cart.concrete.data.jsonadapter.menuitem.request

import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartItemCategory
import ca.lorsazo.customer.cart.api.domain.model.menuitem.request.UpdateCartMenuItem
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object UpdateCartItemCategoryRequestAdapter {

    /**
     * The id must be present and non-null on the wire, while options may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class UpdateCartItemCategoryRequestJson(
        @Json(name = "id") val id: String,
        @Json(name = "options") val options: List<UpdateCartMenuItemRequestAdapter.UpdateCartMenuItemRequestJson>?,
    )

    @FromJson
    fun fromJson(json: UpdateCartItemCategoryRequestJson): UpdateCartItemCategory {
        return UpdateCartItemCategory(
            id = json.id,
            options = json.options?.map {
                UpdateCartMenuItemRequestAdapter.fromJson(it)
            },
        )
    }

    @ToJson
    fun toJson(updateCartItemCategory: UpdateCartItemCategory): UpdateCartItemCategoryRequestJson {
        return UpdateCartItemCategoryRequestJson(
            id = updateCartItemCategory.id,
            options = updateCartItemCategory.options?.map { item: UpdateCartMenuItem ->
                UpdateCartMenuItemRequestAdapter.toJson(item)
            }
        )
    }
}
