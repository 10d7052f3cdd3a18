/*
 * Row model for the subtotal, carrying the order, its payment type and a boolean flag, tagged with
 * the SUBTOTAL view type.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.PaymentType

data class SubtotalOTDetailsModel(
    val order: OrderDetailed,
    val paymentType: PaymentType,
    val isSkipRowOn: Boolean
) : OrderTrackerDetailsModels(OrderDetailsViewType.SUBTOTAL.viewType)
