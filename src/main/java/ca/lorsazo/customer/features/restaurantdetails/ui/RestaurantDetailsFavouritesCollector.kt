/*
 * Collects the favourite-state flow while the fragment's view is at least STARTED, and restarts
 * collection each time the view returns to STARTED. Each state is copied onto the restaurant and
 * passed on to redraw the button.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.button.MaterialButton
import com.lorretor.lorsazo_android.R
import es.dmoral.toasty.Toasty

internal suspend fun RestaurantDetailsFragment.collectFavourites(button: MaterialButton) = viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // When the flow is null, this block returns at once without collecting anything.
    isFavouriteFlow?.collect { isFavoriteState ->
        restaurant.isFavourite = isFavoriteState.isFavorite
        if (isFavoriteState.isFavoriteFirestoreSyncError == true) {
            Toasty.error(
                button.context,
                context?.getString(R.string.something_went_wrong_please_try_again)
                    ?: "Oops! Something went wrong. Please try again.",
                Toast.LENGTH_SHORT, true
            ).show()
            // On a sync error, clearing the flow and cancelling the job stop this collector; the
            // next tap creates both again.
            isFavouriteFlow = null
            updateFavouritesIconJob?.cancel()
        }
        isFavorite(
            isFavoriteState,
            button,
            restaurant.isFavourite ?: false,
            isFavoriteState.message
        )

    }
}
