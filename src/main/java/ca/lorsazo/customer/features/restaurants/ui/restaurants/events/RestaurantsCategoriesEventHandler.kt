/*
 * Routes category carousel events: a click is handed to the supplied callback and then reported to
 * analytics with the category's text, while a drag of the carousel is only reported to analytics.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.restaurants.ui.categories.CategoriesViewItem

class RestaurantsCategoriesEventHandler(
    private val analytics: Analytics,
    private val onCategoriesCarouselClick: (CategoriesViewItem) -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.Categories> {
    override fun handle(event: RestaurantAdapterEvent.Categories) {
        when (event) {
            is RestaurantAdapterEvent.Categories.OnCategoriesCarouselClick -> {
                // The callback runs before tracking, so if it throws, the click is never reported.
                onCategoriesCarouselClick(event.category)
                analytics.trackEvent(GoogleTagManager.Engagement.CategoriesCarouselClicked(event.category.text))
            }
            is RestaurantAdapterEvent.Categories.OnScrollStateDragged -> {
                analytics.trackEvent(GoogleTagManager.Engagement.CategoriesCarouselScrolled)
            }
        }
    }
}
