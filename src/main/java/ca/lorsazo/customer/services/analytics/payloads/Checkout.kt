package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.Option
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

/**
 * restaurant_id comes from the cart, so it is filled even when the restaurant is empty.
 */
class Checkout(
    restaurant: Option<RestaurantWithMenu>,
    checkoutParams: CheckoutParams,
    cart: Cart
): GtmPayload() {
    override val name = NAME

    init {
        // The rating is score divided by 10, e.g. 45 gives 4.5. basket_items sums quantities, e.g.
        // two of one item plus one other gives 3. Codes are joined with "|", e.g. "A|B". No
        // vouchers gives an empty string and a 0 amount. ETA bounds stay null without an estimate.
        setFields(
            to("restaurant_cuisines", restaurant.map { it.cuisinesAsPayload() }),
            to("restaurant_deliveryCost", restaurant.map { it.bestDeliveryCost() }),
            to("restaurant_distance", restaurant.map { it.distance?.value ?: 0.0 }),
            to("restaurant_id", cart.restaurantId),
            to("restaurant_name", restaurant.map { it.name }),
            to("restaurant_promotion", restaurant.map { it.promotions }),
            to("restaurant_rating_average", restaurant.map { it.score / 10.0 }),
            to("restaurant_status", restaurant.map { it.status }),
            to("payment_methods", restaurant.map {
                it.acceptedPaymentTypesAsPayload(checkoutParams.preparation.savedCreditCardOutage)
            }),
            to("payment_provider", checkoutParams.providers()),
            to("voucher_code", cart.vouchers.joinToString("|") { it.code }),
            to("voucher_amount", cart.vouchers.sumOf { it.savings.asDollars() }),
            to("basket_status", "checkout"),
            to("basket_eta_min", cart.foodEstimate?.minEstimatedTime),
            to("basket_eta_max", cart.foodEstimate?.maxEstimatedTime),
            to("basket_deliveryFee", cart.deliveryFee.asDollars()),
            to("basket_items", cart.lineItems.sumOf { it.quantity }),
            to("basket_id", cart.id),
            to("basket_total", cart.total.asDollars()),
            to("basket_tax", cart.taxes.sumOf { it.total.asDollars() }),
            to("basket_tips", cart.tip.asDollars())
        )
    }

    companion object {
        const val NAME = "Checkout"
    }

}
