/*
 * Opens the restaurant list dialog for a cluster of restaurants and returns the dialog view
 * model's selection stream, so an Rx chain can map a cluster tap to the restaurant picked. Before
 * the dialog is shown, the shared Ref is set to the latest list, which code holding the same Ref
 * can read later.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

import ca.lorsazo.customer.features.pickup.ui.RestaurantListDialogFragment
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import io.reactivex.ObservableSource
import kotlin.jvm.internal.Ref

/**
 * Shows a [RestaurantListDialogFragment] for a cluster of restaurants and
 * returns the stream of the restaurant picked in it.
 */
internal class RestaurantClusterNavigation(
    private val restaurantList: Ref.ObjectRef<List<RestaurantSummary>?>,
    private val restaurantsFragment: RestaurantsFragment,
    private val dialog: RestaurantListDialogFragment,
) : Function1<List<RestaurantSummary>, ObservableSource<*>> {
    override fun invoke(restaurants: List<RestaurantSummary>): ObservableSource<*> {
        restaurantList.element = restaurants
        val existing = restaurantsFragment.childFragmentManager
            .findFragmentByTag(RESTAURANT_LIST_DIALOG_TAG)
        // Removing an instance already attached under this tag keeps at most one such dialog;
        // committing with state loss lets this run even after state is saved.
        if (existing != null && existing.isAdded) {
            restaurantsFragment.childFragmentManager.beginTransaction().remove(existing)
                .commitAllowingStateLoss()
        }
        restaurantsFragment.childFragmentManager.beginTransaction()
            .add(dialog, RESTAURANT_LIST_DIALOG_TAG)
            .commitAllowingStateLoss()
        // The list goes to the same view model whose selection stream is returned.
        restaurantsFragment.dialogVM.restaurantsAvailable.accept(restaurants)
        return restaurantsFragment.dialogVM.restaurantSelected
    }

    companion object {
        private const val RESTAURANT_LIST_DIALOG_TAG = "RestaurantListDialogFragment"
    }
}
