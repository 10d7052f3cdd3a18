/*
 * Converts a search deep link action into a Search tab carrying that link's parameters.
 */
package ca.lorsazo.customer.features.home.ui.home

import ca.lorsazo.customer.features.search.model.SearchParameters
import ca.lorsazo.customer.services.deeplink.DelayedAction

internal object SearchDeepLinkToTab : Function1<DelayedAction.DeepLinkAction.Search, HomeTab.Search> {
    override fun invoke(it: DelayedAction.DeepLinkAction.Search): HomeTab.Search {
        // The query and type are passed into SearchParameters unchanged.
        return HomeTab.Search(SearchParameters(it.query, it.type))
    }
}
