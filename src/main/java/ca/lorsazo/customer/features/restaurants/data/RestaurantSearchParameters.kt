/*
 * Holds the order type, optional requested time and optional location of a restaurant search and
 * exposes them as a map keyed by JSON field names.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.shim.order.OrderType
import com.annimon.stream.Optional
import com.google.android.gms.maps.model.LatLng
import java.util.HashMap

internal class RestaurantSearchParameters(
    val orderType: OrderType,
    val requestedTime: Optional<Long>,
    @JvmField val location: Optional<LatLng>
) {
    /**
     * The map is built afresh on each read. order_type is always present, as the order type's
     * string form. requested_time is added only when a time is set, and lat and lon are added
     * together only when a location is set, so a search with neither gives a one-entry map.
     */
    val parameters: Map<String, Any>
        get() {
            val parameters = HashMap<String, Any>()

            parameters[JSON_KEY_ORDER_TYPE] = orderType.toString()
            requestedTime.ifPresent { parameters[JSON_KEY_ORDER_TIME] = it }
            location.ifPresent {
                parameters[JSON_KEY_LATITUDE] = it.latitude
                parameters[JSON_KEY_LONGITUDE] = it.longitude
            }

            return parameters
        }

    companion object {
        private const val JSON_KEY_ORDER_TYPE = "order_type"
        private const val JSON_KEY_ORDER_TIME = "requested_time"
        private const val JSON_KEY_LATITUDE = "lat"
        private const val JSON_KEY_LONGITUDE = "lon"
    }
}
