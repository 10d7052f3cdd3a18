/*
 * Holds one option group as decoded by kotlinx.serialization and turns it into a
 * MenuItemOptionGroup, mapping each nested option through its own toModel.
 */
package common.feature.menuitem.json

import common.feature.menuitem.model.MenuItemOptionGroup
import kotlinx.serialization.Serializable

/**
 * Every field except options has no default, so each must appear in the input; options may be
 * absent, or explicitly null.
 */
@Serializable
data class MenuItemOptionGroupJson(val name: String,
                                   val description: String?,
                                   val minimum: Int,
                                   val maximum: Int,
                                   val maximumEach: Int,
                                   val isClientItem: Boolean?,
                                   val linkedGroupId: String?,
                                   val options: List<MenuItemOptionJson>? = emptyList(),
                                   val selected: Boolean,
                                   val clientOptionGroupId: String?) {

    /**
     * Name fills both of the first two arguments. A null options list becomes an empty list.
     */
    fun toModel(): MenuItemOptionGroup = MenuItemOptionGroup(name, name, description,
            minimum, maximum, maximumEach, isClientItem, linkedGroupId,
            options?.map { it.toModel() } ?: emptyList(), selected, clientOptionGroupId)
}
