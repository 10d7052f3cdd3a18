/*
 * Handles a deep-link action on the restaurants view model. For delivery orders it first sets the
 * sort option to MARKETING_FREE_DELIVERY, and then, for every order type, clears the queued
 * deep-link actions.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.services.DelayedAction
import ca.lorsazo.customer.services.SortOption

class ClearDeepLinkAction(
    private val viewModel: RestaurantsViewModelImpl,
    private val type: OrderType
) : (DelayedAction.DeepLinkAction) -> Unit {
    override fun invoke(p: DelayedAction.DeepLinkAction) {
        if (type == OrderType.DELIVERY)
            viewModel.sortingService.setSortOption(SortOption.MARKETING_FREE_DELIVERY)

        viewModel.queuedActions.clearDeepLinkActions()
    }
}
