/*
 * Maps marketing tile events from the fragment's marketingVM into navigation targets. Most
 * branches build HomeFragmentDirections, but the search tab, browser page and delivery-fee sort
 * use shared actions, and the refer screen uses WelcomeNavDirections, so the targets come from
 * more than one navigation graph. Each event yields exactly one target, with nothing subscribed
 * here.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesNavigation
import androidx.navigation.NavDirections
import ca.lorsazo.customer.core_android.extensions.capitalizeWords
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchQuery
import ca.lorsazo.customer.features.search.ui.item.ItemSearchParams
import ca.lorsazo.customer.navigation.ActionBrowserPage
import ca.lorsazo.customer.navigation.ActionSearchTab
import ca.lorsazo.customer.navigation.ActionSortByDeliveryFee
import ca.lorsazo.customer.shim.profile.ProfileFragmentDestination
import ca.lorsazo.customer.shim.profile.ProfileParams
import com.lorretor.lorsazo_android.WelcomeNavDirections
import io.reactivex.Observable

class MarketingTilesNavigationObservable(private val fragment: RestaurantsFragment) : () -> Observable<NavDirections> {

    override fun invoke(): Observable<NavDirections> {
        // The cuisine tile does not reuse the facet-based cuisine screen: it opens the sortable
        // restaurant list with a RestaurantSearch whose query name is the tile's cuisine name
        // after capitalizeWords, so the search uses the capitalized form rather than the raw event
        // text. SortByDeliveryFee yields ActionSortByDeliveryFee itself, the same value for every
        // event, and the refer screen opens the profile at INVITE_FRIENDS.
        return fragment.marketingVM.navigateTo.map { target ->
            when (target) {
                is MarketingTilesNavigation.RestaurantDetails -> HomeFragmentDirections.toStep3Trampoline(
                    Step3Params(target.restaurant)
                )
                is MarketingTilesNavigation.OfferDetail -> HomeFragmentDirections.restaurantListToMarketingTileOffer(
                    target.param
                )
                is MarketingTilesNavigation.SearchTab -> ActionSearchTab(
                    searchTerm = target.searchTerm
                )
                is MarketingTilesNavigation.BrowserPage -> ActionBrowserPage(
                    requestedUrl = target.url
                )
                is MarketingTilesNavigation.ReferScreen -> WelcomeNavDirections.toProfile(
                    ProfileParams(ProfileFragmentDestination.INVITE_FRIENDS)
                )
                is MarketingTilesNavigation.SortByDeliveryFee -> ActionSortByDeliveryFee
                is MarketingTilesNavigation.CuisineDetailScreen -> HomeFragmentDirections.restaurantListToSortableRestaurantList(
                    SortableRestaurantListParams(RestaurantSearch(
                        searchQuery = RestaurantSearchQuery(
                            name = target.cuisineName.capitalizeWords()
                        )
                    ))
                )
                is MarketingTilesNavigation.ItemSearch -> HomeFragmentDirections.restaurantListToItemSearch(
                    ItemSearchParams(searchTerm = target.searchTerm)
                )
            }
        }
    }
}
