/*
 * Serializable JSON shape of a menu item, copied field for field into MenuItem by toModel.
 */
package common.json

import common.model.MenuItem
import kotlinx.serialization.Serializable

@Serializable
data class MenuItemJson(
    val id: String,
    val name: String
) {
    fun toModel() = MenuItem(
        id = id,
        name = name
    )
}
