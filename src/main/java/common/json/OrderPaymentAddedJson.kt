package common.json

import common.services.OrderTrackerEvent
import kotlinx.serialization.Serializable

@Serializable
data class OrderPaymentAddedJson(
    val payments: List<PaymentJson>
) {
    /**
     * Maps each payment through its own toModel, keeping order, into one event; an empty list
     * gives an event without payments.
     */
    fun toModel(): OrderTrackerEvent.OrderPaymentAdded =
        OrderTrackerEvent.OrderPaymentAdded(payments.map { it.toModel() })
}
