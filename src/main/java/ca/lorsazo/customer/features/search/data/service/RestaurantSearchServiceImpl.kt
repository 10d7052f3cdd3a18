/*
 * Drives restaurant search by deriving cuisine suggestions, recent search terms and filtered
 * restaurant results from the shared restaurant state stream. At construction it feeds restaurant
 * state into the cuisine relay and, when the remote flag is on, loads the stored recent terms into
 * a second relay. Every subscription goes into the injected CompositeDisposable, so disposing it
 * stops them all. Recent-term edits read the relay's current list, persist the changed list, and
 * push the saved list back into the same relay.
 */
package ca.lorsazo.customer.features.search.data.service

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.firstOrNone
import arrow.core.left
import arrow.core.right
import ca.lorsazo.customer.core_android.extensions.normalize
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSummariesState
import ca.lorsazo.customer.features.restaurants.data.SortOption
import ca.lorsazo.customer.features.search.data.preferences.ISearchPreferences
import ca.lorsazo.customer.features.search.model.RestaurantSearchError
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
    private val disposable: CompositeDisposable,
) : RestaurantSearchService {

    companion object {
        /**
         * A cuisine is suggested only when its count across all restaurants is strictly greater
         * than this, so a count of 4 qualifies and 3 does not.
         */
        const val MINIMUM_CUISINES_TO_SUGGEST = 3
    }

    /**
     * Replays the latest suggestions to each new subscriber, so suggestedSearches and
     * searchCuisines get the current value at once; it holds nothing until the first Success or
     * Error arrives.
     */
    internal val cuisinesResult = BehaviorRelay.create<Either<RestaurantSearchError, List<String>>>()
    /**
     * Starts as an empty list so that reading value in the edit methods is never null before
     * preferences load.
     */
    private val recentSearchesRelay = BehaviorRelay.createDefault<List<String>>(listOf())

    init {
        disposable += restaurantService.restaurantsState
            .switchMap {
                when (it) {
                    is RestaurantSummariesState.Success -> {
                        val allCuisines = mutableListOf<String>()
                        // Duplicates are kept on purpose because the counting below depends on
                        // them.
                        it.value.restaurants.forEach { allCuisines.addAll(it.cuisines) }
                        Observable.just(allCuisines)
                    }
                    is RestaurantSummariesState.Loading -> Observable.empty()
                    is RestaurantSummariesState.Error -> Observable.just(listOf())
                }
            }
            .map { restaurants -> restaurants }
            .map { cuisines ->
                when {
                    // Also reached when restaurants load but none of them lists a cuisine.
                    cuisines.isEmpty() -> RestaurantSearchError.NoRestaurantsAvailable.left()
                    else -> {
                        // Example: Thai, Thai, Thai, Thai, Pizza gives Thai=4 and Pizza=1; only
                        // Thai passes the threshold, and the results are sorted alphabetically.
                        val hashMap = cuisines.groupingBy { it }.eachCount()
                        val results = hashMap
                            .filter { it.value > MINIMUM_CUISINES_TO_SUGGEST }
                            .map { it.key }
                            .sorted()
                        results.right()
                    }
                }
            }
            .subscribe(cuisinesResult)

        // The flag is read once here; when it is off the relay stays empty and
        // saveRecentSearchTerm returns early.
        if(configService.isRecentSearchesEnabled()) {
            disposable += preferences.getRecentSearchTerms()
                .subscribe(recentSearchesRelay)
        }
    }

    override fun clearRecentSearches() {
        // The value from the clear call is discarded and replaced with an empty list.
        disposable += preferences.clearRecentSearchTerms().map { listOf<String>() }.subscribe(recentSearchesRelay)
    }

    override fun recentSearches(): Observable<List<String>> = recentSearchesRelay

    override fun removeRecentSearchTerm(term: String) {
        if(term.isBlank()) return
        // Works on the list as it is at call time and removes every exactly equal entry; unlike
        // saving, removal does not check the flag.
        disposable += Observable.just(recentSearchesRelay.value)
            .map { recentSearches ->
                recentSearches.toMutableList().also { results ->
                    results.removeAll { it == term }
                }
            }
            .flatMapSingle { preferences.saveRecentSearchTerms(it) }
            .subscribe(recentSearchesRelay)
    }

    override fun saveRecentSearchTerm(term: String) {
        if(term.isBlank()) return
        if(!configService.isRecentSearchesEnabled()) return
        disposable += Observable.just(recentSearchesRelay.value)
            .map { recentSearches ->
                recentSearches.toMutableList().also { results ->
                    results.removeAll { it == term }
                    // Example: saving c into a,b,c,d,e gives c,a,b,d,e; saving f puts f first and
                    // take(5) drops e.
                    results.add(0, term)
                }.take(5)
            }
            .flatMapSingle { preferences.saveRecentSearchTerms(it) }
            .subscribe(recentSearchesRelay)
    }

    /**
     * Emits again whenever either the restaurant state or the sort option changes; None is passed
     * as the second argument of filterAndSort.
     */
    private fun getRestaurants(): Observable<List<RestaurantSummary>> =
        Observables.combineLatest(
            restaurantService.restaurantsState,
            sortingService.sortOption)
            .switchMap {
                when (val restaurantsState = it.first) {
                    is RestaurantSummariesState.Success -> {
                        val sortOption: SortOption = it.second
                        Observable.just(sortingService.filterAndSort(restaurantsState.value.restaurants, None, sortOption))
                    }
                    is RestaurantSummariesState.Loading -> Observable.empty()
                    is RestaurantSummariesState.Error -> Observable.just(listOf())
                }
            }

    override fun suggestedSearches(): Observable<Either<RestaurantSearchError, List<String>>> = cuisinesResult

    /**
     * New state from the refresh reaches callers through the restaurant state streams above.
     */
    override fun refresh() {
        restaurantService.refreshRestaurants()
    }

    override fun searchRestaurants(query: String): Observable<Either<RestaurantSearchError, Pair<List<RestaurantSummary>, List<RestaurantSummary>>>> {
        // Read once per call rather than observed, keeping only open placements as id to promotion
        // id.
        val topPlacements = restaurantService.getTopPlacements()
            .filter { it.isOpen }
            .map { it.id to it.promotionId }
            .toMap()
        return getRestaurants().map { restaurants ->
            when (restaurants.isEmpty()) {
                true -> RestaurantSearchError.NoRestaurantsAvailable.left()
                false -> {
                    var filteredResults = restaurants.filter { restaurant ->
                        restaurant.matches(query)
                    }
                    // re-add the open sponsored restaurant at the end of the list, carrying its promotion id
                    val sponsoredRestaurant = filteredResults.firstOrNone { it.id in topPlacements.keys && it.isOpen }
                    // Only the first matching open restaurant is moved. It goes to the end with
                    // its promotion id attached, and because the open/closed split keeps order, it
                    // ends up last among the open ones.
                    sponsoredRestaurant.fold(
                        {},
                        { restaurant -> filteredResults = filteredResults.minus(restaurant).plus(listOf(restaurant.copy(promotionId = topPlacements[restaurant.id]))) }
                    )
                    // Example: A open, S open and sponsored, B closed becomes A, B, S, which
                    // splits into open A, S and closed B.
                    val open = filteredResults.filter { it.isOpen }
                    val closed = filteredResults.filter { !it.isOpen }
                    (open to closed).right()
                }
            }
        }
    }

    override fun searchCuisines(query: String): Observable<Either<RestaurantSearchError, List<String>>> {
        // Each Success re-subscribes to the cuisine relay, so filtering follows later suggestion
        // updates too.
        return restaurantService.restaurantsState.switchMap {
            when (it) {
                is RestaurantSummariesState.Success -> {
                    cuisinesResult.map { result ->
                        val filteredCuisines = result.toOption().map { cuisines ->
                            cuisines.filter { it.normalize().contains(query.normalize(), ignoreCase = true) }
                        }
                        // A Left from the relay becomes None here, so NoRestaurantsAvailable is
                        // reported as NoCuisinesAvailable; a Right with no matches stays Right
                        // with an empty list.
                        when (filteredCuisines) {
                            is Some -> filteredCuisines.t.right()
                            is None -> RestaurantSearchError.NoCuisinesAvailable.left()
                        }
                    }
                }
                is RestaurantSummariesState.Loading -> Observable.empty()
                is RestaurantSummariesState.Error -> Observable.just(RestaurantSearchError.NoRestaurantsAvailable.left())
            }
        }
    }
}
