/*
 * Binds one restaurant row in the restaurants list and keeps its favourite icon current. On bind,
 * the row's raw item is passed through an asynchronous formatting step, and the formatted view
 * state is stored with the current favourite flag and an icon click action. Two coroutine
 * collectors re-render that stored state: one follows the result of a favourite toggle, and the
 * other follows the shared favourites list. Rx subscriptions live in a local container registered
 * with the adapter-wide one, and unbind cancels the jobs and clears that container so a recycled
 * row stops rendering the old restaurant.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants.adapter.holder

import ca.lorsazo.customer.analytics.events.FavouriteClickLocation
import ca.lorsazo.customer.features.restaurants.data.RestaurantViewItemV2
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantsListItem
import ca.lorsazo.customer.features.restaurants.ui.restaurants.events.RestaurantAdapterEvent
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import ca.lorsazo.customer.uikit.components.RestaurantSummaryRow
import ca.lorsazo.customer.uikit.components.RestaurantSummaryViewState

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

internal data class RestaurantsContourViewHolder(
    private val view: RestaurantSummaryRow,
    private val disposables: CompositeDisposable,
    private val onEvent: (RestaurantAdapterEvent) -> Unit,
    private val isFavourite: (restaurant: RestaurantSummary) -> Boolean,
    private val favouritesFlow: StateFlow<List<RestaurantSummary>>,
    private val toggleFavourite: (restaurant: RestaurantSummary) -> Flow<Boolean>,
    private val finishFormattingItem: (RestaurantViewItemV2) -> Observable<RestaurantViewItemV2>,
) : RestaurantListViewHolder(view) {

    /**
     * Added to the shared disposables in init, so disposing those also ends this row's
     * subscriptions, while clear() in unbind keeps the container usable for the next bind.
     */
    private val localDisposable = CompositeDisposable()

    /**
     * Stays null until formatting emits, and both collectors skip rendering while it is null.
     */
    private var formattedRestaurantViewItemState: RestaurantSummaryViewState? = null
    private var isFavouriteFlow: Flow<Boolean>? = null

    private var updateFavouritesIconJob: Job? = null
    private var updateFavouritesJob: Job? = null

    init {
        disposables += localDisposable
    }

    fun bind(v: RestaurantsListItem.RestaurantSummaryViewV2, position: Int) {
        view.setOnClickListener {
            onEvent(RestaurantAdapterEvent.Contour.OnRestaurantClick(v.viewItem to position))
        }

        val reference = v.viewItem.reference
        // Resetting here stops the favourites collector from re-rendering the previous item's
        // state before the new formatting result arrives.
        formattedRestaurantViewItemState = null

        val formatItemDisposable = finishFormattingItem(v.viewItem)
            .subscribe { formattedViewItem ->
                formattedRestaurantViewItemState =
                    formattedViewItem.state.copy(
                        isFavourite = isFavourite(reference),
                        iconClickAction = {
                            onEvent(
                                RestaurantAdapterEvent.Favourite.OnFavoriteCarouselScrolled(
                                    !isFavourite(reference),
                                    FavouriteClickLocation.RESTO_LIST

                                )
                            )

                            isFavouriteFlow = toggleFavourite(reference)

                            updateFavouritesIconJob = CoroutineScope(Dispatchers.Main).launch {
                                // Each toggle emission writes the new flag into the stored state
                                // in place and redraws the row with it.
                                isFavouriteFlow?.collect {
                                    formattedRestaurantViewItemState?.run {
                                        isFavourite = it
                                        view.render(this)
                                    }
                                }
                            }
                        })

                formattedRestaurantViewItemState?.let { view.render(it) }
            }

        localDisposable += formatItemDisposable

        // Keeps the favourite icon in sync with the current favourites list
        updateFavouritesJob?.cancel()
        updateFavouritesJob = CoroutineScope(Dispatchers.Main).launch {
            favouritesFlow.collect {
                // Membership is matched by id, so with favourite ids [3, 7] and a reference id of
                // 7 the flag becomes true.
                val isFavourite = it.map { it.id }.contains(reference.id)

                formattedRestaurantViewItemState?.run {
                    // The StateFlow emits its current value on collect and again on every list
                    // change, and this check redraws only when this row's flag actually differs.
                    if (this.isFavourite != isFavourite) {
                        this.isFavourite = isFavourite
                        view.render(this)
                    }
                }
            }
        }
    }

    /**
     * Clearing the container disposes the pending formatting subscription, so a late result cannot
     * draw over a rebound row.
     */
    fun unbind() {
        updateFavouritesIconJob?.cancel()
        updateFavouritesJob?.cancel()
        localDisposable.clear()
    }
}
