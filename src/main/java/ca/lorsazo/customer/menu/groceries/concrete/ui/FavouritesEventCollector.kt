/*
 * Passes each non-null FavouritesState event from the collected flow to the fragment's
 * handleFavouritesStateEvent. Null emissions are ignored and do not reach the fragment.
 */
package ca.lorsazo.customer.menu.groceries.concrete.ui

import ca.lorsazo.customer.favourites.api.ui.FavouritesState
import ca.lorsazo.customer.kotlin.Event
import kotlinx.coroutines.flow.FlowCollector

internal class FavouritesEventCollector(private val fragment: GroceriesMenuFragment) :
    FlowCollector<Event<out FavouritesState>?> {
    override suspend fun emit(value: Event<out FavouritesState>?) {
        value?.let {
            fragment.handleFavouritesStateEvent(value)
        }
    }

}
