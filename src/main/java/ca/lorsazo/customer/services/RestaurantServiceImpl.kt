/*
 * Keeps the restaurant list for the order's address, requested time and order type as a stream of
 * loading, success or error states, and derives a cuisine list from it. In init, order-manager
 * changes become search parameters, and each pairing of parameters with a refresh trigger runs
 * getOrFetch. getOrFetch either puts cached restaurants into the last successful response or calls
 * fetchRestaurants, whose saveResult records the fetch time, hazard message and top placements and
 * fills the cache. The network cuisine list is re-sorted by how often each cuisine appears among
 * successfully loaded restaurants. Nothing loads until refreshRestaurants has fired the trigger at
 * least once and parameters exist.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.left
import arrow.core.toOption
import arrow.instances.option.applicative.tupled
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.just
import ca.lorsazo.customer.extras.extensions.toEpochMilli
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Cuisine
import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantSearch
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.model.bridge.toKt
import ca.lorsazo.customer.model.bridge.toRestaurantSummary
import ca.lorsazo.customer.model.`in`.RestaurantSummaries
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.services.network.LegacyNetwork

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.api.parameters.RestaurantSearchParameters
import com.lorretor.lorsazo_android.model.RestaurantSummaries as ApiRestaurantSummaries

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import org.threeten.bp.Clock

/**
 * The disposable is used only in init to hold every subscription made there; it is not kept as a
 * field.
 */
class RestaurantServiceImpl(
    disposable: CompositeDisposable,
    private val clock: Clock,
    private val restaurantCache: RestaurantCacheService,
    private val sortingService: RestaurantSortingService,
    private val preferences: Preferences,
    private val legacyNetwork: LegacyNetwork,
    private val network: GatewayNetwork,
    private val orderManager: OrderManager,
    private val addressUtilities: AddressUtilities,
    private val remoteConfig: RemoteConfigService
) : RestaurantService {
    // State
    private var forceNetworkCall = false
    /**
     * Stays zero until the first saved result, so shouldRefreshRestaurants is true before any
     * successful fetch.
     */
    private var lastFetchTime: Long = 0L

    /**
     * getOrFetch both reads the last Success held here and pushes Loading into it directly,
     * alongside the values routed in by init.
     */
    private val restaurantsSummariesRelay: BehaviorRelay<RestaurantSummariesState> = BehaviorRelay.create()
    /**
     * A PublishRelay stores nothing, but combineLatest remembers its last emission, so after the
     * first refresh every new parameters value re-runs getOrFetch on its own.
     */
    private val triggerNetworkRelay: Relay<Unit> = PublishRelay.create()
    private val parametersRelay: BehaviorRelay<RestaurantsSearchParameters> = BehaviorRelay.create()
    /**
     * Starts at None so getCurrentCuisines and getAllCuisinesOrNone have a value before any sorted
     * list exists.
     */
    private val cuisinesRelay: BehaviorRelay<Option<List<Cuisine>>> = BehaviorRelay.createDefault(None)

    override var topPlacements: List<Restaurant> = listOf()
        private set

    /**
     * Replaced by saveResult with each saved response's hazard message.
     */
    override var hazardMessageBridge = Option.empty<String>()

    init {
        // Flattening drops absent coordinates, so no parameters are built until the address has
        // coordinates; the requested time becomes optional epoch milliseconds.
        disposable += Observables
            .combineLatest(
                orderManager.address.map { it.coordinates }.flatten().distinctUntilChanged(),
                orderManager.requestedTime.distinctUntilChanged(),
                orderManager.orderType.distinctUntilChanged()
            ) { coordinates, time, orderType -> RestaurantsSearchParameters(
                    time.map { it.time.toEpochMilli() }.toOption(),
                    orderType.name,
                    coordinates
                )
            }.subscribe(parametersRelay)

        // forceNetworkCall is read when each pair is emitted, not at subscription, so
        // refreshRestaurants must set it before firing the trigger.
        disposable += Observables.combineLatest(triggerNetworkRelay, parametersRelay)
            .switchMap { (_, params) -> getOrFetch(params, forceNetworkCall) }
            .subscribe(restaurantsSummariesRelay)

        // This local relay shadows the field: it holds the raw network cuisines, and only the
        // sorted list below reaches this.cuisinesRelay.
        val cuisinesRelay: BehaviorRelay<Option<List<Cuisine>>> = BehaviorRelay.create()

        disposable += network.cuisines
            .map { it.toOption() }
            .subscribe(cuisinesRelay)

        // Only Success states pass the flatten, so Loading and errors leave the last cuisine list
        // in place.
        val summaries = restaurantsSummariesRelay
            .map { state ->
                when(state) {
                    is RestaurantSummariesState.Loading,
                    is RestaurantSummariesState.Error.Network,
                    is RestaurantSummariesState.Error.AddressNotCovered -> None
                    is RestaurantSummariesState.Success -> state.value.toOption()
                }.exhaustive
            }.flatten()

        // Emits only once both a network cuisine list and one successful summary exist, and again
        // whenever either changes.
        disposable += Observables.combineLatest(cuisinesRelay.flatten(), summaries)
            .map { (cuisines, restaurantSummaries) ->
                sortCuisinesByOccurrence(cuisines, restaurantSummaries.restaurants).toOption() }
            .subscribe(this.cuisinesRelay)
    }

    internal fun getOrFetch(
        params: RestaurantsSearchParameters,
        isForced: Boolean
    ): Observable<RestaurantSummariesState> =
        Observable.just(Unit)
            // start with an empty result, otherwise this won't emit if there is no cache data
            .withLatestFrom(
                restaurantsSummariesRelay.ofType(RestaurantSummariesState.Success::class.java)
                    .map { it.value.toOption() }
                    .startWith(None)
            )
            .switchMap { (_, currentResponse) ->
                if (isForced) {
                    // Loading is pushed straight into the relay so subscribers see it before the
                    // network answer arrives.
                    restaurantsSummariesRelay.accept(RestaurantSummariesState.Loading)
                    fetchRestaurants(params)
                } else {
                    // Is Some only when the cache holds a list for these parameters and a current
                    // Success exists; with a cached list but a relay still empty or Loading, the
                    // restaurants are fetched anyway.
                    val cachedData = tupled(
                        restaurantCache.get(restaurantCache.defaultKey(params)),
                        currentResponse
                    )
                    when (cachedData) {
                        is None -> {
                            // Not in cache. Fetching restaurants now.
                            restaurantsSummariesRelay.accept(RestaurantSummariesState.Loading)
                            fetchRestaurants(params)
                        }
                        is Some -> {
                            // reuse the current response with the cached restaurants list
                            val (restaurants, results) = cachedData.t
                            // Keeps every other field of the current response and swaps in only
                            // the cached list; saveResult is not called, so fetch time and top
                            // placements stay as they were.
                            Observable.just<RestaurantSummariesState>(
                                RestaurantSummariesState.Success(results.copy(restaurants = restaurants))
                            )
                        }
                    }
                }
            }


    /**
     * withLatestFrom drops a network response that arrives before orderManager.address has
     * emitted.
     */
    internal fun fetchRestaurants(params: RestaurantsSearchParameters): Observable<RestaurantSummariesState> {
        return network.getRestaurants(params)
            .toObservable()
            .withLatestFrom(orderManager.address) { result, address ->
                when (result) {
                    is Either.Right -> {
                        val value = result.b
                        // For a US-based address with the remote flag on, nothing is saved and
                        // lastFetchTime is not updated.
                        if (addressUtilities.isUSBased(address) && remoteConfig.isGrubHubRedirectionEnabled) {
                            RestaurantSummariesState.Error.AddressNotCovered
                        } else {
                            saveResult(value, params)
                            RestaurantSummariesState.Success(value)
                        }
                    }
                    is Either.Left -> RestaurantSummariesState.Error.Network
                }
            }.doOnNext {
                // Runs for every outcome, errors included, so a failed forced fetch does not stay
                // forced.
                forceNetworkCall = false
            }
    }

    private fun shouldRefreshRestaurants(): Boolean {
        // With lastFetchTime 1,000,000 and now 1,300,001 the gap is 300,001 ms, above 300,000, so
        // a refresh is due; exactly 300,000 is not.
        return (clock.millis() - lastFetchTime > TimeUnit.MINUTES.toMillis(
            RELOAD_TIME_MINUTES
        ))
    }

    override fun getRestaurants(): Observable<List<RestaurantSummary>> =
        getRestaurantsState()
            .switchMap { if (it is RestaurantSummariesState.Success) Observable.just(it) else Observable.empty() }
            .map { it.value.restaurants }

    override fun getRestaurantsState(): Observable<RestaurantSummariesState> = restaurantsSummariesRelay

    /**
     * Looks in the relay's current Success first; orderType and requestTime only matter for the
     * network fallback.
     */
    override fun getRestaurant(
        id: String,
        orderType: OrderType,
        requestTime: Either<ASAP, RequestTime>
    ): Single<Option<RestaurantSummary>> =
        getRestaurantFromInternalCache(id)
            .filter { it.isDefined() }
            .switchIfEmpty(
                preferences.getCurrentAddress().flatten()
                    .map { it.coordinates }.first(None)
                    .flatMap { coordinatesOpt ->
                        when(coordinatesOpt) {
                            // Missing coordinates become a 403 Left, which toOption below turns
                            // into None, the same result as any network failure.
                            None -> Single.just(HttpError(403, None).left())
                            is Some -> legacyNetwork.getRestaurantDetails(
                                id,
                                orderType,
                                coordinatesOpt.t,
                                requestTime.map { it.time.toEpochMilli() }.toOption()
                            )
                        }
                    }.map { restaurantDetailsRes -> restaurantDetailsRes.toOption().map { restaurantDetails -> restaurantDetails.toRestaurantSummary() } }
            )

    /**
     * This reads the latest Success held by the relay. When there is none, or on an error, the
     * result is None.
     */
    override fun getRestaurantFromInternalCache(id: String): Single<Option<RestaurantSummary>> =
        Maybe.fromCallable<List<RestaurantSummary>> {
            (restaurantsSummariesRelay.value as? RestaurantSummariesState.Success)?.value?.restaurants
        }.map { it.firstOption { restaurant -> restaurant.id == id } }
            .toSingle().onErrorReturn { None }

    override fun refreshRestaurants() {
        // Must precede the trigger, since the combined stream reads the flag synchronously when
        // the trigger emits.
        forceNetworkCall = true
        triggerNetworkRelay.accept(Unit)
    }

    override fun refreshRestaurantsIfNeeded() {
        if (shouldRefreshRestaurants())
            refreshRestaurants()
    }

    /**
     * Flattening hides the initial None, so subscribers get nothing until a sorted list exists.
     */
    override fun getAllCuisines(): Observable<List<Cuisine>> = cuisinesRelay.flatten()

    /**
     * Keeps at most nine displayable cuisines, in the occurrence order set by
     * sortCuisinesByOccurrence.
     */
    override fun getFilteredCuisines(): Observable<List<Cuisine>> =
        getAllCuisines().map { it.filter(Cuisine::isDisplayable).take(MAX_CUISINES_TO_DISPLAY) }

    override fun getCurrentCuisines(): Option<List<Cuisine>> = cuisinesRelay.value ?: None

    override fun getAllCuisinesOrNone(): Observable<Option<List<Cuisine>>> = cuisinesRelay

    /**
     * @deprecated I've noticed issues when using this method on search, avoid it if possible until we investigate
     */
    @Deprecated(message = "I've noticed issues when using this method on search, avoid it if possible until we investigate")
    override fun getCachedOperation(
        restaurants: List<RestaurantSummary>,
        filter: Option<RestaurantSearch>,
        sortOption: SortOption
    ): List<RestaurantSummary> = parametersRelay.value
        ?.let {
            // The key is filter, sort option and current parameters, so calls with a matching key
            // share one stored result; without parameters the list is computed uncached.
            restaurantCache.getOrPut(Tuple3(filter, sortOption.toOption(), it)) {
                sortingService.filterAndSort(restaurants, filter, sortOption)
            }
        } ?: sortingService.filterAndSort(restaurants, filter, sortOption)

    private fun saveResult(result: RestaurantSummaries, params: RestaurantsSearchParameters) {
        // save metadata
        lastFetchTime = clock.millis()

        hazardMessageBridge = result.hazardMessage

        // associate keeps the last promotion when a restaurant id appears twice.
        val promotionIds = result.topPlacement.associate { it.restaurantId to it.promotionId }

        // With placements for r1 and r3, and r3 closed, only r1 is kept, carrying its promotion
        // id, in response order.
        topPlacements = result.restaurants
            .filter { it.isOpen && promotionIds.containsKey(it.id) }
            .map { restaurantSummary ->
                restaurantSummary.copy(promotionId = promotionIds[restaurantSummary.id].toOption())
            }

        // save result to cache
        restaurantCache.put(
            restaurantCache.defaultKey(params),
            result.restaurants
        )
    }

    override fun setRestaurantsBridge(response: ApiRestaurantSummaries, parameters: RestaurantSearchParameters) {
        // Parameters are published before the cache is filled and the Success is pushed, so once
        // the trigger has fired the combined stream runs getOrFetch for them first.
        parametersRelay.accept(parameters.toKt())
        val value = response.toKt()
        saveResult(value, parameters.toKt())
        restaurantsSummariesRelay.accept(RestaurantSummariesState.Success(value))
    }

    override fun fetchRestaurantBridge(searchParameters: RestaurantSearchParameters): Observable<RestaurantSummaries> {
        // Each state is also pushed into the shared relay, so getRestaurantsState subscribers see
        // bridge fetches too.
        return fetchRestaurants(searchParameters.toKt()).doOnNext { restaurantsSummariesRelay.accept(it) }.flatMap {
            when (it) {
                is RestaurantSummariesState.Loading -> Observable.empty()
                // Throwing inside flatMap ends the returned stream with an error carrying the
                // state's text.
                RestaurantSummariesState.Error.Network,
                RestaurantSummariesState.Error.AddressNotCovered -> throw Exception("$it")
                is RestaurantSummariesState.Success -> it.value.just()
            }.exhaustive
        }
    }

    private fun sortCuisinesByOccurrence(
        cuisines: List<Cuisine>,
        restaurants: List<RestaurantSummary>
    ): List<Cuisine> {
        // Restaurants with cuisines Pizza, Thai and Pizza give Pizza 2 and Thai 1; cuisines whose
        // title is absent get 0.
        val cuisineCounterMap = restaurants.map { it.cuisines }.flatten()
            .groupingBy { it }
            .eachCount()
        // Displayability is checked after occurrences are set, and the stable descending sort
        // keeps the network order among equal counts.
        return cuisines
            .map { it.copy(occurrences = cuisineCounterMap[it.title] ?: 0) }
            .filter(Cuisine::isDisplayable)
            .sortedByDescending { it.occurrences }
    }

    companion object {
        /**
         * Five minutes, that is 300,000 ms, the gap shouldRefreshRestaurants compares against.
         */
        const val RELOAD_TIME_MINUTES: Long = 5
        const val MAX_CUISINES_TO_DISPLAY = 9
    }
}
