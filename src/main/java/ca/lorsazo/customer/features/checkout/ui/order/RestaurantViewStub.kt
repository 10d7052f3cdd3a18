/*
 * A restaurant name row in the checkout detail list, with the RESTAURANT ordinal as its view type.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import ca.lorsazo.customer.features.checkout.model.ViewType

data class RestaurantViewStub(val restaurantName: String) : CheckoutOrderDetailListItem() {
    override fun viewType(): Int = ViewType.RESTAURANT.ordinal
}
