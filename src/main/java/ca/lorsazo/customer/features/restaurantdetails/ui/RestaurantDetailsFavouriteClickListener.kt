/*
 * Handles debounced taps on the favourite button. Each tap asks the favourites view model to
 * toggle the restaurant and stores the returned state flow on the fragment. It then logs the click
 * and restarts collection of that flow so the button follows the new state.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch

class RestaurantDetailsFavouriteClickListener(
    delay: Long,
    private val fragment: RestaurantDetailsFragment,
    private val button: MaterialButton
) :
    DebounceOnClickListener(delay) {

    override fun doClick(view: View) {
        with(fragment) {
            isFavouriteFlow =
                favouritesViewModel.favouriteIconClicked(
                    restaurant
                )

            // The flag is negated before the flow has updated it, so the event records the
            // intended new state, and null counts as not favourite.
            analytics.trackEvent(
                GoogleTagManager.Capture.FavouriteClickCapture(
                    !(restaurant.isFavourite ?: false),
                    FavouriteClickLocation.MENU_FAVOURITES
                )
            )

            // Cancelling first keeps a single collector alive across repeated taps.
            updateFavouritesIconJob?.cancel()
            updateFavouritesIconJob = viewLifecycleOwner.lifecycleScope.launch {
                fragment.collectFavourites(button)
            }
        }
    }
}
