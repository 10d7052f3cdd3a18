/*
 * Turns parsed menu JSON into a Menu and uses an empty list when menuGroups is absent or null.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object MenuJsonAdapter {

    @JsonClass(generateAdapter = true)
    data class MenuJson(
        val menuGroups: List<MenuGroup>?
    )

    @FromJson
    fun fromJson(json: MenuJson): Menu = Menu(json.menuGroups ?: emptyList())
}
