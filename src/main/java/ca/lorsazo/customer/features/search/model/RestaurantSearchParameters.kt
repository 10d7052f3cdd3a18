/*
 * Turns an order type plus an optional requested time and location into a string-keyed map of
 * values; each absent optional leaves its keys out.
 */
package ca.lorsazo.customer.features.search.model

import ca.lorsazo.customer.shim.order.OrderType
import com.annimon.stream.Optional
import com.google.android.gms.maps.model.LatLng

class RestaurantSearchParameters(val orderType: OrderType, val requestedTime: Optional<Long>, @JvmField val location: Optional<LatLng>) {

    companion object {
        private const val JSON_KEY_LATITUDE = "lat"
        private const val JSON_KEY_LONGITUDE = "lon"
        private const val JSON_KEY_ORDER_TIME = "requested_time"
        private const val JSON_KEY_ORDER_TYPE = "order_type"
    }

    /**
     * Built fresh on each read; with no time and no location, only the order_type key is present.
     */
    val parameters: Map<String, Any>
        get() {
            val parameters = HashMap<String, Any>()
            parameters[JSON_KEY_ORDER_TYPE] = orderType.toString()
            requestedTime.ifPresent { time -> parameters[JSON_KEY_ORDER_TIME] = time }
            // Latitude and longitude are set together, so both keys or neither appear.
            location.ifPresent { location ->
                parameters[JSON_KEY_LATITUDE] = location.latitude
                parameters[JSON_KEY_LONGITUDE] = location.longitude
            }
            return parameters
        }
}
