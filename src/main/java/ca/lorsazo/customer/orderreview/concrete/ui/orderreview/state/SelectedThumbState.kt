/*
 * Bundles the inputs that loadSelectedThumbState takes in one call into an immutable value.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState
import ca.lorsazo.customer.orderreview.api.domain.model.OrderReviewStatus

/**
 * reviewStatus may be null, and data class equality and copy cover all six fields.
 */
data class SelectedThumbState(
    val selectedThumbState: ThumbsHeaderState,
    val reviewStatus: OrderReviewStatus?,
    val name: String,
    val isOrderPickup: Boolean,
    val isOrderDelco: Boolean,
    val orderNumber: Int
)
