/*
 * Builds an analytics payload named OrderUpdate from an order's id and a status.
 */
package ca.lorsazo.customer.services.analytics.payloads

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import com.lorretor.lorsazo_android.api.response.Order
import com.lorretor.lorsazo_android.api.response.OrderDetailed

data class OrderUpdate(private val order: OrderDetailed, private val status: Order.Status) : GtmPayload() {
    override val name: String = "OrderUpdate"

    /**
     * The fields are set once, at construction, and the status goes in as the enum value itself.
     */
    init {
        setFields(
                "orderId" to order.orderId,
                "status" to status
        )
    }
}
