/*
 * Lets Moshi read a MenuGroup by first parsing the looser MenuGroupJson shape and then converting
 * it.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object MenuGroupJsonAdapter {
    @JsonClass(generateAdapter = true)
    data class MenuGroupJson (
        val id: String,
        val name: String,
        val description: String?,
        val menuItems: List<MenuItem>?,
        val allowPickup: Boolean?,
        val allowDelivery: Boolean?
    )

    /**
     * A missing or null menuItems becomes an empty list, and a missing flag becomes false. A group
     * that gives neither flag therefore allows neither pickup nor delivery.
     */
    @FromJson
    fun fromJson(json: MenuGroupJson) : MenuGroup =
        MenuGroup(json.id, json.name, json.description, json.menuItems ?: listOf(), json.allowPickup ?: false, json.allowDelivery ?: false)

    @ToJson
    fun toJson(value: MenuGroup) : MenuGroupJson {
        throw NotImplementedError()
    }
}
