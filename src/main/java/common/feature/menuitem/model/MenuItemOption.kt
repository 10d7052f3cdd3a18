/*
 * Immutable value for one option inside a group; its price change is an Int count of cents.
 */
package common.feature.menuitem.model

import common.model.PriceCategory

data class MenuItemOption(
    val id: String,
    val name: String,
    val description: String?,
    val centsPriceModifier: Int,
    val priceCategory: PriceCategory?,
    val clientOptionId: String?,
    val available: Boolean,
    val nextAvailability: Long?,
    val removed: Boolean?
)
