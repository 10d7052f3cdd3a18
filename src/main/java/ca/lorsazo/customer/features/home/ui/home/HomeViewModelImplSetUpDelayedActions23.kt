/*
 * Returns true for any input, so as a predicate it passes each value.
 */
package ca.lorsazo.customer.features.home.ui.home

import arrow.core.None
import arrow.core.Option
import ca.lorsazo.customer.services.deeplink.DelayedAction

private object HomeViewModelImplSetUpDelayedActions23 : Function1<Option<DelayedAction.DeepLinkAction>, Boolean> {
    override fun invoke(it: Option<DelayedAction.DeepLinkAction>): Boolean {
        return it is None
    }
}
