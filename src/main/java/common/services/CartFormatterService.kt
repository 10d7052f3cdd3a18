package common.services

import common.model.DeliveryBanner
import common.model.DeliveryFee

/**  Interface for common delivery banner functions. */
interface CartFormatterService {
    /**
     * Calculates the appropriate banner to be shown based on the cart value and a list of delivery fees.
     *
     * @param cartValue The current value of the cart.
     * @param fees List of [DeliveryFee] containing all fees at this location.
     * @return an appropriate delivery banner, or null if none applies.
     */
    fun getDeliveryBanner(cartValue: Int, fees: List<DeliveryFee>): DeliveryBanner?
}
