/*
 * Bundles the inputs passed together to setUnSelectedItems as an immutable data class.
 */
package ca.lorsazo.customer.orderreview.concrete.ui.orderreview.state

import ca.lorsazo.customer.orderreview.api.data.model.ThumbsHeaderState

/**
 * Unlike SelectedThumbState, it adds an isSubmitted flag and has no review status.
 */
data class UnSelectedThumbState(
    val name: String,
    val currentSelectedPosition: ThumbsHeaderState,
    val isSubmitted: Boolean,
    val isOrderPickup: Boolean,
    val isOrderDelco: Boolean,
    val orderNumber: Int
)
