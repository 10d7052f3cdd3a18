/*
 * Turns the loosely typed JSON form into MenuGroup and fills in defaults for fields the JSON may
 * leave out or set to null.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MenuGroupJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class MenuGroupJson(
        val id: String,
        val name: String,
        val description: String?,
        val menuItems: List<MenuItem>?,
        val allowPickup: Boolean?,
        val allowDelivery: Boolean?
    )

    @FromJson
    fun fromJson(json: MenuGroupJson): MenuGroup {
        /**
         * For example, {"id":"a","name":"b"} yields description None, no menu items, and false for
         * both pickup and delivery.
         */
        return MenuGroup(
            id = json.id,
            name = json.name,
            description = json.description.toOption(),
            menuItems = json.menuItems ?: emptyList(),
            allowPickup = json.allowPickup ?: false,
            allowDelivery = json.allowDelivery ?: false
        )
    }

}
