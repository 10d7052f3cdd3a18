/*
 * Turns marketing tile events into destinations that come from several navigation graphs:
 * HomeFragmentDirections, WelcomeNavDirections and the shared Action types. Most cases only copy
 * event data into parameters. PartnerOffers also reads the fragment's authentication, and when no
 * one is signed in it queues a delayed deep link before going to login.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import androidx.navigation.NavDirections
import ca.lorsazo.customer.core_android.extensions.capitalizeWords
import ca.lorsazo.customer.features.cuisine.ui.restaurant.SortableRestaurantListParams
import ca.lorsazo.customer.features.home.ui.home.HomeFragmentDirections
import ca.lorsazo.customer.features.restaurantdetails.ui.step3trampoline.Step3Params
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchQuery
import ca.lorsazo.customer.features.restaurants.model.RestaurantSearchType
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesNavigation
import ca.lorsazo.customer.features.search.ui.item.ItemSearchParams
import ca.lorsazo.customer.navigation.ActionBrowserPage
import ca.lorsazo.customer.navigation.ActionSearchTab
import ca.lorsazo.customer.navigation.ActionSortByDeliveryFee
import ca.lorsazo.customer.services.deeplink.DelayedAction
import ca.lorsazo.customer.shim.profile.ProfileFragmentDestination
import ca.lorsazo.customer.shim.profile.ProfileParams
import com.lorretor.lorsazo_android.WelcomeNavDirections
import kotlin.jvm.internal.Lambda

/**
 * Holds the fragment only so that the PartnerOffers case can use its authentication and
 * queuedAction; all other cases ignore it.
 */
internal class MarketingTilesNavigationMapper(
    private val restaurantsFragment: RestaurantsFragment
) : Lambda<NavDirections>(1), (MarketingTilesNavigation) -> NavDirections {

    override fun invoke(marketingTilesNavigation: MarketingTilesNavigation): NavDirections {
        // The when is an expression with no else branch, so each MarketingTilesNavigation subtype
        // needs its own case here or the code will not compile.
        return when (marketingTilesNavigation) {
            is MarketingTilesNavigation.RestaurantDetails -> HomeFragmentDirections.toStep3Trampoline(
                Step3Params(
                    marketingTilesNavigation.restaurant,
                    marketingTilesNavigation.restaurant.promotionId != null
                )
            )
            is MarketingTilesNavigation.OfferDetail ->
                HomeFragmentDirections.restaurantListToMarketingTileOffer(marketingTilesNavigation.param)
            is MarketingTilesNavigation.SearchTab -> ActionSearchTab(marketingTilesNavigation.searchTerm)
            is MarketingTilesNavigation.BrowserPage -> ActionBrowserPage(marketingTilesNavigation.url)
            is MarketingTilesNavigation.ReferScreen ->
                WelcomeNavDirections.toProfile(ProfileParams(ProfileFragmentDestination.INVITE_FRIENDS))
            is MarketingTilesNavigation.SortByDeliveryFee -> ActionSortByDeliveryFee
            is MarketingTilesNavigation.CuisineDetailScreen ->
                HomeFragmentDirections.restaurantListToSortableRestaurantList(
                    SortableRestaurantListParams(
                        RestaurantSearch(
                            RestaurantSearchQuery(marketingTilesNavigation.cuisineName.capitalizeWords()),
                            RestaurantSearchType.CUISINE
                        )
                    )
                )
            is MarketingTilesNavigation.ItemSearch ->
                HomeFragmentDirections.restaurantListToItemSearch(ItemSearchParams(marketingTilesNavigation.searchTerm))
            is MarketingTilesNavigation.PartnerOffers -> {
                // Sign-in is judged only by a non-null customer id, and this is read each time a
                // PartnerOffers event is mapped, so a sign-in that happens between events is
                // picked up.
                if (restaurantsFragment.authentication.getCustomerId() != null) {
                    // A signed-in user goes straight to the partner offers, and nothing is queued.
                    WelcomeNavDirections.toPartnersOffers(marketingTilesNavigation.partnerId)
                } else {
                    // Not signed in: remember the partner deep link and go to login first
                    restaurantsFragment.queuedAction.queueDeepLinkAction(
                        DelayedAction.DeepLinkAction.Partnerships(marketingTilesNavigation.partnerId)
                    )
                    // The partner id is given twice, once in the queued deep link and once as an
                    // argument on the login direction.
                    WelcomeNavDirections.toLogin().setPartnerId(marketingTilesNavigation.partnerId)
                }
            }
        }
    }
}
