/*
 * Takes a pair of a cuisines list and an optional pending action, and lets the list through only
 * for one action type.
 */
package ca.lorsazo.customer.features.home.ui.home

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.features.cuisine.model.Cuisine
import ca.lorsazo.customer.services.deeplink.DelayedAction

/** Emits the cuisines list only when the pending deep link action is a cuisines view. */
internal object CuisinesDeepLinkSelector : Function1<Pair<List<Cuisine>, Option<*>>, Option<List<Cuisine>>> {
    override fun invoke(pair: Pair<List<Cuisine>, Option<*>>): Option<List<Cuisine>> {
        val first = pair.first
        val second = pair.second
        val cuisinesAction: Option<DelayedAction.DeepLinkAction.View.Cuisines> = when (second) {
            is None -> None
            is Some -> {
                // A defined value that is not a DeepLinkAction makes this cast throw, while other
                // DeepLinkAction kinds become None through the safe cast below.
                val action = second.t as DelayedAction.DeepLinkAction
                Option.fromNullable(action as? DelayedAction.DeepLinkAction.View.Cuisines)
            }
        }
        // Example: Some(Search action) gives None, while Some(Cuisines action) gives Some(list),
        // even when the list is empty.
        return when (cuisinesAction) {
            is None -> None
            is Some -> Some(first)
        }
    }
}
