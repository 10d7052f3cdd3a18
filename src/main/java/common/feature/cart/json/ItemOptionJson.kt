/*
 * Serializable mirror of an ItemOption, converted field for field to the model by toModel and back
 * by the companion's from.
 */
package common.feature.cart.json

import common.model.ItemOption
import kotlinx.serialization.Serializable

@Serializable
public data class ItemOptionJson(

    var priceEach: Int,

    var optionGroup: String,

    var optionItem: String,

    var quantity: Int
) {
    public fun toModel(): ItemOption = ItemOption(
        priceEach = priceEach,
        optionGroup = optionGroup,
        optionItem = optionItem,
        quantity = quantity
    )

    companion object {

        // Inverse of toModel; being internal, it cannot be called from outside this module.
        internal fun from(model: ItemOption): ItemOptionJson = ItemOptionJson(
            priceEach = model.priceEach,
            optionGroup = model.optionGroup,
            optionItem = model.optionItem,
            quantity = model.quantity
        )
    }
}
