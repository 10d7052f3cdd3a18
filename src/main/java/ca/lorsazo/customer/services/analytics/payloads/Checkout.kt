/*
 * Analytics payload for reaching checkout, assembled in the constructor from the cart, the
 * checkout parameters and an optional restaurant. Restaurant-derived fields are Options left empty
 * when no restaurant is given. Cart fields are always filled, and restaurant_id comes from the
 * cart, so it is present even without a restaurant.
 */
package ca.lorsazo.customer.services.analytics.payloads

import arrow.core.Option
import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu

class Checkout(
    restaurant: Option<RestaurantWithMenu>,
    checkoutParams: CheckoutParams,
    cart: Cart
): GtmPayload() {
    override val name = NAME

    init {
        // restaurant_rating_average divides score by 10.0, so 45 becomes 4.5. basket_items sums
        // line quantities, so lines of 3 and 1 give 4, unlike the line count CartInteraction
        // sends. The ETA fields stay null without a foodEstimate instead of defaulting to 0.
        setFields(
            "restaurant_cuisines".to(restaurant.map { it.cuisinesAsPayload() }),
            "restaurant_deliveryCost".to(restaurant.map { it.bestDeliveryCost() }),
            "restaurant_distance".to(restaurant.map { it.distance?.value ?: 0.0 }),
            "restaurant_id".to(cart.restaurantId),
            "restaurant_name".to(restaurant.map { it.name }),
            "restaurant_promotion".to(restaurant.map { it.getPromotions() }),
            "restaurant_rating_average".to(restaurant.map { it.score / 10.0 }),
            "restaurant_status".to(restaurant.map { it.getStatus() }),
            "payment_methods".to(restaurant.map {
                // The saved-card outage flag from the checkout preparation is passed into the
                // payment-type conversion.
                it.acceptedPaymentTypesAsPayload(checkoutParams.preparation.savedCreditCardOutage)
            }),
            "payment_provider".to(checkoutParams.providers()),
            "voucher_code".to(cart.vouchers.joinToString("|") { it.code }),
            "voucher_amount".to(cart.vouchers.sumOf { it.savings.asDollars() }),
            "basket_status".to("checkout"),
            "basket_eta_min".to(cart.foodEstimate?.minEstimatedTime),
            "basket_eta_max".to(cart.foodEstimate?.maxEstimatedTime),
            "basket_deliveryFee".to(cart.deliveryFee.asDollars()),
            "basket_items".to(cart.lineItems.sumOf { it.quantity }),
            "basket_id".to(cart.id),
            "basket_total".to(cart.total.asDollars()),
            "basket_tax".to(cart.taxes.sumOf { it.total.asDollars() }),
            "basket_tips".to(cart.tip.asDollars())
        )
    }

    companion object {
        const val NAME = "Checkout"
    }

}
