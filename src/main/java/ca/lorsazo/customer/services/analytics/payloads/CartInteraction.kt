/*
 * Analytics payload for one cart add, remove or update, built wholly in the constructor. Init
 * first derives the item's menu category, then sends the cart, item, action and status fields to
 * setFields. Cart-based fields are Options that stay empty when no cart is given.
 */
package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.Option
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

data class CartInteraction(
    private val cart: Option<Cart>,
    private val restaurantWithMenu: Option<RestaurantWithMenu>,
    private val orderItem: OrderItem,
    private val status: ActionStatus,
    private val action: CartAction
): GtmPayload() {
    override val name = NAME

    /**
     * Takes the first menu group whose items include menuItemId. For example, groups Mains [5, 7]
     * and Drinks [9] with id 7 give Mains, while no match or no restaurant leaves the category
     * empty.
     */
    init {
        // Name of the menu group that contains the ordered item
        val category = restaurantWithMenu.flatMap { res ->
            Option.fromNullable(
                res.menu
                    .menuGroups
                    .firstOrNull { group -> group.menuItems.map { it.id }.contains(orderItem.menuItemId) }
            )
                .map { it.name }
        }

        // A missing foodEstimate reports both ETAs as 0, and basket_items counts line entries, not
        // quantities.
        setFields(
            "basket_action".to(action.id),
            "basket_response".to(status.id),
            "basket_id".to(cart.map { it.id }),
            "basket_total".to(cart.map { it.subtotal.asDollars() }),
            "basket_deliveryCost".to(cart.map { it.deliveryFee.asDollars() }),
            "basket_eta_min".to(cart.map { it.foodEstimate?.minEstimatedTime ?: 0 }),
            "basket_eta_max".to(cart.map { it.foodEstimate?.maxEstimatedTime ?: 0 }),
            "basket_items".to(cart.map { it.lineItems.size }),
            "menuItem_name".to(orderItem.name),
            "menuItem_category".to(category),
            "menuItem_id".to(orderItem.menuItemId),
            "menuItem_options".to(orderItem.options?.size),
            "menuItem_quantity".to(orderItem.quantity),
            "menuItem_price".to(orderItem.getPrice().asDollars())
        )
    }

    /**
     * Prefers priceEach and falls back to subtotal only when priceEach is zero.
     */
    private fun OrderItem.getPrice(): Long =
        if (priceEach != 0L) priceEach else subtotal

    companion object {
        const val NAME = "CartInteraction"
    }
}
