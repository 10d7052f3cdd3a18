/*
 * Keeps the user's favourite restaurants in step between the repository and the screen. Adding or
 * removing returns a cold flow that first emits the expected icon state, calls the repository, and
 * emits the opposite value if that call throws. After either outcome, the full list is re-read and
 * pushed to favouriteListFlow. User-driven changes also send a toast state. Nothing runs until a
 * flow is collected.
 */
package ca.lorsazo.customer.features.favourites.ui

import androidx.lifecycle.viewModelScope
import ca.lorsazo.customer.core.logging.Timber
import ca.lorsazo.customer.core_rx.orFalse
import ca.lorsazo.customer.features.favourites.modules.IFavouritesRepository
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummary
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

class FavouriteViewModel(private val favouritesRepository: IFavouritesRepository) : IFavouritesViewModel() {
    /**
     * Lazy, so the state flow is seeded from the repository only when favouriteListFlow is first
     * read.
     */
    private val favouriteListFlowHolder = lazy { MutableStateFlow(favouritesFromRepository) }
    /**
     * With no replay, toast states emitted while nobody collects are dropped.
     */
    override val favouriteToastFlow: MutableSharedFlow<FavouritesState> = MutableSharedFlow()

    private fun emitUpdatedFavouriteHashMap() {
        val favouriteList = favouritesRepository.getAllFavourites()
        viewModelScope.launch { favouriteListFlow.emit(favouriteList.values.toList()) }
    }

    private fun removeFavourite(
        restaurantSummary: RestaurantSummary,
        syncRemote: Boolean
    ): Flow<Boolean> = flow {
        // Emits false first so the icon clears at once, then true if removal throws, to restore
        // it.
        emit(false)
        try {
            favouritesRepository.removeFavourite(restaurantSummary, syncRemote)
            updateFavouriteState(FavouritesState.FAV_REMOVE_SUCCEEDED, syncRemote)
        } catch (exception: Exception) {
            emit(true)
            Timber.w(exception)
            updateFavouriteState(FavouritesState.FAV_REMOVE_FAILED, syncRemote)
        }
    }

    private fun setFavourite(
        restaurantSummary: RestaurantSummary,
        syncRemote: Boolean
    ): Flow<Boolean> = flow {
        // Mirror of removal: true at once, false if the repository call throws.
        emit(true)
        try {
            favouritesRepository.setFavourite(restaurantSummary, syncRemote)
            updateFavouriteState(FavouritesState.FAV_ADD_SUCCEEDED, syncRemote)
        } catch (exception: Exception) {
            emit(false)
            updateFavouriteState(FavouritesState.FAV_ADD_FAILED, syncRemote)
            Timber.w(exception)
        }
    }

    private fun updateFavouriteState(favouritesState: FavouritesState, syncRemote: Boolean) {
        emitUpdatedFavouriteHashMap()
        // Remote syncs pass false, so they refresh the list without a toast.
        if (syncRemote) {
            emitFavouriteToast(favouritesState)
        }
    }

    override fun favouriteIconClicked(
        restaurantSummary: RestaurantSummary,
    ): Flow<Boolean> {
        // The choice follows the repository's current state, so a click toggles it.
        return if (isFavourite(restaurantSummary)) {
            removeFavourite(restaurantSummary, syncRemote = true)
        } else {
            setFavourite(restaurantSummary, syncRemote = true)
        }
    }

    override fun syncFavouriteWithRemote(
        restaurant: RestaurantSummary
    ): Flow<Boolean> {
        // A null flag counts as not favourite; for example, remote true against local false calls
        // setFavourite silently.
        val remoteValue = restaurant.isFavourite.orFalse()
        if (remoteValue != isFavourite(restaurant)) {
            val returnValue = if (remoteValue) setFavourite(restaurant, syncRemote = false) else removeFavourite(restaurant, syncRemote = false)
            // Collecting here makes the change happen even if the caller never collects the
            // returned flow.
            viewModelScope.launch {
                returnValue.collect { emitUpdatedFavouriteHashMap() }
            }
            return returnValue
        }
        return emptyFlow()
    }

    /**
     * Every read returns the same lazily created instance.
     */
    override val favouriteListFlow: MutableStateFlow<List<RestaurantSummary>> get() = favouriteListFlowHolder.value

    private fun emitFavouriteToast(favouritesState: FavouritesState) {
        viewModelScope.launch {
            favouriteToastFlow.emit(favouritesState)
        }
    }

    /**
     * Re-reads the repository on each access.
     */
    override val favouritesFromRepository: List<RestaurantSummary> get() =
        favouritesRepository.getAllFavourites().values.toList()

    override fun isFavourite(restaurantSummary: RestaurantSummary): Boolean {
        return favouritesRepository.isFavourite(restaurantSummary.id)
    }

    override fun restaurantsUpdated(favourites: List<RestaurantSummary>) {
        viewModelScope.launch {
            // The list is emitted only after the repository update returns.
            favouritesRepository.updateAllFavourites(favourites).also {
                favouriteListFlow.emit(favourites)
            }
        }
    }
}
