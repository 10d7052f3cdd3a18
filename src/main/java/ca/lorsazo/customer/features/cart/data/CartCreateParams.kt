/*
 * Builds the request-parameter map for creating a cart from a restaurant, order type, location
 * fix, optional customer and requested time, and line items. Each line item adds its own nested
 * map through OrderItemParams.getParameters, so the map holds a list of maps. Optional values are
 * written only when present, so absent values leave their key out of the map instead of storing
 * null.
 */
package ca.lorsazo.customer.features.cart.data

import ca.lorsazo.customer.features.order.data.OrderItemParams
import ca.lorsazo.customer.shim.order.OrderType
import com.annimon.stream.Optional
import java.util.HashMap
import java.util.Locale

open class CartCreateParams(
    val restaurantId: String,
    val customerId: Optional<String>,
    val type: OrderType,
    val accuracy: String,
    val latitude: Double,
    val longitude: Double,
    val requestedTime: Optional<Long>,
    val lineItems: List<OrderItemParams>,
    val referralCode: Optional<String>?
) {
    fun getParameters(): HashMap<String, Any> {
        val parameters = HashMap<String, Any>()
        // The type is upper-cased with Locale.US, so the sent value does not depend on the
        // device's default locale.
        parameters[PARAM_KEY_TYPE] = type.toString().uppercase(Locale.US)
        parameters[PARAM_KEY_LINE_ITEMS] = lineItems.map { orderItemParams -> orderItemParams.getParameters() }
        customerId.ifPresent {
            parameters[PARAM_KEY_CUSTOMER_ID] = it
        }
        requestedTime.ifPresent {
            parameters[PARAM_KEY_REQUESTED_TIME] = it
        }
        parameters[PARAM_KEY_ACCURACY] = accuracy
        parameters[PARAM_KEY_LATITUDE] = latitude
        parameters[PARAM_KEY_LONGITUDE] = longitude
        // referralCode can be null as well as empty, and either case leaves the key out;
        // CartUpdateParams always passes an empty Optional here.
        referralCode?.ifPresent { parameters[PARAM_KEY_REFERRAL_CODE] = it }
        return parameters
    }

    companion object {
        private const val PARAM_KEY_CUSTOMER_ID = "customerId"
        private const val PARAM_KEY_LINE_ITEMS = "lineItems"
        private const val PARAM_KEY_TYPE = "type"
        private const val PARAM_KEY_REQUESTED_TIME = "requestedTime"
        private const val PARAM_KEY_ACCURACY = "accuracy"
        private const val PARAM_KEY_LATITUDE = "latitude"
        private const val PARAM_KEY_LONGITUDE = "longitude"
        private const val PARAM_KEY_REFERRAL_CODE = "referralCode"
    }
}
