/*
 * Builds a request-parameter holder from an OrderItem and converts each of its options to
 * OrderItemOptionParams. getParameters then flattens the item and its nested options into one
 * string-keyed map.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.features.order.model.OrderItem

class OrderItemParams {

    companion object {
        private const val MAP_KEY_MENU_ITEM_ID = "menuItemId"
        private const val MAP_KEY_QUANTITY = "quantity"
        private const val MAP_KEY_SPECIAL_INSTRUCTIONS = "specialInstructions"
        private const val MAP_KEY_OPTIONS = "options"

        @JvmStatic
        fun generateOrderItemParams(orderItem: OrderItem) =
            OrderItemParams().also {
                it.menuItemId = orderItem.menuItemId
                it.quantity = orderItem.quantity
                it.specialInstructions = orderItem.specialInstructions
                // A null options list becomes an empty list. Instances built by this factory
                // therefore always have non-null options.
                it.options = orderItem.options.orEmpty()
                    .map { option -> OrderItemOptionParams.generateItemOptionParams(option) }
            }
    }

    var menuItemId: String? = null
    var quantity: Int = 0
    var specialInstructions: String? = null
    var options: List<OrderItemOptionParams>? = null

    /**
     * Options are nested as a list of maps under the options key. Because of the non-null
     * assertion, options must be set, as the factory does, before this is called.
     */
    fun getParameters(): Map<String, Any?> =
        hashMapOf(
            Pair(MAP_KEY_MENU_ITEM_ID, menuItemId),
            Pair(MAP_KEY_QUANTITY, quantity),
            Pair(MAP_KEY_SPECIAL_INSTRUCTIONS, specialInstructions),
            Pair(MAP_KEY_OPTIONS, options!!.map { it.getParameters() })
        )

}
