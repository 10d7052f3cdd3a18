/*
 * Carries a serializable menu item option record and copies it field for field into the
 * MenuItemOption model.
 */
package common.feature.menuitem.json

import common.feature.menuitem.model.MenuItemOption
import common.model.PriceCategory
import kotlinx.serialization.Serializable

@Serializable
data class MenuItemOptionJson(
    val id: String,
    val name: String,
    val description: String?,
    val centsPriceModifier: Int,
    val priceCategory: PriceCategory?,
    val clientOptionId: String?,
    val available: Boolean,
    val nextAvailability: Long?,
    val removed: Boolean?
) {
    /**
     * Does no validation or defaulting, so nullable values such as description, priceCategory,
     * nextAvailability and removed reach the model unchanged, including when they are null.
     */
    fun toModel() = MenuItemOption(
        id = id,
        name = name,
        description = description,
        centsPriceModifier = centsPriceModifier,
        priceCategory = priceCategory,
        clientOptionId = clientOptionId,
        available = available,
        nextAvailability = nextAvailability,
        removed = removed
    )
}
