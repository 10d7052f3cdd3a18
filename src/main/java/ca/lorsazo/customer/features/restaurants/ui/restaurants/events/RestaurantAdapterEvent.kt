/*
 * Defines the events a restaurants list adapter can report, grouped into sealed sub-interfaces by
 * the section that raises them. Because each level is sealed, a handler can match with an
 * exhaustive when, first on the section and then on the event, and the compiler flags any case
 * left out. Events with no payload are data objects, each a single shared instance. Events that
 * carry data are data classes, so two events with equal fields compare equal.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItem
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemCommon
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.tiles.MarketingTilesViewItem

sealed interface RestaurantAdapterEvent {

    sealed interface Discovery : RestaurantAdapterEvent {
        data object OnFavouritesCarouselViewed : Discovery
        /**
         * This shares its simple name with Favourite.OnFavoriteCarouselScrolled, which is a
         * separate type with a payload, so references must go through the enclosing interface to
         * tell them apart.
         */
        data object OnFavoriteCarouselScrolled : Discovery

        data class OnRestaurantTileClick(
            val restaurant: RestaurantViewItem,
            val title: String
        ) : Discovery
        data class OnCarouselViewAllClicked(val carouselTitle: String) : Discovery
        data class OnFavoritesViewAllClicked(val carouselTitle: String) : Discovery
        /**
         * Positions in this section travel as a String, while Contour and MarketingTiles pass Int
         * positions.
         */
        data class OnRestaurantsCarouselScrolled(val title: String, val position: String) : Discovery
        data class OnRestaurantCarouselItemClicked(val carouselTitle: String, val position: String) : Discovery
        data class OnFavouritesCarouselItemClicked(val restaurantId: String, val position: String) : Discovery
        data class OnFavoriteButtonClicked(
            val isLinked: Boolean,
            val location: FavouriteClickLocation
        )  : Discovery
    }

    sealed interface Contour : RestaurantAdapterEvent {
        /**
         * The tapped restaurant and its position in the list.
         */
        data class OnRestaurantClick(val item: Pair<RestaurantViewItemCommon, Int>) : Contour
    }

    sealed interface Categories : RestaurantAdapterEvent {
        data object OnScrollStateDragged : Categories
        data class OnCategoriesCarouselClick(val category: CategoriesViewItem) : Categories
    }

    sealed interface Cuisine : RestaurantAdapterEvent {
        data class OnTileClick(val cuisine: CuisineViewPagerItem) : Cuisine
        data object OnViewAllClicked : Cuisine
    }

    sealed interface EmptyView : RestaurantAdapterEvent {
        data class OnEmptyViewClick(val view: RestaurantsListItem.EmptyView) : EmptyView
    }

    sealed interface MarketingTiles : RestaurantAdapterEvent {
        data object OnItemDragged : MarketingTiles
        /**
         * The same selection event covers both cases, and the dragged flag tells them apart.
         */
        data class OnItemSelected(val position: Int, val dragged: Boolean) : MarketingTiles
        data class OnItemClicked(val item: MarketingTilesViewItem) : MarketingTiles
    }

    sealed interface SectionTitle : RestaurantAdapterEvent {
        data object OnClearSort : SectionTitle
    }

    sealed interface Favourite : RestaurantAdapterEvent {
        data class OnFavoriteCarouselScrolled(val like: Boolean, val location: FavouriteClickLocation) : Favourite
    }
}
