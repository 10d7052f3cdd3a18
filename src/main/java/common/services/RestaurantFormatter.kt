package common.services

import common.model.OrderType
import common.model.Restaurant
import common.model.RichText

/**
 * Common formatter functions that are used only for [Restaurant]
 */
interface RestaurantFormatter {

    /**
     * Get delivery fee info in a short string
     *
     * For example, "xx free"
     */
    fun getDeliveryFeeAndFreeDeliveryInfo(restaurant: Restaurant, orderType: OrderType): List<RichText>

    /**
     * Get explanation of delivery fee or pickup info
     */
    fun getDeliveryFeeInfo(restaurant: Restaurant, orderType: OrderType, acceptsPickup: Boolean): String

    /**
     * Get plain delivery fee for display in a list
     */
    fun getDeliveryFeeValue(restaurant: Restaurant, orderType: OrderType): RichText?

    fun getFreeDeliveryInfo(restaurant: Restaurant, orderType: OrderType): RichText?
}
