package common.feature.orderTracker.view

import common.feature.orderTracker.model.OrderTrackerState

internal object SetupRestrictedItemDialogProcessing : (OrderTrackerState, Boolean) -> OrderTrackerState.Processing? {
    override fun invoke(state: OrderTrackerState, confirmationDialogShowing: Boolean): OrderTrackerState.Processing? {
        if (state is OrderTrackerState.Processing) {
            // Only a processing state passes, and only when the flag is set or responsibility
            // has already been confirmed; otherwise we return null
            if (confirmationDialogShowing ||
                state.orderConfirmedResponsibility)
                return state
        }
        // Reached by any non-processing state, and by a processing one with neither the flag nor
        // confirmation set.
        return null
    }
}
