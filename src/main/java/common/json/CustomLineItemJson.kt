/*
 * Serializable JSON shape of a custom line item, which toModel maps onto the domain model.
 */
package common.json

import common.model.CustomLineItem
import common.model.PriceCategory
import kotlinx.serialization.Serializable

@Serializable
data class CustomLineItemJson(
    val id: String,
    val name: String,
    val price: Int,
    val priceCategory: String
) {

    fun toModel(): CustomLineItem {
        // The category text is converted through PriceCategory.from.
        return CustomLineItem(id, name, price, PriceCategory.from(priceCategory))
    }
}
