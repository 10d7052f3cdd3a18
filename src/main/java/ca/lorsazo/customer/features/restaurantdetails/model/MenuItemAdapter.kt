/*
 * Turns the JSON shape MenuItemJson into a MenuItem for Moshi: Moshi first reads MenuItemJson with
 * its own adapter, then fromJson copies each field across unchanged.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object MenuItemAdapter {
    @FromJson
    fun fromJson(json: MenuItemJson): MenuItem {
        return MenuItem(
            id = json.id,
            name = json.name,
            description = json.description,
            centsPrice = json.centsPrice,
            available = json.available,
            options = json.options,
            imageUrl = json.imageUrl,
            mediumImageUrl = json.mediumImageUrl,
            isPrimary = json.isPrimary,
        )
    }

    @ToJson
    fun toJson(value: MenuItem): MenuItemJson {
        throw NotImplementedError()
    }

    /**
     * Mirrors MenuItem field for field; only options has a default, so an object without "options"
     * yields an empty list, while absent nullable strings become null.
     */
    @JsonClass(generateAdapter = true)
    data class MenuItemJson(
        val id: String,
        val name: String,
        val description: String?,
        val centsPrice: Long,
        val available: Boolean,
        val options: List<MenuItemOption> = emptyList(),
        val imageUrl: String?,
        val mediumImageUrl: String?,
        val isPrimary: Boolean,
    )
}
