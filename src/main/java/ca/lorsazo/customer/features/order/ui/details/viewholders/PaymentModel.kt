/*
 * Pairs a payment with its order, which supplies the restaurant time zone, as the PAYMENT view
 * type.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.Payment

data class PaymentModel(
    val payment: Payment,
    val order: OrderDetailed
) : OrderTrackerDetailsModels(OrderDetailsViewType.PAYMENT.viewType)
