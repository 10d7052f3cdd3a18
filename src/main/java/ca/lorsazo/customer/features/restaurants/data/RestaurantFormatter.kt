/*
 * Declares builders of display text for a restaurant's delivery details. They turn fee tiers,
 * order type, distance and address into a plain string, optional rich text, or lists of rich text
 * or text parts.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.DeliveryFee
import ca.lorsazo.customer.shim.restaurant.Distance

import common.model.RichText

interface RestaurantFormatter {

    fun getDeliveryFeeInfo(
        fees: List<DeliveryFee>,
        orderType: OrderType,
        acceptsPickup: Boolean,
    ): String

    fun getFreeDeliveryInfo(
        fees: List<DeliveryFee>,
        orderType: OrderType,
    ): RichText?

    fun getDeliveryFeeValue(
        distance: Distance?,
        address: String,
        fees: List<DeliveryFee>,
        orderType: OrderType,
        isFromSearch: Boolean = false,
    ): RichText?

    fun getDeliveryFeeAndFreeDeliveryInfo(
        distance: Distance?,
        address: String,
        fees: List<DeliveryFee>,
        orderType: OrderType,
    ): List<RichText>

    /**
     * hasDeliveryPass defaults to false, so callers that lack that flag can leave it out.
     */
    fun getDeliveryInfo(
        distance: Distance?,
        address: String,
        fees: List<DeliveryFee>,
        orderType: OrderType,
        hasDeliveryPass: Boolean = false
    ): List<TextPart>
}
