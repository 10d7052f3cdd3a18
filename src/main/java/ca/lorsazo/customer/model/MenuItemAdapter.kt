/*
 * Turns the decoded JSON form of a menu item into the MenuItem model. Moshi first parses into
 * MenuItemJson with its generated adapter and then calls fromJson, which wraps each nullable
 * string in an Option so that null becomes None.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MenuItemAdapter {

    @FromJson
    fun fromJson(json: MenuItemJson): MenuItem =
        MenuItem(
            json.id,
            json.name,
            json.description.toOption(),
            json.centsPrice,
            json.available,
            json.options,
            json.imageUrl.toOption(),
            json.mediumImageUrl.toOption(),
            json.isPrimary
        )


    /**
     * When a JSON object has no options key, the generated adapter falls back to the empty-list
     * default.
     */
    @JsonClass(generateAdapter = true)
    data class MenuItemJson(
        val id: String,
        val name: String,
        val description: String?,
        val centsPrice: Long,
        val available: Boolean,
        val options: List<MenuItemOption> = listOf(),
        val imageUrl: String?,
        val mediumImageUrl: String?,
        val isPrimary: Boolean
    )

}
