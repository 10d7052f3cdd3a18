/*
 * Treats every section title event as a clear-sort request, calling the callback without
 * inspecting the event.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.events

class RestaurantsSectionEventHandler(
    private val onClearSortClicked: () -> Unit,
) : RestaurantsAdapterEventHandler<RestaurantAdapterEvent.SectionTitle> {
    override fun handle(event: RestaurantAdapterEvent.SectionTitle) {
        onClearSortClicked()
    }
}
