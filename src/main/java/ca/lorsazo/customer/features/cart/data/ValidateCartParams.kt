/*
 * Collects the inputs for a cart validation request, either from explicit values or from an
 * OrderManager, and exposes them as a parameter map. Both constructors pass through initValue,
 * which flattens the optional cart and address into nullable fields.
 */
package ca.lorsazo.customer.features.cart.data

import ca.lorsazo.customer.address.api.model.UserAddress
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.shim.order.OrderType
import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.managers.OrderManager
import com.lorretor.lorsazo_android.model.Cart
import java.time.Instant
import java.time.ZonedDateTime

class ValidateCartParams {
    constructor(
            cart: Optional<Cart?>,
            userAddress: Optional<UserAddress>,
            orderType: OrderType,
            requestedTime: Optional<RequestedTime>
    ) {
        initValue(cart, userAddress, orderType, requestedTime)
    }

    constructor(orderManager: OrderManager) {
        initValue(
                Optional.ofNullable(orderManager.cart),
                orderManager.customerAddress,
                orderManager.orderType,
                orderManager.requestedTime
        )
    }

    var requestedTime: Optional<RequestedTime>? = null
    var orderType: OrderType? = null
    @JvmField var latitude: Double? = null
    @JvmField var longitude: Double? = null
    @JvmField var restaurantId: String? = null
    @JvmField var cartId: String? = null

    private fun initValue(cart: Optional<Cart?>, userAddress: Optional<UserAddress>, orderType: OrderType, requestedTime: Optional<RequestedTime>) {
        // If there is no cart, both IDs are set to null, so the request carries no restaurant or
        // cart.
        OptionalConsumer.of(cart).ifPresent { c: Cart? ->
            restaurantId = c!!.restaurantId
            cartId = c.cartId
        }.ifNotPresent {
            restaurantId = null
            cartId = null
        }
        this.orderType = orderType
        this.requestedTime = requestedTime
        // An address whose latLng is null gives the same null coordinates as having no address at
        // all.
        latitude = userAddress.map { a: UserAddress -> a.latLng?.latitude }.orElse(null)
        longitude = userAddress.map { a: UserAddress -> a.latLng?.longitude }.orElse(null)
    }

    fun toMap(): MutableMap<String, Any?> {
        // The latitude, longitude and orderType keys are always written, even when their values
        // are null. The requestedTime key is left out when there is no time.
        val parameters: MutableMap<String, Any?> = HashMap()
        parameters["latitude"] = latitude
        parameters["longitude"] = longitude
        parameters["orderType"] = orderType
        // The requested time is sent as epoch milliseconds, only when present
        requestedTime?.map { obj: RequestedTime -> obj.requestedTime }
                ?.map { obj: ZonedDateTime -> obj.toInstant() }
                ?.map { obj: Instant -> obj.toEpochMilli() }
                ?.orElse(null)?.let { parameters["requestedTime"] = it }
        // For example, a requested time of 1970-01-01T00:00:01Z is sent as 1000.
        return parameters
    }
}
