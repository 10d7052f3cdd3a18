/*
 * Carries an order item in a shape kotlinx.serialization can encode and converts it to and from
 * the OrderItem model. from copies each model field in, and toModel copies them back out. Options
 * are converted one element at a time through ItemOptionJson in both directions. priceCategory is
 * stored as text, written with toString and read back with PriceCategory.from.
 */
package common.feature.cart.json

import common.model.OrderItem
import common.model.PriceCategory
import kotlinx.serialization.Serializable

@Serializable
data class OrderItemJson(
    var menuItemId: String,
    var quantity: Int,
    var specialInstructions: String,
    var id: String,
    var name: String,
    var subtotal: Long,
    var totalDiscounts: Long,
    var options: List<ItemOptionJson>?,
    var priceEach: Long,
    var total: Long,
    val priceCategory: String
){

    companion object {
        /**
         * A null options list stays null rather than becoming empty, and an empty list maps to an
         * empty list.
         */
        internal fun from(model: OrderItem): OrderItemJson =
             OrderItemJson(
                menuItemId = model.menuItemId,
                quantity = model.quantity,
                specialInstructions = model.specialInstructions,
                id = model.id,
                name = model.name,
                subtotal = model.subtotal,
                totalDiscounts = model.totalDiscounts ,
                options = model.options?.map { ItemOptionJson.from(it) },
                priceEach = model.priceEach,
                total = model.total,
                priceCategory = model.priceCategory.toString()
            )

    }

    /**
     * priceCategory only survives a round trip if PriceCategory.from accepts the text that
     * toString produced in from.
     */
    fun toModel(): OrderItem {
        return OrderItem(
            menuItemId = menuItemId,
            id = id,
            name = name,
            quantity = quantity,
            subtotal = subtotal,
            totalDiscounts = totalDiscounts,
            options = options?.map { it.toModel() },
            specialInstructions = specialInstructions,
            priceEach = priceEach,
            total = total,
            priceCategory = PriceCategory.from(priceCategory)
        )
    }
}
