/*
 * Moshi maps JSON to Menu in two steps: the generated adapter reads the nullable MenuJson shape,
 * then fromJson converts it, and toJson runs the reverse path.
 */
package ca.lorsazo.customer.features.restaurantdetails.model

import ca.lorsazo.customer.features.restaurantoffers.model.PopularItems
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

internal object MenuJsonAdapter {

    @FromJson
    fun fromJson(
        json: MenuJson
    ): Menu {
        // A null or absent menuGroups becomes an empty list, while popularItems stays null.
        return Menu(
            menuGroups = json.menuGroups.orEmpty(),
            popularItems = json.popularItems,
        )
    }

    @ToJson
    fun toJson(
        value: Menu
    ): MenuJson {
        return MenuJson(
            menuGroups = value.menuGroups,
            popularItems = value.popularItems,
        )
    }

    @JsonClass(generateAdapter = true)
    data class MenuJson(
        val menuGroups: List<MenuGroup>?,
        val popularItems: PopularItems?,
    )

}
