/*
 * Tests by equality whether a deep-link action is the FreeDeliveryAction object.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.services.DelayedAction

object FreeDeliveryActionPredicate : (DelayedAction.DeepLinkAction) -> Boolean {
    override fun invoke(p: DelayedAction.DeepLinkAction) =
        p == DelayedAction.DeepLinkAction.FreeDeliveryAction
}
