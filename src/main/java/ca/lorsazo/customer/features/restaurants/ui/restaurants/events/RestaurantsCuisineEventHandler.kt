/*
 * Sends cuisine events to one of two callbacks: a tile click passes on the clicked cuisine item,
 * and a view-all click calls its no-argument callback. No analytics are recorded.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

import ca.lorsazo.customer.features.cuisine.ui.CuisineViewPagerItem

class RestaurantsCuisineEventHandler(
    private val onTileClick: (CuisineViewPagerItem) -> Unit,
    private val viewAllClick: () -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.Cuisine> {

    override fun handle(event: RestaurantAdapterEvent.Cuisine) {
        when (event) {
            is RestaurantAdapterEvent.Cuisine.OnTileClick -> onTileClick(event.cuisine)
            is RestaurantAdapterEvent.Cuisine.OnViewAllClicked -> viewAllClick()
        }
    }
}
