/*
 * Builds restaurant and cuisine search results and keeps a short list of recent search terms. The
 * init block turns each restaurant state into a list of often-listed cuisines held in a relay,
 * and, when the remote config flag is on, mirrors the stored recent terms into a second relay.
 * Cuisine search filters that derived list, while restaurant search combines the restaurant state
 * with the current sort option. Edits to recent terms build a new list from the relay's current
 * value, save it, and push the saved list back into the relay. Every subscription made here is
 * added to the injected CompositeDisposable.
 */
package ca.lorsazo.customer.features.restaurants.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Some

import ca.lorsazo.customer.core_android.extensions.normalize
import ca.lorsazo.customer.features.search.preferences.ISearchPreferences
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class RestaurantSearchServiceImpl(
    private val restaurantService: RestaurantService,
    private val sortingService: RestaurantSortingService,
    private val preferences: ISearchPreferences,
    private val configService: RemoteConfigService,
    private val disposable: CompositeDisposable
) : RestaurantSearchService {

    /**
     * Has no initial value, so subscribers get nothing until the first Success or Error state has
     * been processed.
     */
    private val cuisinesResult: BehaviorRelay<Either<RestaurantSearchError, List<String>>> = BehaviorRelay.create()

    /**
     * Starts with an empty list, so reading its value when editing recent terms never finds it
     * unset.
     */
    private val recentSearchesRelay = BehaviorRelay.createDefault<List<String>>(emptyList())

    init {
        // Loading emits nothing, so the relay keeps its previous cuisines during a reload. Error
        // becomes an empty list, which the next step turns into NoRestaurantsAvailable.
        disposable += restaurantService.restaurantsState
            .switchMap { sealedClass ->
                when (sealedClass) {
                    is RestaurantSummariesState.Loading -> Observable.empty()
                    is RestaurantSummariesState.Error -> Observable.just(emptyList())
                    is RestaurantSummariesState.Success -> {
                        // Duplicates are kept on purpose, because the count below needs to see how
                        // often each cuisine appears.
                        Observable.just(sealedClass.value.restaurants.flatMap { restaurant ->
                            restaurant.cuisines
                        })
                    }
                }
            }
            .map { restaurants -> restaurants }
            .map { cuisines ->
                when {
                    // A non-empty list can still yield Right(emptyList) when no cuisine clears the
                    // strict threshold. For example, a cuisine counted 3 times is dropped and one
                    // counted 4 times is kept.
                    cuisines.isEmpty() -> Either.Left(RestaurantSearchError.NoRestaurantsAvailable)
                    else -> Either.Right(cuisines
                        .groupingBy { it }
                        .eachCount()
                        .filter { it.value > MINIMUM_CUISINES_TO_SUGGEST }
                        .keys
                        .sorted())
                }
            }
            .subscribe(cuisinesResult)

        // The flag is read only at construction; if it is off, the relay stays empty.
        if (configService.isRecentSearchesEnabled()) {
            disposable += preferences.recentSearchTerms
                .subscribe(recentSearchesRelay)
        }
    }

    /**
     * Re-emits whenever either the state or the sort option changes, and passes None as the filter
     * argument.
     */
    private fun getRestaurants() = Observables.combineLatest(restaurantService.restaurantsState, sortingService.sortOption)
        .switchMap { (sealedClass, sortOption) ->
            when (sealedClass) {
                is RestaurantSummariesState.Loading -> Observable.empty()
                is RestaurantSummariesState.Error -> Observable.just(emptyList())
                is RestaurantSummariesState.Success -> Observable.just(sortingService.filterAndSort(sealedClass.value.restaurants, None, sortOption))
            }
        }

    override fun clearRecentSearches() {
        // Each emission of the clear operation is mapped to an empty list, which resets the relay.
        disposable += preferences.clearRecentSearchTerms()
            .map { emptyList<String>() }
            .subscribe(recentSearchesRelay)
    }

    override fun recentSearches(): Observable<List<String>> = recentSearchesRelay

    override fun refresh() = restaurantService.refreshRestaurants()

    override fun removeRecentSearchTerm(term: String) {
        if (term.isBlank()) {
            return
        }

        // Removes every copy of the term; this runs whether or not the recent-searches flag is on.
        val updateList = recentSearchesRelay.value.toMutableList()
            .also { updateList ->
                updateList.removeAll { item -> item == term }
            }

        disposable += Observable.just(updateList)
            .flatMapSingle(preferences::saveRecentSearchTerms)
            .subscribe(recentSearchesRelay)
    }

    override fun saveRecentSearchTerm(term: String) {
        if (term.isBlank()) return
        // Saving is gated on the flag, unlike removal.
        if (configService.isRecentSearchesEnabled().not()) return

        // Moves the term to the front, dropping any earlier copy, and keeps at most five. For
        // example, [a,b,c,d,e] plus c gives [c,a,b,d,e], and plus f gives [f,a,b,c,d].
        val newList = recentSearchesRelay.value.toMutableList()
            .also { updateList ->
                updateList.removeAll { it == term }
                updateList.add(0, term)
            }.take(5)

        disposable += Observable.just(newList)
            .flatMapSingle(preferences::saveRecentSearchTerms)
            .subscribe(recentSearchesRelay)
    }

    override fun searchCuisines(query: String): Observable<Either<RestaurantSearchError, List<String>>> {

        // On Success the result switches to the cuisine relay, so later cuisine updates keep
        // flowing until the next state arrives.
        val result =
            restaurantService.restaurantsState.switchMap { sealedClass: RestaurantSummariesState ->
                when (sealedClass) {
                    is RestaurantSummariesState.Error -> Observable.just(
                        Either.Left(
                            RestaurantSearchError.NoRestaurantsAvailable)
                    )
                    is RestaurantSummariesState.Loading -> Observable.empty()
                    is RestaurantSummariesState.Success -> cuisinesResult.map { option ->
                        val cuisines = option.toOption()

                        // toOption turns any Left into None, so a NoRestaurantsAvailable result is
                        // reported here as NoCuisinesAvailable.
                        when (cuisines) {
                            is None -> Either.Left(
                                RestaurantSearchError.NoCuisinesAvailable)
                            is Some ->
                                Either.Right(cuisines.t.filter {
                                    // Both sides are normalized and compared case-insensitively;
                                    // an empty query matches every cuisine.
                                    it.normalize().contains(query.normalize(), true) })
                        }
                    }
                }
            }

        return result
    }

    override fun searchRestaurants(query: String): Observable<Either<RestaurantSearchError, Pair<List<RestaurantSummary>, List<RestaurantSummary>>>> {
        // Read once per call, not once per emission, and keyed by restaurant id for open
        // placements only.
        val topPlacements = restaurantService.getTopPlacements()
            .filter { it.isOpen }
            .map { it.id to it.promotionId }
            .toMap()

        return getRestaurants()
            .map { restaurants ->
                if (restaurants.isEmpty()) {
                    // Reached on the Error state too; if restaurants exist but none match the
                    // query, the result is Right with two empty lists instead.
                    Either.Left(RestaurantSearchError.NoRestaurantsAvailable)
                } else {
                    var list = restaurants.filter { it.matches(query) }

                    // Only the first matching open restaurant that has a placement gets promoted.
                    val topPlacement = list.firstOrNull {
                        it.id in topPlacements.keys && it.isOpen
                    }
                    if (topPlacement != null) {
                        val promotionId = topPlacements[topPlacement.id]
                        // Removing the restaurant and appending its copy moves it to the end, so
                        // [A,B,C] with B promoted becomes [A,C,B'].
                        list = list - topPlacement + topPlacement.copy(promotionId = promotionId)
                    }

                    // The first list holds open restaurants and the second holds closed ones.
                    Either.Right(list.partition { it.isOpen })
                }
            }
    }

    /**
     * Returns the same relay the init block fills.
     */
    override fun suggestedSearches() = cuisinesResult

    companion object {
        const val MINIMUM_CUISINES_TO_SUGGEST = 3
    }
}
