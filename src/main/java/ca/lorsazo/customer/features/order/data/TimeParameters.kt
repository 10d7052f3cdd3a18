/*
 * Holds an order type and coordinates, and turns them into a request parameter map keyed by the
 * companion constants.
 */
package ca.lorsazo.customer.features.order.data

import ca.lorsazo.customer.shim.order.OrderType

class TimeParameters(
    val type: OrderType,
    val latitude: Double,
    val longitude: Double
) {
    /**
     * The map is built fresh on each access. Because the order type is always included, a location
     * of 0.0, 0.0 yields a map whose only entry is order_type.
     */
    val parameterMap: Map<String, Any?>
        get() {
            val map = HashMap<String, Any?>()

            map[JSON_KEY_ORDER_TYPE] = type

            // A zero coordinate is treated as unknown and left out
            if (latitude != 0.0) {
                map[JSON_KEY_LOCATION_LAT] = latitude
            }

            if (longitude != 0.0) {
                map[JSON_KEY_LOCATION_LONG] = longitude
            }

            return map
        }

    companion object {
        const val JSON_KEY_ORDER_TYPE = "order_type"
        const val JSON_KEY_LOCATION_LAT = "lat"
        const val JSON_KEY_LOCATION_LONG = "lon"
    }
}
