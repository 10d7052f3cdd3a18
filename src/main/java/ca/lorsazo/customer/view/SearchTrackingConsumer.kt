/*
 * Reports search analytics when the restaurant items, the sort option and the address arrive
 * together. It also reports a top-placement view when a sponsored restaurant is listed.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.services.SortOption
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.payloads.ViewSearch

import io.reactivex.functions.Consumer

internal class SearchTrackingConsumer(private val viewModel: RestaurantsViewModelImpl) :
    Consumer<Triple<List<RestaurantsListItem>, SortOption, Address>> {
    override fun accept(p: Triple<List<RestaurantsListItem>, SortOption, Address>) {
        val (viewItems, sort, address) = p
        // Hero references come first, then regular restaurant references. Other item kinds, such
        // as empty views, add nothing to the list.
        val references = (viewItems.filterIsInstance<RestaurantsListItem.RestaurantHeroView>()
            .map { it.viewItem.reference } +
                viewItems.filterIsInstance<RestaurantsListItem.RestaurantView>()
                    .map { it.viewItem.reference })
        // The postal code is taken from the address that arrived with this emission, so each
        // tracked search matches the list it describes.
        viewModel.trackPayload(ViewSearch(references, sort, None, address.postalCode))
        // firstOption stops at the first sponsored RestaurantView, so TopPlacement is tracked at
        // most once per emission. Hero items never trigger it.
        viewItems.firstOption { it is RestaurantsListItem.RestaurantView && it.viewItem.isSponsoredBadgeVisible }
            .ifPresent { viewModel.trackEvent(GoogleTagManager.View.TopPlacement) }
    }
}
