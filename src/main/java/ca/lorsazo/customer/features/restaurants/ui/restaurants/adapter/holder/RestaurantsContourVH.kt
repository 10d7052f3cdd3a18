package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsViewModel
import ca.lorsazo.customer.uikit.components.RestaurantSummaryRow
import ca.lorsazo.customer.uikit.components.RestaurantSummaryViewState

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Holder for one restaurant summary row; its state comes from the formatted view item and is kept
 * in step with the favourites list, with both sources re-rendering the same mutable state object.
 */
data class RestaurantsContourVH(
    val vm: RestaurantsViewModel,
    val favouritesVM: IFavouritesViewModel,
    val view: RestaurantSummaryRow,
    val disposables: CompositeDisposable,
    val analytics: Analytics,
) : RestaurantListViewHolder(view) {

    private var updateFavouritesJob: Job? = null
    private val localDisposable = CompositeDisposable()
    private var formattedRestaurantViewItemState: RestaurantSummaryViewState? = null
    private var isFavouriteFlow: Flow<Boolean>? = null
    private var updateFavouritesIconJob: Job? = null

    init {
        // Registering the local container in the shared one means disposing the shared container
        // also ends this row's subscriptions.
        disposables += localDisposable
    }

    /**
     * Clicks post the item with its adapter position to the view model relay.
     */
    fun bind(v: RestaurantsListItem.RestaurantSummaryViewV2, position: Int) {
        view.setOnClickListener {
            vm.restaurantButtonClicked.accept(Pair(v.viewItem, position))
        }

        val restaurantReference = v.viewItem.reference
        // Cleared so favourites-list emissions that come before formatting finishes render
        // nothing, instead of a state left over from a previous bind.
        formattedRestaurantViewItemState = null

        localDisposable +=
            vm.finishFormattingItem(v.viewItem).subscribe {
                // isFavourite is read once here; later changes arrive through the two collections
                // below.
                formattedRestaurantViewItemState = it.state.copy(
                    isFavourite = favouritesVM.isFavourite(restaurantReference),
                    onFavouriteClick = {
                        analytics.trackEvent(
                            GoogleTagManager.Capture.FavouriteClickCapture(
                                like = !favouritesVM.isFavourite(restaurantReference),
                                location = FavouriteClickLocation.RESTO_LIST,
                            )
                        )
                        isFavouriteFlow = favouritesVM.favouriteIconClicked(v.viewItem.reference)
                        updateFavouritesIconJob = CoroutineScope(Dispatchers.Main).launch {
                            // Each emission of the click result overwrites isFavourite on the
                            // current state and re-renders it.
                            isFavouriteFlow?.collect {
                                formattedRestaurantViewItemState?.let { state ->
                                    state.isFavourite = it
                                    view.render(state)
                                }
                            }
                        }
                    }
                )
                // First render happens only once formatting completes.
                formattedRestaurantViewItemState?.let { view.render(it) }
            }

        // This scope belongs to no lifecycle, so only unbind or the next bind stops the collection.
        updateFavouritesJob?.cancel()
        updateFavouritesJob = CoroutineScope(Dispatchers.Main).launch {
            favouritesVM.favouriteListFlow.collect { favouriteRestaurantIds ->
                val favouriteRestaurantIdsList = favouriteRestaurantIds.map {
                    it.id
                }
                // For example, favourite ids [3, 7] and restaurant id 7 give true.
                val isFavorite = favouriteRestaurantIdsList.contains(restaurantReference.id)
                formattedRestaurantViewItemState?.let { state ->
                    if (state.isFavourite != isFavorite) {
                        state.isFavourite = isFavorite
                        view.render(state)
                    }
                }
            }
        }
    }

    fun unbind() {
        updateFavouritesIconJob?.cancel()
        updateFavouritesJob?.cancel()
        // clear, unlike dispose, leaves the container usable for the next bind.
        localDisposable.clear()
    }
}
