/*
 * Keeps the customer's restaurant list in step with the current delivery coordinates, requested
 * time and order type, and derives cuisine lists, top placements and offers from the latest
 * result. The init block wires several relays into streams: order-manager changes become search
 * parameters, and a trigger plus parameter changes drive a reuse-or-fetch step whose state lands
 * in restaurantsSummariesRelay. That summaries state is combined with cuisines fetched per
 * coordinate to fill the two cuisine relays. Successful fetches also store top placements, offers,
 * the hazard message and the fetch time, which the synchronous getters and the five-minute refresh
 * check read. Nothing loads until refreshRestaurants has fired once and parameters exist, because
 * the load stream is a combineLatest over a publish relay.
 */
package ca.lorsazo.customer.features.restaurants.data

import ca.lorsazo.customer.features.restaurants.model.RestaurantSearch

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.core_android.formatters.date.toEpochMilli
import ca.lorsazo.customer.favourites.api.ui.IFavouritesViewModel
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.cuisine.model.Cuisine
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.restaurantoffers.model.RfoOffers
import ca.lorsazo.customer.features.restaurants.data.network.repositories.ICategoriesRepository
import ca.lorsazo.customer.features.restaurants.model.RestaurantSummaries
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.reactive.orTrue
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.reactive.zipWithPrevious
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Restaurant
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.withLatestFrom
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RestaurantServiceImpl(
    private val scheduler: Scheduler,
    private val disposable: CompositeDisposable,
    private val clock: Clock,
    internal val restaurantCache: RestaurantCacheService,
    private val sortingService: RestaurantSortingService,
    private val preferences: IAddressPreferences,
    private val legacyNetwork: LegacyNetwork,
    private val gatewayCustomer: GatewayCustomer,
    private val orderManager: OrderManager,
    private val favouritesViewModel: IFavouritesViewModel,
    private val categoriesRepository: ICategoriesRepository
) : RestaurantService {

    /**
     * Set by refreshRestaurants and read inside the load switchMap; it is cleared only after a
     * network result, so a refresh requested before parameters exist stays pending until they
     * arrive.
     */
    private var forceNetworkCall: Boolean = false
    /**
     * Epoch millis of the last successful fetch; starting at zero makes the first
     * shouldRefreshRestaurants check true.
     */
    private var lastFetchTime: Long = 0
    /**
     * Holds only the latest state, so after an Error the earlier Success is no longer visible to
     * getOrFetch or the internal-cache lookup.
     */
    internal val restaurantsSummariesRelay: BehaviorRelay<RestaurantSummariesState> = BehaviorRelay.create()
    /**
     * Emits nothing until refreshRestaurants runs, and combineLatest needs one emission from it
     * before any restaurant load can happen.
     */
    private val triggerNetworkRelay: Relay<Unit> = PublishRelay.create()
    /**
     * Latest search parameters; getCachedOperation and getRestaurantParameters read its current
     * value, which is null until coordinates, time and order type have all emitted.
     */
    private val parametersRelay: BehaviorRelay<RestaurantsSearchParameters> = BehaviorRelay.create()
    /**
     * Starts as None so getCurrentCuisines and allCuisinesOrNone have a value before any cuisines
     * or restaurants arrive.
     */
    private val cuisinesRelay: BehaviorRelay<Option<List<Cuisine>>> =
        BehaviorRelay.createDefault(None)
    private val pinnedCuisinesRelay: BehaviorRelay<Option<List<Cuisine>>> =
        BehaviorRelay.createDefault(None)
    private val currentTopPlacementRelay: BehaviorRelay<Option<String>> =
        BehaviorRelay.createDefault(None)
    /**
     * Replaced on each successful fetch; empty until then.
     */
    private var topPlacements: List<Restaurant> = emptyList()
    private var restaurantOffers: List<RfoOffers> = emptyList()
    override var hazardMessageBridge: Option<String> = None
    /**
     * Runs the category carousel refresh without blocking the subscriber that publishes the new
     * state.
     */
    var coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    init {

        // Drops address emissions without coordinates and repeats of the same coordinates, so only
        // a real location change can produce new parameters.
        val addressRelay = orderManager.address
            .map { address -> address.coordinates.toOption() }
            .flatten()
            .distinctUntilChanged()
            .forceAsyncBoundary(scheduler)

        // Emits only after all three sources have emitted once, then again on any change to any of
        // them.
        Observable.combineLatest(
            addressRelay,
            orderManager.requestedTime.distinctUntilChanged()
                .forceAsyncBoundary(scheduler),
            orderManager.orderType.distinctUntilChanged()
                .forceAsyncBoundary(scheduler)

        ) { coordinate: Coordinates, requestedTime: Either<ASAP, RequestedTime>, orderType: OrderType ->
            RestaurantSearchParametersCombiner().apply(coordinate, requestedTime, orderType)
        }.subscribe(parametersRelay)
            .addTo(disposable)

        // Network call events, only run the network call when the parameters have changed or force network is true
        Observables.combineLatest(
            triggerNetworkRelay, parametersRelay.zipWithPrevious()
        )
            .switchMap { (_, paramsPrevious) ->
                val (previous, current) = paramsPrevious
                // previous is None for the first parameters, so orTrue treats the first set as new
                // and forces a fetch.
                val givenNewParameters = previous.map { it != current }.orTrue()
                val shouldReload = forceNetworkCall || givenNewParameters
                // switchMap drops a fetch still in flight when the trigger or parameters emit
                // again.
                getOrFetch(current, shouldReload)
            }
            .withLatestFrom(parametersRelay)
            .subscribe { (state, params) ->
                if (state is RestaurantSummariesState.Success) {
                    // Only successful loads refresh the carousel, using the parameters current
                    // when the state arrives.
                    coroutineScope.launch {
                        categoriesRepository.refreshCategoriesCarousel(params)
                    }
                }
                // Every state, Success or Error, is published.
                restaurantsSummariesRelay.accept(state)

            }.addTo(disposable)

        // Created here so both cuisine pipelines below share one network subscription per
        // coordinate change.
        val pinnedCuisinesFromNetwork: Relay<Option<List<Cuisine>>> = BehaviorRelay.create()

        addressRelay
            .switchMap { coordinates -> getOrFetchGeoPinnedCuisines(coordinates) }
            .subscribe(pinnedCuisinesFromNetwork)
            .addTo(disposable)

        // Only Success states pass, so an Error leaves the cuisine lists at their last values.
        val restaurantsPerCuisine = restaurantsSummariesRelay
            .map { RestaurantSummariesStateToOption(it) }
            .flatten()

        // Recomputes whenever either the fetched cuisines or the restaurant summaries change.
        Observables.combineLatest(pinnedCuisinesFromNetwork.flatten(), restaurantsPerCuisine)
            .map { (cuisines, summaries) ->
                sortCuisinesByOccurrence(cuisines, summaries.restaurants).toOption() }
            .subscribe(cuisinesRelay)
            .addTo(disposable)

        Observables.combineLatest(pinnedCuisinesFromNetwork.flatten(), restaurantsPerCuisine)
            .map { (cuisines, summaries) ->
                sortCuisinesByOccurrenceAndPinnedPositions(cuisines, summaries.restaurants).toOption() }
            .subscribe(pinnedCuisinesRelay)
            .addTo(disposable)

    }

    /**
     * Cuisine lookup depends only on coordinates, not on time or order type.
     */
    private fun getOrFetchGeoPinnedCuisines(currentParams: Coordinates):
            Observable<Option<List<Cuisine>>> {
        return gatewayCustomer.getCuisines(currentParams).map {
            it.toOption()
        }
    }

    /**
     * Runs only for successful gateway responses, so failures leave the fetch time, placements,
     * offers and cache untouched.
     */
    private fun saveResult(result: RestaurantSummaries, params: RestaurantsSearchParameters) {
        lastFetchTime = clock.millis()
        hazardMessageBridge = result.hazardMessage
        // Maps restaurant id to promotion id; for duplicate restaurant ids the last entry wins.
        val topPlacementsMapLookup = result.topPlacement.associate {
            it.restaurantId to it.promotionId
        }
        // Example: topPlacement [(r1, p9), (r3, p4)] with r1 open, r2 open and r3 closed gives [r1
        // with promotionId p9]; closed or unlisted restaurants are dropped.
        topPlacements = result.restaurants
            .filter { it.isOpen && it.id in topPlacementsMapLookup }
            .map { it.copy(promotionId = topPlacementsMapLookup[it.id]) }
        restaurantOffers = result.restaurantOffers
        restaurantCache.put(restaurantCache.defaultKey(params), result.restaurants)
    }

    /**
     * Example: with the five-minute window, a fetch at 10:00:00 makes this false at 10:04:59 and
     * true just after 10:05:00.
     */
    private fun shouldRefreshRestaurants(): Boolean {
        val now = clock.millis()
        return now - lastFetchTime > TimeUnit.MINUTES.toMillis(RELOAD_TIME_MINUTES)
    }

    /**
     * sort cuisines by occurrence in the restaurants list
     */
    private fun sortCuisinesByOccurrence(
        cuisines: List<Cuisine>,
        restaurants: List<RestaurantSummary>
    ): List<Cuisine> {
        // Counts are by cuisine title across every restaurant's cuisine list; for restaurants
        // [[Pizza, Thai], [Pizza]], Pizza gets 2, Thai 1 and Sushi 0, and cuisines with zero stay
        // in unless isDisplayable removes them.
        return cuisines
            .map { cuisine ->
                cuisine.copy(
                    occurrences = restaurants.map { restaurant -> restaurant.cuisines }.flatten()
                        .groupingBy { it }
                        .eachCount()[cuisine.title] ?: 0
                )
            }.filter { it.isDisplayable() }
            .sortedByDescending { it.occurrences }
    }

    /**
     * Re-emits whenever order type, saved address or requested time changes; switchMap replaces a
     * request still in flight.
     */
    override fun fetchRestaurant(restaurantId: String): Observable<Either<NetworkError, RestaurantWithMenu>> {

        return Observable.combineLatest(
            orderManager.orderType,
            preferences.getCurrentAddress(),
            orderManager.requestedTime
        ) { orderType: OrderType,
            coordinate: Option<Address>,
            requestedTime: Either<ASAP, RequestedTime> ->
            Triple(orderType, coordinate, requestedTime)
        }.switchMap { (orderType: OrderType,  coordinate: Option<Address>,
                        requestedTime: Either<ASAP, RequestedTime>) ->
            when (val coordinates = coordinate.flatMap { it.coordinates.toOption() }) {
                is None -> {
                    // Without coordinates the stream for that combination emits nothing and waits
                    // for the next upstream change.
                    Timber.e("Cannot fetch restaurant without coordinates")
                    Observable.empty()
                }
                is Some -> {
                    // An ASAP time (Left) maps to None, so only a scheduled time sends epoch
                    // millis.
                    legacyNetwork.getRestaurantDetails(
                        restaurantId,
                        orderType,
                        coordinates.t,
                        requestedTime.map { it.requestedTime.toEpochMilli() }.toOption()
                    ).toObservable()
                }
            }
        }
    }

    /**
     * A gateway Left becomes Error.Network and does not throw, so the load stream keeps running
     * after failures.
     */
    internal fun fetchRestaurants(params: RestaurantsSearchParameters): Observable<RestaurantSummariesState> {
        return gatewayCustomer.getRestaurants(params)
            .toObservable()
            .map { either ->
                when (either) {
                    is Either.Right -> {
                        // Favourites and stored results are updated before the Success state is
                        // built and published.
                        either.b.also { summaries ->
                            val favouriteRestaurants =
                                summaries.restaurants.filter { it.isFavourite == true }
                            favouritesViewModel.restaurantsUpdated(favouriteRestaurants)
                            saveResult(summaries, params)
                        }.let {
                            RestaurantSummariesState.Success(
                                it,
                                OrderType.safeLookup(params.orderType)
                            )
                        }
                    }
                    is Either.Left -> RestaurantSummariesState.Error.Network
                }
            }.doOnNext { forceNetworkCall = false }
    }

    override val allCuisines: Observable<List<Cuisine>>
        get() = cuisinesRelay.flatten()

    override val allCuisinesOrNone: Observable<Option<List<Cuisine>>>
        get() = cuisinesRelay

    /**
     * The cache key is filter, sort option and current parameters, not the restaurants argument,
     * so a repeat call with the same key returns the earlier result even for a different list;
     * without parameters nothing is cached.
     */
    override fun getCachedOperation(
        restaurants: List<RestaurantSummary>,
        filter: Option<RestaurantSearch>,
        sortOption: SortOption
    ): List<RestaurantSummary> {
        return parametersRelay.value?.let { params ->
            restaurantCache.getOrPut(Tuple3(filter, sortOption.toOption(), params)) {
                sortingService.filterAndSort(restaurants, filter, sortOption)
            }
        } ?: sortingService.filterAndSort(restaurants, filter, sortOption)
    }

    /**
     * The relay has a default, so the fallback only guards the nullable value getter.
     */
    override fun getCurrentCuisines(): Option<List<Cuisine>> {
        return cuisinesRelay.value ?: None
    }

    override val currentTopPlacement: Observable<Option<String>>
        get() = currentTopPlacementRelay

    override val filteredCuisines: Observable<List<Cuisine>>
        get() = pinnedCuisinesRelay
            .flatten()
            .map { DisplayableSpotlightCuisines(it) }

    /**
     * withLatestFrom subscribes to the summaries first; the behavior relay replays its value, so
     * lastSuccess is Some only when the latest state is a Success, otherwise startWith leaves
     * None.
     */
    internal fun getOrFetch(
        params: RestaurantsSearchParameters,
        isForced: Boolean
    ): Observable<RestaurantSummariesState> {
        return Observable.just(Unit)
            .withLatestFrom(
                restaurantsSummariesRelay
                    .ofType<RestaurantSummariesState.Success>()
                    .map { it.toOption() }
                    .startWith(None)
            ).switchMap { (
                              _: Unit,
                              lastSuccess: Option<RestaurantSummariesState.Success>
                          ) ->
                // Reuse the last successful result unless a reload is forced
                if (!isForced && lastSuccess is Some) {
                    Observable.just<RestaurantSummariesState>(lastSuccess.t)
                } else {
                    fetchRestaurants(params)
                }
            }
    }

    /**
     * Looks up the restaurant by id in the list of all fetched restaurants,
     * falling back to the network when it is not there
     * @param id - The restaurant id
     * Return Type - Single<Option<Restaurant>>
     */
    override fun getRestaurant(id: String, orderType: OrderType, requestTime:  Either<ASAP, RequestedTime>): Single<Option<Restaurant>> {
        // Checks the loaded summaries first and goes to the network only when the id is not found
        // there.
        return getRestaurantFromInternalCache(id)
            .filter { it is Some }
            .switchIfEmpty(
                preferences.getCurrentAddress()
                    .flatten()
                    .map { address -> address.coordinates.toOption() }
                    .first(None)
                    .flatMap { coordinates ->
                        when (coordinates) {
                            is None -> Single.just<Either<NetworkError, RestaurantWithMenu>>(
                                Either.Left(HttpError(403, None))
                            )
                            is Some -> {
                                // A failed details response becomes None through toOption, as does
                                // the missing-coordinates case, which is mapped to a 403 Left
                                // first.
                                legacyNetwork.getRestaurantDetails(
                                    id,
                                    orderType,
                                    coordinates.t,
                                    requestTime.map { it.requestedTime.toEpochMilli() }.toOption()
                                )
                            }
                        }
                    }
                    .map<Option<Restaurant>> { it.toOption() }
            )
    }

    /**
     * The restaurant retrieved by id is present in the list of all fetched restaurants
     * @param id - The restaurant id
     * Return Type - Single<Option<Restaurant>>
     */
    override fun getRestaurantFromInternalCache(id: String): Single<Option<Restaurant>> {
        // This reads the latest loaded restaurants list. If there is none, or it fails,
        // the result is None.
        return Maybe.fromCallable<List<RestaurantSummary>> {
            (restaurantsSummariesRelay.value as? RestaurantSummariesState.Success)?.let { SuccessRestaurants(it) }
        }
            .map<Option<Restaurant>> { restaurantSummaries ->
                restaurantSummaries.find { restaurantSummary ->
                    restaurantSummary.id == id
                }.toOption()
            }.toSingle()
            .onErrorReturn { None }
    }

    /**
     * Reads offers from the last successful fetch; empty before any.
     */
    override fun getRestaurantOffers(restaurantId: String): List<RfoOffers> {
        return restaurantOffers.filter { it.restaurantId == restaurantId }
    }

    /**
     * None until all three parameter sources have emitted.
     */
    override fun getRestaurantParameters(): Option<RestaurantsSearchParameters> {
        return parametersRelay.value.toOption()
    }

    /**
     * Only Success states produce a list; Error states are filtered out.
     */
    override fun getRestaurants(): Observable<List<RestaurantSummary>> {
        return restaurantsState
            .switchMap { SuccessStateFilter(it) }
            .map { SuccessRestaurants(it as RestaurantSummariesState.Success) }
    }

    override val restaurantsState: Observable<RestaurantSummariesState>
        get() = restaurantsSummariesRelay

    override fun getTopPlacements(): List<Restaurant> {
        return topPlacements
    }

    /**
     * The flag must be set before the trigger, because the trigger can run the load switchMap
     * synchronously and read it.
     */
    override fun refreshRestaurants() {
        forceNetworkCall = true
        triggerNetworkRelay.accept(Unit)
    }

    /**
     * Only the time of the last successful fetch counts, so after failures this keeps forcing
     * reloads.
     */
    override fun refreshRestaurantsIfNeeded() {
        if (shouldRefreshRestaurants()) refreshRestaurants()
    }

    override fun setCurrentTopPlacement(id: Option<String>) {
        currentTopPlacementRelay.accept(id)
    }

    /**
     * Example: A (5 occurrences), D (2), B (3, pinned 2) and C (8, pinned 1) give [A, D, C, B]:
     * unpinned cuisines by occurrence descending, then pinned ones by ascending pinned position.
     */
    override fun sortCuisinesByOccurrenceAndPinnedPositions(
        cuisines: List<Cuisine>,
        restaurants: List<RestaurantSummary>
    ): List<Cuisine> {
        // A null, zero or negative pinned position counts as unpinned.
        val cuisinesWithPinnedPosition =
            cuisines.filter { it.pinnedPosition?.let { it > 0 } ?: false }

        // Unlike sortCuisinesByOccurrence, cuisines not found in any restaurant are dropped here;
        // the partition puts pinned ids in first and the rest in second.
        val untaggedCuisines =
            cuisines
                .map { cuisine ->
                    cuisine.copy(
                        occurrences = restaurants.map { restaurant ->
                            restaurant.cuisines
                        }.flatten()
                            .groupingBy { it }
                            .eachCount()[cuisine.title] ?: 0
                    )
                }.filter { it.isDisplayable() && it.occurrences > 0 }
                .sortedByDescending { it.occurrences }
                .partition { untaggedCuisine ->
                    cuisinesWithPinnedPosition.map { it.id }.contains(untaggedCuisine.id)
                }

        return untaggedCuisines.second + untaggedCuisines.first.sortedBy { it.pinnedPosition }
    }

    companion object {
        const val MAX_CUISINES_TO_DISPLAY = 9
        /**
         * Window used by shouldRefreshRestaurants, in minutes.
         */
        const val RELOAD_TIME_MINUTES = 5L
    }
}
