/*
 * Keeps a user's favourite restaurants in step between a repository and flows the UI observes. A
 * state flow holds the current list, filled from the repository on first access, and a shared flow
 * carries add and remove result events. Clicks and remote syncs toggle a restaurant through
 * setFavourite or removeFavourite. Each returns a cold flow that first emits the new favourite
 * value, then calls the repository, and emits the reverse value if the call throws. Either way,
 * updateFavouriteState reloads the list from the repository and sends a result event only when
 * syncRemote is true. Nothing runs until the returned flow is collected.
 */
package ca.lorsazo.customer.favourites.concrete.ui

import ca.lorsazo.customer.favourites.api.repository.IFavouritesRepository
import ca.lorsazo.customer.favourites.api.ui.FavouritesState
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class FavouriteViewModel(internal val favouritesRepository: IFavouritesRepository) :
        IFavouritesViewModel() {

    @get:JvmName("favouriteListFlowValue")
    private val favouriteListFlow: MutableStateFlow<List<RestaurantSummary>> by lazy {
        MutableStateFlow(getFavouritesFromRepository())
    }

    @get:JvmName("favouriteToastFlowValue")
    private val favouriteToastFlow: MutableSharedFlow<FavouritesState> = MutableSharedFlow()

    override fun getFavouriteListFlow(): MutableStateFlow<List<RestaurantSummary>> = favouriteListFlow

    override fun getFavouriteToastFlow(): MutableSharedFlow<FavouritesState> = favouriteToastFlow

    private fun emitFavouriteToast(state: FavouritesState) {
        viewModelScope.launch {
            favouriteToastFlow.emit(state)
        }
    }

    internal fun emitUpdatedFavouriteHashMap() {
        // The repository read runs on the caller's thread; only the emit is launched.
        val map = favouritesRepository.getAllFavourites()
        viewModelScope.launch {
            favouriteListFlow.emit(map.values.toList())
        }
    }

    /**
     * Removes a favourite through the repository and emits the new favourite state (false).
     * On error emits true and reports the failed removal.
     */
    private fun removeFavourite(
        restaurantSummary: RestaurantSummary,
        syncRemote: Boolean,
    ): Flow<Boolean> =
        flow {
            // Emitted before the repository call, so collectors see the new value at once and get
            // true only if removal throws.
            emit(false)
            try {
                favouritesRepository.removeFavourite(restaurantSummary, syncRemote)
                updateFavouriteState(
                    FavouritesState.FAV_REMOVE_SUCCEEDED,
                    syncRemote
                )
            } catch (e: Exception) {
                emit(true)
                Timber.w(e)
                updateFavouriteState(
                    FavouritesState.FAV_REMOVE_FAILED,
                    syncRemote
                )
            }
        }

    /**
     * Sets a favourite through the repository and emits the new favourite state (true).
     * On error emits false and reports the failed addition.
     */
    private fun setFavourite(
        restaurantSummary: RestaurantSummary,
        syncRemote: Boolean,
    ): Flow<Boolean> =
        flow {
            emit(true)
            try {
                favouritesRepository.setFavourite(restaurantSummary, syncRemote)
                updateFavouriteState(
                    FavouritesState.FAV_ADD_SUCCEEDED,
                    syncRemote
                )
            } catch (e: Exception) {
                emit(false)
                updateFavouriteState(
                    FavouritesState.FAV_ADD_FAILED,
                    syncRemote
                )
                Timber.w(e)
            }
        }

    private fun updateFavouriteState(
        state: FavouritesState,
        syncRemote: Boolean,
    ) {
        emitUpdatedFavouriteHashMap()
        if (syncRemote) emitFavouriteToast(state)
    }

    /**
     * Chooses by the repository's current state, not by restaurantSummary.isFavourite.
     */
    override fun favouriteIconClicked(restaurantSummary: RestaurantSummary): Flow<Boolean> =
        if (isFavourite(restaurantSummary)) {
            removeFavourite(restaurantSummary, true)
        } else {
            setFavourite(restaurantSummary, true)
        }

    override fun getFavouritesFromRepository(): List<RestaurantSummary> =
        favouritesRepository.getAllFavourites().values.toList()

    override fun isFavourite(restaurantSummary: RestaurantSummary): Boolean =
        favouritesRepository.isFavourite(restaurantSummary.id)

    override fun restaurantsUpdated(favourites: List<RestaurantSummary>) {
        viewModelScope.launch {
            // The repository is updated before the new list is emitted, in the same coroutine.
            favouritesRepository.updateAllFavourites(favourites)
            favouriteListFlow.emit(favourites)
        }
    }

    override fun syncFavouriteWithRemote(restaurant: RestaurantSummary): Flow<Boolean> {
        // A null remote flag counts as not favourite. For example, flag true with local false
        // leads to setFavourite with syncRemote false, so no result event is sent.
        val shouldBeFavourite = restaurant.isFavourite ?: false
        val isFavouriteAtTime = isFavourite(restaurant)
        return if (shouldBeFavourite != isFavouriteAtTime) {
            val flow: Flow<Boolean> = if (shouldBeFavourite) {
                setFavourite(restaurant, false)
            } else {
                removeFavourite(restaurant, false)
            }
            // This collection runs the repository change and refreshes the list after each emitted
            // value. The flow is cold, so a caller who also collects it runs the repository call a
            // second time.
            viewModelScope.launch {
                flow.collect {
                    emitUpdatedFavouriteHashMap()
                }
            }
            flow
        } else {
            // When the local state already matches the remote flag, nothing is emitted and the
            // repository is not touched.
            emptyFlow()
        }
    }
}
