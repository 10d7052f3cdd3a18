/*
 * Immutable value for one menu item, holding its price in cents, tags, image URLs, availability
 * flags and a list of option groups, each with its own options.
 */
package common.feature.menuitem.model

import common.model.PriceCategory

data class MenuItemDetails(
    val id: String,
    val name: String,
    val description: String?,
    val centsPrice: Long,
    val tags: List<String>,
    val options: List<MenuItemOptionGroup>,
    val priceCategory: PriceCategory?,
    val available: Boolean,
    val nextAvailability: Long?,
    val imageUrl: String?,
    val isPrimary: Boolean,
    val clientItemId: String?,
    val removed: Boolean?,
    val mediumImageUrl: String?,
    val smallImageUrl: String?
)
