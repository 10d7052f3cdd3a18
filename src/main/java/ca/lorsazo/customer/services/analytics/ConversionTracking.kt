/*
 * Holds checkout data per order id in process memory until a later step claims it once:
 * storeOnCheckout writes a record, consumeTrackingData takes it back out, and removeAll drops
 * every pending record.
 */
package ca.lorsazo.customer.services.analytics

import arrow.core.Option

import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.order.model.Restaurant
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption

object ConversionTracking {

    private val objects: MutableMap<String, TrackingData> = mutableMapOf()

    fun consumeTrackingData(orderId: String): TrackingData? {
        // Null if the id was never stored or was already consumed, so a repeat call for one order
        // gets null.
        return objects.remove(orderId)
    }

    fun removeAll() {
        objects.clear()
    }

    fun storeOnCheckout(
        orderId: String,
        customer: Customer,
        cart: Cart,
        restaurant: Restaurant?,
        rewardsRedeemOption: Option<RewardsRedeemOption>
    ) {
        objects[orderId] = TrackingData(
            cart = cart,
            customer = customer,
            restaurant = restaurant,
            rewardsRedeemOption = rewardsRedeemOption
        )
    }

    data class TrackingData(
        val cart: Cart,
        val customer: Customer,
        val restaurant: Restaurant?,
        val rewardsRedeemOption: Option<RewardsRedeemOption>
    )
}
