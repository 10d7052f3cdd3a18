/*
 * Copies an ItemOption's group, item and quantity into a mutable holder and exposes them as a
 * string-keyed map. A null group or item stays in the map as a null value.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.shim.restaurant.ItemOption

class OrderItemOptionParams {

    companion object {
        private const val MAP_KEY_OPTION_GROUP = "optionGroup"
        private const val MAP_KEY_OPTION_ITEM = "optionItem"
        private const val MAP_KEY_QUANTITY = "quantity"

        fun generateItemOptionParams(itemOption: ItemOption) =
            OrderItemOptionParams().also {
                it.optionGroup = itemOption.optionGroup
                it.optionItem = itemOption.optionItem
                it.quantity = itemOption.quantity
            }
    }

    var optionGroup: String? = null
    var optionItem: String? = null
    var quantity: Int = 0

    /**
     * A new HashMap is built on every call. If quantity was never set, it appears as 0.
     */
    fun getParameters(): Map<String, Any?> =
        hashMapOf(
            Pair(MAP_KEY_OPTION_GROUP, optionGroup),
            Pair(MAP_KEY_OPTION_ITEM, optionItem),
            Pair(MAP_KEY_QUANTITY, quantity)
        )

}
