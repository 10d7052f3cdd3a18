/*
 * Checkout order list row that carries a restaurant name and reports the RESTAURANT view type.
 */
package ca.lorsazo.customer.ui.adapters

data class RestaurantViewStub(
    val restaurantName: String
) : CheckoutOrderDetailListItem() {
    override fun viewType(): Int {
        return ViewType.RESTAURANT.ordinal
    }
}
