/*
 * Records in the view model's local storage that late confirmation was clicked for the order
 * number of the state given at construction.
 */
package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

import kotlin.Unit

internal class SetupRestaurantMarkerLateConfirmation(
        private val viewModel: OrderTrackerViewModelImpl,
        private val state: OrderTrackerState
) : () -> Unit {
    override fun invoke(): Unit = viewModel.localStorage.setLateConfirmationClicked(state.orderNumber,
            true)
}
