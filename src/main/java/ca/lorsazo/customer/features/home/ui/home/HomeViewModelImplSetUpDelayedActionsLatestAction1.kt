/*
 * Returns true for any input, so as a predicate it passes each value.
 */
package ca.lorsazo.customer.features.home.ui.home

import androidx.lifecycle.Lifecycle
import arrow.core.Option
import ca.lorsazo.customer.services.deeplink.DelayedAction

private object HomeViewModelImplSetUpDelayedActionsLatestAction1 : Function1<Pair<Lifecycle.Event, Option<DelayedAction.DeepLinkAction>>, Option<DelayedAction.DeepLinkAction>> {
    override fun invoke(pair: kotlin.Pair<Lifecycle.Event, Option<DelayedAction.DeepLinkAction>>): Option<DelayedAction.DeepLinkAction> = pair.second
}
