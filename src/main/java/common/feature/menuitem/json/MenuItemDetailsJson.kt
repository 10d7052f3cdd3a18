package common.feature.menuitem.json

import common.feature.menuitem.model.MenuItemDetails
import common.model.PriceCategory
import kotlinx.serialization.Serializable

/**
 * Serializable shape of a menu item; toModel converts it into the MenuItemDetails domain model.
 */
@Serializable
data class MenuItemDetailsJson(
    val id: String,
    val name: String,
    val description: String?,
    val centsPrice: Long,
    val tags: List<String?> = emptyList(),
    val options: List<MenuItemOptionGroupJson>? = emptyList(),
    val priceCategory: String?,
    val available: Boolean,
    val imageUrl: String?,
    val smallImageUrl: String?,
    val mediumImageUrl: String?,
    val isPrimary: Boolean,
    val removed: Boolean?,
    val nextAvailability: Long?,
    val clientItemId: String?,
) {
    fun toModel(): MenuItemDetails {
        // A null options list becomes an empty list, so the model never gets null options.
        val optionModels = options?.map { it.toModel() } ?: emptyList()
        // A missing price category is passed to PriceCategory.from as an empty string.
        val category = PriceCategory.from(priceCategory ?: "")
        // Arguments are positional and ordered differently from the fields (nextAvailability
        // follows available, mediumImageUrl precedes smallImageUrl), so reordering would silently
        // swap values. Null tag entries are dropped.
        return MenuItemDetails(
            id,
            name,
            description,
            centsPrice,
            tags.filterNotNull(),
            optionModels,
            category,
            available,
            nextAvailability,
            imageUrl,
            isPrimary,
            clientItemId,
            removed,
            mediumImageUrl,
            smallImageUrl
        )
    }
}
