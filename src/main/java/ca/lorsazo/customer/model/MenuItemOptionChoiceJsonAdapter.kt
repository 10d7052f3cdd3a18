/*
 * Turns a decoded option-choice record into the domain MenuItemOptionChoice. The nested class
 * holds the raw shape Moshi reads, and fromJson copies it field by field, changing only
 * description into an arrow Option that is empty when null.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MenuItemOptionChoiceJsonAdapter {

    @FromJson
    fun fromJson(json: MenuItemOptionChoiceJson): MenuItemOptionChoice =
        MenuItemOptionChoice(
            name = json.name,
            description = json.description.toOption(),
            centsPriceModifier = json.centsPriceModifier,
            available = json.available
        )

    @JsonClass(generateAdapter = true)
    data class MenuItemOptionChoiceJson(
        val name: String,
        val description: String?,
        val centsPriceModifier: Int,
        val available: Boolean
    )
}
