/*
 * Holds the order, payment type and skip-credits flag that TotalOTDetailsViewHolder reads, tagged
 * with the TOTAL view type.
 */
package ca.lorsazo.customer.features.order.ui.details.viewholders

import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.PaymentType

data class TotalOTDetailsModel(
    val order: OrderDetailed,
    val paymentType: PaymentType,
    val showSkipCredits: Boolean,
) : OrderTrackerDetailsModels(OrderDetailsViewType.TOTAL.viewType)
