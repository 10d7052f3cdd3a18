/*
 * Turns a serialized order payload into the domain Order, converting epoch numbers to DateTime
 * values, string codes to enums, and nested payment and information objects through their own
 * toModel calls.
 */
package common.json

import com.soywiz.klock.DateTime
import common.model.Order
import common.model.OrderInformation
import common.model.OrderStatus
import common.model.OrderType
import common.model.RejectedReason
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the input, and cannabisDelivery also accepts an
 * explicit null.
 */
@Serializable
data class OrderJson(
    val orderId: String,
    val orderNumber: Int,
    val centsTotal: Long,
    val createdTime: Long,
    val acceptedAt: Long? = null,
    val restaurantId: String,
    val requestedTime: Long? = null,
    val type: String,
    val orderStatus: String,
    val orderInformation: OrderInformationJson,
    val orderStatusChangeReason: String? = null,
    val payments: List<PaymentJson>,
    val alcoholDelivery: Boolean,
    val cannabisDelivery: Boolean? = false
) {
    /**
     * Times are read as Unix milliseconds, and a requestedTime of zero or less becomes null.
     * OrderType.valueOf throws on any name not declared in the enum, and a null cannabisDelivery
     * maps to false.
     */
    fun toModel(): Order = Order(
        id = orderId,
        number = orderNumber,
        total = centsTotal,
        createdAt = DateTime(createdTime.toDouble()),
        acceptedAt = acceptedAt?.let { DateTime(it.toDouble()) },
        type = OrderType.valueOf(type),
        status = OrderStatus.from(orderStatus),
        restaurantId = restaurantId,
        requestedTime = requestedTime
            ?.takeIf { it > 0 }
            ?.let { DateTime(it.toDouble()) },
        information = orderInformation.toModel(),
        statusChangeReason = orderStatusChangeReason?.let { RejectedReason.from(it) },
        payments = payments.map { it.toModel() },
        alcoholDelivery = alcoholDelivery,
        cannabisDelivery = cannabisDelivery ?: false
    )
}
