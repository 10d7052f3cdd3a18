/*
 * Discards the summaries, cuisine-detail action and sort option and returns Unit, so mapping
 * through it keeps only the fact that a value arrived.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.services.deeplink.DelayedAction

private object HomeViewModelImplSetUpDelayedActions3 : Function1<DelayedAction.DeepLinkAction, Boolean> {
    override fun invoke(it: DelayedAction.DeepLinkAction): Boolean {
        return when (it) {
            is DelayedAction.DeepLinkAction.View.ReferFriendScreen,
            is DelayedAction.DeepLinkAction.FreeDeliveryAction,
            is DelayedAction.DeepLinkAction.PickupAction -> true
            else -> false
        }
    }
}
