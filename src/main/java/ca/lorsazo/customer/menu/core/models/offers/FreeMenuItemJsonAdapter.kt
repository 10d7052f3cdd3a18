/*
 * Moshi's @FromJson/@ToJson pair maps between FreeMenuItemJson, which mirrors the JSON, and the
 * FreeMenuItem model field for field, so the model needs no JSON annotations. This object only
 * takes effect once it is added to a Moshi builder.
 */
package ca.lorsazo.customer.menu.core.models.offers

import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object FreeMenuItemJsonAdapter {
    @FromJson
    fun fromJson(json: FreeMenuItemJson): FreeMenuItem = with(json) {
        FreeMenuItem(
            id = id,
            name = name,
            subtotal = subtotal,
            imageUrl = imageUrl,
        )
    }

    @ToJson
    fun toJson(model: FreeMenuItem): FreeMenuItemJson = with(model) {
        FreeMenuItemJson(
            id = id,
            name = name,
            subtotal = subtotal,
            imageUrl = imageUrl
        )
    }

    /**
     * Each property name matches its JSON key exactly; only imageUrl may be null.
     */
    @JsonClass(generateAdapter = true)
    data class FreeMenuItemJson(
        @Json(name = "id") val id: String,
        @Json(name = "name") val name: String,
        @Json(name = "subtotal") val subtotal: Long,
        @Json(name = "imageUrl") val imageUrl: String?,
    )
}
