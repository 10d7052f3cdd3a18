/*
 * Turns the restaurant service's state stream into cuisine suggestions, cuisine searches and
 * restaurant searches, each returned as an Either of a search error or results. A subscription
 * started at construction counts cuisines across loaded restaurants and caches the frequent ones
 * in a relay, which suggestedSearches exposes and searchCuisines filters. Restaurant searches
 * combine state with the current sort option, filter by name or cuisine, lift one open top
 * placement to the front, and split the results into open and closed.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.normalize
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.RestaurantSearchError.NoCuisinesAvailable
import ca.lorsazo.customer.services.RestaurantSearchError.NoRestaurantsAvailable
import ca.lorsazo.customer.services.RestaurantSummariesState.Error
import ca.lorsazo.customer.services.RestaurantSummariesState.Loading
import ca.lorsazo.customer.services.RestaurantSummariesState.Success

import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.utilities.restaurantList.EmojiToStringResId

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

class RestaurantSearchServiceImpl(
    private val resources: Resources,
    private val restaurantService: RestaurantService,
    private val sortingService: RestaurantSortingService,
    private val disposable: CompositeDisposable
) : RestaurantSearchService {

    /**
     * Replays its latest result to each new subscriber and is empty until the first non-loading
     * state arrives.
     */
    internal val cuisinesResult: BehaviorRelay<Either<RestaurantSearchError, List<String>>> = BehaviorRelay.create()

    init {
        // The injected CompositeDisposable owns this subscription. Loading emits nothing, so the
        // relay keeps its previous value, while Error becomes an empty list.
        disposable += restaurantService.getRestaurantsState()
            .switchMap {
                when (it) {
                    is Loading -> Observable.empty<List<String>>()
                    is Error -> Observable.just(emptyList())
                    is Success -> it.value.restaurants
                        .flatMap { it.cuisines }
                        .let { Observable.just(it) }
                }
            }
            .map { restaurants ->
                restaurants
            }
            .map { cuisines ->
                when {
                    cuisines.isEmpty() -> Either.Left(NoRestaurantsAvailable)
                    else -> {
                        // Counts how many restaurants list each cuisine and keeps only counts
                        // above the threshold: a cuisine listed 4 times is suggested, one listed 3
                        // times is not, and the result can be an empty Right.
                        val orders = cuisines.groupingBy { it }
                            .eachCount()
                            .filterValues { it > MINIMUM_CUISINES_TO_SUGGEST }

                        Either.right(orders.keys.sorted())
                    }
                }
            }
            .subscribe(cuisinesResult)
    }

    override fun suggestedSearches(): Observable<Either<RestaurantSearchError, List<String>>> {
        return cuisinesResult
    }

    override fun searchRestaurants(query: String): Observable<Either<RestaurantSearchError, Pair<List<RestaurantSummary>, List<RestaurantSummary>>>> {
        // If the query maps to a string resource, that resource's text is searched instead of the
        // raw query.
        val emojiAwareQuery = EmojiToStringResId.map(query)
            .map { resid -> resources.getString(resid) }
            .getOrElse { query }

        // Read once per call, so later top-placement changes do not reach the returned stream.
        // Only open placements are kept, keyed by id with a nullable promotion.
        val topPlacements = restaurantService.getTopPlacements()
            .filter { it.isOpen }
            .map { it.id to it.promotionId.orNull() }
            .toMap()

        return getRestaurants()
            .map { restaurants ->
                when {
                    restaurants.isEmpty() -> Either.left(NoRestaurantsAvailable)
                    else -> {
                        val searchResult = restaurants.filter { it.matches(emojiAwareQuery) }

                        // The first open top placement moves to the front, carrying its promotion
                        val searchResultWithTopPlacement = searchResult
                            .firstOption { topPlacements.keys.contains(it.id) && it.isOpen }
                            .map { topPlacement ->
                                listOf(topPlacement.copy(promotionId = topPlacements[topPlacement.id].toOption())) + (searchResult - topPlacement)
                            }.getOrElse { searchResult }

                        // partition keeps order, so the lifted placement leads the open list; for
                        // example, [A closed, B open, C placement] becomes [C, A, B], giving open
                        // [C, B] and closed [A].
                        val (open, closed) = searchResultWithTopPlacement.partition { it.isOpen }

                        Either.right(
                            open to closed
                        )
                    }
                }
            }
    }

    /**
     * Error gives NoRestaurantsAvailable directly. On Success, any Left in the relay becomes
     * NoCuisinesAvailable, while a Right is filtered case-insensitively on normalized text.
     */
    override fun searchCuisines(query: String): Observable<Either<RestaurantSearchError, List<String>>> {
        return restaurantService.getRestaurantsState()
            .switchMap {
                when (it) {
                    is Loading -> Observable.empty<Either<RestaurantSearchError, List<String>>>()
                    is Error -> Observable.just(Either.Left(NoRestaurantsAvailable))
                    is Success -> cuisinesResult.map { result ->
                        result
                            .toOption()
                            .map { cuisines ->
                                cuisines.filter { it.normalize().contains(query.normalize(), ignoreCase = true) }
                            }
                            .toEither { NoCuisinesAvailable }
                    }
                }
            }
    }

    override fun refresh() {
        restaurantService.refreshRestaurants()
    }

    /**
     * Re-emits whenever the state or the sort option changes, and switchMap drops any earlier
     * inner result.
     */
    private fun getRestaurants(): Observable<List<RestaurantSummary>> {
        return Observables.combineLatest(restaurantService.getRestaurantsState(), sortingService.getSortOption())
            .switchMap { (restaurantSummariesState, sortOption) ->
                when (restaurantSummariesState) {
                    is Loading -> Observable.empty<List<RestaurantSummary>>()
                    is Error -> Observable.just(emptyList())
                    is Success -> Observable.just(sortingService.filterAndSort(restaurantSummariesState.value.restaurants, None, sortOption))
                }
            }
    }

    companion object {
        const val MINIMUM_CUISINES_TO_SUGGEST = 3
    }
}
