package ca.lorsazo.customer.concrete.menuItem.delegate

/** Define Analytics specific events */
interface IMenuItemAnalyticsDelegate {
    /** Called when the cart is updated */
    fun onCartUpdated()

    /** Called when user clicks add item to cart. */
    fun onAddToCartClicked(restaurantId: String)
}
