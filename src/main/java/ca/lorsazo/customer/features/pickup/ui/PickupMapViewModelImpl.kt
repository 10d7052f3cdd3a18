/*
 * Drives a pickup-order restaurant map: it turns order, address, restaurant-list and camera
 * streams into marker, camera, padding and selection commands for a map view. The view pushes
 * input through the public relays (camera moves, clicks, lifecycle events, padding), and the init
 * block wires four groups of RxJava subscriptions that read those relays and write output relays,
 * which are re-exposed on the given scheduler. Restaurants are kept to the visible bounds when the
 * map is expanded, sorted by distance, greedily grouped by a zoom-dependent radius, and emitted as
 * collapsed, cluster or expanded markers, while a running set of visible marker ids is kept. A
 * LiveData mediator replays saved info-window and bottom-sheet state only after the map reports it
 * is ready.
 */
package ca.lorsazo.customer.features.pickup.ui

import android.graphics.Bitmap
import android.graphics.Rect
import android.location.Location
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.pickup.domain.model.PickupCustomerMarker
import ca.lorsazo.customer.features.pickup.domain.model.PickupGroupRestaurants
import ca.lorsazo.customer.features.pickup.ui.PickupMapViewModel.PickupMapInitialState
import ca.lorsazo.customer.features.restaurants.data.RestaurantService
import ca.lorsazo.customer.features.restaurants.data.RestaurantSortingService
import ca.lorsazo.customer.features.restaurants.data.RestaurantTileFormatter
import ca.lorsazo.customer.kotlin.Event
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.zipWithPrevious
import ca.lorsazo.customer.services.network.Downloader
import ca.lorsazo.customer.shim.restaurant.Distance
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Every subscription built in init is added to disposables from PickupMapViewModel; outputs are
 * observed on scheduler, which also drives every debounce and delay below.
 */
class PickupMapViewModelImpl(
    val orderManager: OrderManager,
    val preferences: Preferences,
    private val restaurantService: RestaurantService,
    private val sortingService: RestaurantSortingService,
    val permissions: Permissions,
    val formatter: Formatter,
    val resources: Resources,
    val restaurantTileFormatter: RestaurantTileFormatter,
    internal val downloader: Downloader,
    val scheduler: Scheduler,
) : PickupMapViewModel() {
    companion object {
        /**
         * Milliseconds to wait for the restaurant list and sort option to settle before filtering
         * and sorting.
         */
        private const val RELOAD_RESTO_DEBOUNCE = 10L
        /**
         * Milliseconds to wait for camera moves and expand/collapse to settle before regrouping
         * markers.
         */
        private const val RELOAD_MARKERS_DEBOUNCE = 300L
        /**
         * Milliseconds between clearing all markers on a forced reload and re-emitting the cached
         * content.
         */
        private const val RESET_CONTENT_DELAY = 300L
        /**
         * Scale for roundLocation, giving five decimal places of latitude or longitude.
         */
        private const val LAT_LNG_ROUND = 100_000
        /**
         * Milliseconds before recentering on the customer after the map becomes expanded for a
         * pickup order.
         */
        private const val RESET_CAMERA_DELAY = 500L
        private const val MI_TO_METERS = 1609.34
        private const val KM_TO_METERS = 1000
        /**
         * Anchor of the zoom bands in PickupMapValues; each band is one zoom level below the
         * previous one.
         */
        const val PICKUP_MAP_DEFAULT_ZOOM = 16.240608F
        const val PICKUP_MAP_MIN_ZOOM = 13F
        const val PICKUP_MAP_MAX_ZOOM = 20F
        /**
         * Created once when the companion is initialised, so every customer marker in the process
         * shares this id.
         */
        private val customerMarkerId = UUID.randomUUID().toString()
    }

    /**
     * Input relays written by the view; PublishRelay drops values sent before anyone subscribes.
     */
    private val finishedSubscriptionRelay = PublishRelay.create<Unit>()
    /**
     * BehaviorRelay keeps the latest lifecycle event for late subscribers.
     */
    private val fragmentLifeCycleStateRelay = BehaviorRelay.create<Lifecycle.Event>()
    private val cameraMovedRelay = PublishRelay.create<Pair<CameraPosition, LatLngBounds>>()
    private val centerMapClickedRelay = PublishRelay.create<Unit>()
    private val markerClickedRelay = PublishRelay.create<PickupMapMarker>()
    private val infoWindowClickedRelay = PublishRelay.create<PickupMapMarker.ExpandedMarker>()
    private val mapExpandedRelay = PublishRelay.create<Boolean>()
    private val mapPaddingUpdatedRelay = BehaviorRelay.create<Rect>()
    /**
     * Starts at false so combineLatest streams that include it can emit before the first expand or
     * collapse.
     */
    private val isMapExpandedRelay = BehaviorRelay.createDefault(false)
    private val isMyLocationEnabledRelay = BehaviorRelay.create<Boolean>()
    private val isMoveToMyLocationVisibleRelay = BehaviorRelay.createDefault(false)
    private val mapPaddingRelay = BehaviorRelay.create<Rect>()
    private val isMapGestureEnabledRelay = BehaviorRelay.create<Boolean>()
    /**
     * None means no customer marker should be shown.
     */
    private val customerMarkerRelay = BehaviorRelay.create<Option<PickupCustomerMarker>>()
    /**
     * Holds state saved by the view; the initialState mediator reads it back.
     */
    private val savedState = MutableLiveData(PickupMapInitialState())
    private val removeAllMarkersRelay = PublishRelay.create<Unit>()
    private val addRestaurantMarkerRelay = PublishRelay.create<PickupMapMarker>()
    private val addRestaurantMarkersRelay = PublishRelay.create<List<PickupMapMarker>>()
    private val removeRestaurantMarkersRelay = PublishRelay.create<List<String>>()
    /**
     * Camera target and zoom to reset to.
     */
    private val resetMapCameraRelay = PublishRelay.create<Tuple2<LatLng, Float>>()
    /**
     * Camera target, an optional zoom (None keeps the current one) and a flag that marker taps set
     * to true and address changes set to false.
     */
    private val moveMapToLocationRelay = PublishRelay.create<Tuple3<LatLng, Option<Float>, Boolean>>()
    private val moveMapToBoundsRelay = PublishRelay.create<LatLngBounds>()
    private val restaurantSelectedRelay = PublishRelay.create<RestaurantSummary>()
    private val restaurantClusterSelectedRelay = PublishRelay.create<List<RestaurantSummary>>()
    /**
     * Ids of restaurant markers currently on the map, rebuilt from add and remove events.
     */
    private val visibleMarkersRelay = BehaviorRelay.createDefault<Set<String>>(emptySet())
    /**
     * Latest grouped restaurants; also re-emitted after a forced reload.
     */
    private val loadedRestaurantsRelay = PublishRelay.create<List<PickupGroupRestaurants>>()

    override val finishedSubscription = finishedSubscriptionRelay
    override val fragmentLifeCycleState = fragmentLifeCycleStateRelay
    override val cameraMoved = cameraMovedRelay
    override val centerMapClicked = centerMapClickedRelay
    override val mapExpanded = mapExpandedRelay
    override val mapPaddingUpdated = mapPaddingUpdatedRelay
    override val markerClicked = markerClickedRelay
    override val infoWindowClicked = infoWindowClickedRelay
    /**
     * Each output is delivered on scheduler whatever thread the relay was fed from.
     */
    override val isMapExpanded = isMapExpandedRelay.observeOn(scheduler)
    override val isMyLocationEnabled = isMyLocationEnabledRelay.observeOn(scheduler)
    override val isMoveToMyLocationVisible = isMoveToMyLocationVisibleRelay.observeOn(scheduler)
    override val mapPadding = mapPaddingRelay.observeOn(scheduler)
    override val isMapGestureEnabled = isMapGestureEnabledRelay.observeOn(scheduler)
    override val customerMarker = customerMarkerRelay.observeOn(scheduler)

    override val openRestaurantMarker = MutableLiveData<Event<PickupMapMarker.ExpandedMarker>>()
    override val openRestaurantListBottomSheet = MutableLiveData<Event<List<RestaurantSummary>>>()
    override val infoWindowMarker = MutableLiveData<PickupMapMarker.ExpandedMarker?>()
    override val mapReadyToSet = MutableLiveData<Event<Boolean>>()
    /**
     * Publishes saved state only when both a non-default saved state and a map-ready signal have
     * arrived, in either order.
     */
    override val initialState: MediatorLiveData<PickupMapInitialState> =
        MediatorLiveData<PickupMapInitialState>().apply {
            value = PickupMapInitialState()

            // Local flags shared by compute and the two sources; they live only inside this
            // mediator.
            var isMapReady = false
            var internalInitialState = PickupMapInitialState()

            fun compute() {
                // A default-valued state has nothing to restore, which also swallows the reset
                // that clearState causes.
                if (internalInitialState == PickupMapInitialState()) return
                if (!isMapReady) return

                value = internalInitialState

                // Besides publishing the whole state, pushes the saved info window and cluster
                // list to their own LiveData so the view reopens them.
                internalInitialState.infoWindowMarker?.let {
                    this@PickupMapViewModelImpl.infoWindowMarker.value = it
                }

                // The list is wrapped in Event so the bottom sheet opens once per restore.
                internalInitialState.bottomSheetRestaurantList?.let {
                    this@PickupMapViewModelImpl.openRestaurantListBottomSheet.value = Event(it)
                }

                // Resetting the flag means a later saved state waits for a new mapReadyToSet
                // before it is applied.
                isMapReady = false
                // Sets savedState back to the default so the same state is not restored twice.
                clearState()
            }

            addSource(savedState) {
                internalInitialState = it
                compute()
            }

            addSource(mapReadyToSet) {
                isMapReady = true
                compute()
            }
        }

    override val removeAllMarkers = removeAllMarkersRelay.observeOn(scheduler)
    override val addRestaurantMarker = addRestaurantMarkerRelay.observeOn(scheduler)
    override val addRestaurantMarkers = addRestaurantMarkersRelay.observeOn(scheduler)
    override val removeRestaurantMarkers = removeRestaurantMarkersRelay.observeOn(scheduler)
    override val resetMapCamera = resetMapCameraRelay.observeOn(scheduler)
    override val moveMapToLocation = moveMapToLocationRelay.observeOn(scheduler)
    override val moveMapToBounds = moveMapToBoundsRelay.observeOn(scheduler)
    override val restaurantSelected = restaurantSelectedRelay.observeOn(scheduler)
    override val restaurantClusterSelected = restaurantClusterSelectedRelay.observeOn(scheduler)

    init {
        // Reduced to a Boolean through IsPickupOrder; most streams below act only while it is
        // true.
        val orderTypeObservable = orderManager.orderType.map { IsPickupOrder(it) }
            .distinctUntilChanged()
            .autoReplay()
        // The address must be non-null here; the !! throws otherwise.
        val customerAddressObservable = orderManager.address.map { it!! }
            .distinctUntilChanged()
            .autoReplay()

        setupMapSubscriptions(orderTypeObservable, customerAddressObservable)
        setupCustomerSubscriptions(orderTypeObservable, customerAddressObservable)
        setupRestaurantsSubscriptions(orderTypeObservable)
        reloadContentIfNeeded(
            orderTypeObservable,
            customerAddressObservable,
        )
    }

    private fun reloadContentIfNeeded(
        orderTypeObservable: Observable<Boolean>,
        customerAddressObservable: Observable<Address>,
    ) {
        // Snapshot of order type, address and requested time; a change to any of them makes a
        // restart count as a reload.
        val forceReloadTrigger = Observables.combineLatest(
            orderTypeObservable,
            customerAddressObservable,
            orderManager.requestedTime.distinctUntilChanged(),
        )
            .map { (orderType, address, requestedTime) -> Tuple3(orderType, address, requestedTime) }
            .autoReplay()
        // The ForceReloadOnStop emissions capture the parameters at that moment, and each
        // ForceReloadOnStart is paired with them, so nothing is emitted until a stop has been
        // seen.
        val forceReload1 = fragmentLifeCycleStateRelay.filter { ForceReloadOnStart(it) }
        val forceReload2 = fragmentLifeCycleStateRelay.filter { ForceReloadOnStop(it) }
        // compares the reload parameters with the ones seen at the previous lifecycle change
        val forceReload = forceReload1.withLatestFrom(
            orderTypeObservable,
            forceReloadTrigger,
            forceReload2.withLatestFrom(forceReloadTrigger) { _, forceReloadInputParams -> forceReloadInputParams },
        ) { _, orderType, currentParams, previousParams ->
            Tuple3(orderType, currentParams, previousParams)
        }
            .map { (orderType, currentParams, previousParams) -> orderType && currentParams != previousParams }
        // Fires on finishedSubscription only when the latest start found a pickup order with
        // changed parameters; for example, an address edited while the screen was stopped yields
        // true.
        val restaurantListReloadTrigger = finishedSubscriptionRelay
            .withLatestFrom(forceReload) { _, shouldForceReload -> shouldForceReload }
            .filter { it }
            .autoReplay()
        // All markers are cleared whenever the order becomes pickup or a forced reload fires.
        disposables.add(
            Observable.merge(
                orderTypeObservable.filter { it },
                restaurantListReloadTrigger,
            ).map { Unit }
                .subscribe(removeAllMarkersRelay),
        )

        // After the clear, the last customer marker and camera move are fed back into their own
        // relays so the view redraws them; if either relay has never emitted, withLatestFrom emits
        // nothing.
        disposables.add(
            restaurantListReloadTrigger.delay(
                RESET_CONTENT_DELAY,
                TimeUnit.MILLISECONDS,
                scheduler,
            ).withLatestFrom(
                customerMarkerRelay,
                moveMapToLocationRelay,
            ).subscribe { (_, customerMarker, cameraPosition) ->
                customerMarkerRelay.accept(customerMarker)
                moveMapToLocationRelay.accept(cameraPosition)
            },
        )

        // re-emit the latest loaded restaurants after a reload
        disposables.add(
            restaurantListReloadTrigger.delay(RESET_CONTENT_DELAY, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(loadedRestaurantsRelay) { _, loadedRestaurants -> loadedRestaurants }
                .subscribe(loadedRestaurantsRelay),
        )
    }

    private fun setupCustomerSubscriptions(
        orderTypeObservable: Observable<Boolean>,
        customerAddressObservable: Observable<Address>,
    ) {
        // Keeps the address only while the order is pickup, with the order flag as the filter and
        // the address as the value.
        val nwCustomerAddressObservable = Observables.combineLatest(
            orderTypeObservable,
            customerAddressObservable,
        )
            .filterMap(
                { it.first },
                { it.second },
            )
            .autoReplay()
        // Addresses without coordinates, and temporary ones, map to None so the customer marker is
        // removed.
        disposables.add(
            nwCustomerAddressObservable
                .map { address ->
                    address.coordinates.toOption().map { coordinates ->
                        if (address.isTemporaryAddress) {
                            None
                        } else {
                            PickupCustomerMarker(customerMarkerId, 0, coordinates.toLatLng()).toOption()
                        }
                    }.orNull() ?: None
                }
                .subscribe(customerMarkerRelay),
        )
        // The location-permission check is redone on every pickup address emission.
        disposables.add(
            nwCustomerAddressObservable.map { permissions.isAllowed(Permission.AccessLocation) }
                .subscribe(isMyLocationEnabledRelay),
        )

        // Each address with coordinates moves the camera there at the default zoom; addresses
        // without coordinates are dropped.
        disposables.add(
            nwCustomerAddressObservable
                .map { it.coordinates.toOption() }
                .flatten()
                .map { coordinates ->
                    Tuple3<LatLng, Option<Float>, Boolean>(
                        coordinates.toLatLng(),
                        Some(PICKUP_MAP_DEFAULT_ZOOM),
                        false,
                    )
                }
                .subscribe(moveMapToLocationRelay),
        )
    }

    private fun setupMapSubscriptions(
        orderTypeObservable: Observable<Boolean>,
        customerAddressObservable: Observable<Address>,
    ) {

        // Left and top insets come from resources; right and bottom take the incoming rect's width
        // and height.
        val topPadding = resources.getDimensionPixelSize(R.dimen.pickup_map_top_padding)
        val leftPadding = resources.getDimensionPixelSize(R.dimen.pickup_map_left_padding)

        // Only applied for pickup orders; equal rects are not re-sent.
        disposables.add(
            Observables.combineLatest(orderTypeObservable, mapPaddingUpdatedRelay)
                .filterMap(
                    { it.first },
                    { it.second },
                )
                .map { mapPadding ->
                    return@map Rect(leftPadding, topPadding, mapPadding.width(), mapPadding.height())
                }
                .distinctUntilChanged()
                .subscribe(mapPaddingRelay),
        )

        // Forwards expand/collapse from the view only for pickup orders, deduplicated.
        disposables.add(
            Observables.combineLatest(orderTypeObservable, mapExpandedRelay)
                .filterMap(
                    { it.first },
                    { it.second },
                )
                .distinctUntilChanged()
                .subscribe(isMapExpandedRelay),
        )

        // user can't use map gesture if map is collapsed
        disposables.add(
            isMapExpandedRelay
                .subscribe(isMapGestureEnabledRelay),
        )
        // The center button resets the camera to the address at the default zoom; addresses
        // without coordinates produce nothing.
        disposables.add(
            centerMapClickedRelay
                .withLatestFrom(customerAddressObservable) { _, address -> address.coordinates.toOption() }
                .flatten()
                .map { Tuple2(it.toLatLng(), PICKUP_MAP_DEFAULT_ZOOM) }
                .subscribe(resetMapCameraRelay),
        )
        // Shows the move-to-my-location button only when the map is expanded, the address has
        // coordinates and the camera target differs from them after rounding.
        disposables.add(
            Observables.combineLatest(isMapExpandedRelay, cameraMovedRelay)
                .withLatestFrom(customerAddressObservable) { (isMapExpanded, camera), customerAddress ->
                    Tuple3(isMapExpanded, camera.first.target, customerAddress)
                }
                .map { (isMapExpanded, cameraCoordinates, customerAddress) ->
                    // only need to consider camera moved if map is expanded and address has coordinates
                    if (isMapExpanded) {
                        customerAddress.coordinates.toOption()
                            .map {
                                // Both sides are rounded to five decimals, so 45.123456 and
                                // 45.123462 both become 45.12346 and count as the same spot.
                                val isAddressCameraLatLngSame =
                                    roundLocation(cameraCoordinates.latitude) == roundLocation(it.latitude) &&
                                        roundLocation(cameraCoordinates.longitude) == roundLocation(it.longitude)
                                !isAddressCameraLatLngSame
                            }
                            .orNull() ?: false
                    } else {
                        false
                    }
                }
                .distinctUntilChanged()
                .subscribe(isMoveToMyLocationVisibleRelay),
        )

        // Each time the map is expanded for a pickup order, the camera recenters on the address
        // after RESET_CAMERA_DELAY.
        disposables.add(
            Observables.combineLatest(isMapExpandedRelay, orderTypeObservable)
                .filter { (isMapExpanded, orderType) -> isMapExpanded && orderType }
                .withLatestFrom(customerAddressObservable) { _, address ->
                    address.coordinates.toOption()
                }
                .flatten()
                .map {
                    Tuple2(it.toLatLng(), PICKUP_MAP_DEFAULT_ZOOM)
                }
                .delay(RESET_CAMERA_DELAY, TimeUnit.MILLISECONDS, scheduler)
                .subscribe(resetMapCameraRelay),
        )

        // Tapping an info window selects the restaurant it carries.
        disposables.add(
            infoWindowClickedRelay
                .map { it.restaurant }
                .subscribe(restaurantSelectedRelay::accept),
        )
        // Cluster taps either open the list or zoom in; expanded-marker taps move the camera to
        // that marker without changing zoom.
        disposables.add(
            markerClickedRelay.subscribe {
                when (it) {
                    is PickupMapMarker.ClusterMarker -> {
                        // Every distance is set to 0F, so the early break in
                        // groupRestaurantByDistance never fires, and the maximum zoom gives the
                        // smallest grouping radius of 5 metres.
                        val groupedRestaurant = groupRestaurantByDistance(
                            it.restaurants.mapIndexed { index, restaurantSummary ->
                                Tuple3(index, restaurantSummary, 0F)
                            },
                            PICKUP_MAP_MAX_ZOOM,
                        )

                        // A single group means every restaurant is within 5 m of the first one, so
                        // zooming cannot split them and the list is shown instead.
                        if (groupedRestaurant.size == 1) {
                            restaurantClusterSelectedRelay.accept(it.restaurants)
                        } else {
                            // Otherwise the camera fits the bounds of all the cluster's
                            // restaurants so they can separate.
                            val boundsBuilder = LatLngBounds.builder()

                            it.restaurants
                                .map { it.location.toLatLng() }
                                .forEach { boundsBuilder.include(it) }

                            moveMapToBoundsRelay.accept(
                                boundsBuilder.build(),
                            )
                        }
                    }
                    is PickupMapMarker.ExpandedMarker -> {
                        moveMapToLocationRelay.accept(Tuple3(it.position, None, true))
                    }
                    else -> {}
                }
            },
        )
        // Marker clicks are also tied to the PickupMapMarkerClicked engagement event through
        // trigger.
        markerClickedRelay.trigger(GoogleTagManager.Engagement.PickupMapMarkerClicked)
    }

    private fun setupRestaurantsSubscriptions(
        orderTypeObservable: Observable<Boolean>,
    ) {
        // Recomputes the sorted and filtered restaurant list when restaurants or sort option
        // change, but only while the order is pickup.
        val allRestaurantsObservable = Observables.combineLatest(
            restaurantService.getRestaurants(),
            sortingService.sortOption,
        )
            .debounce(RELOAD_RESTO_DEBOUNCE, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(orderTypeObservable) { it, orderType -> Tuple3(it.first, it.second, orderType) }
            .filter { it.c }
            .map {
                // None is passed as the second argument; the sort option comes from the combined
                // stream.
                sortingService.filterAndSort(
                    it.a,
                    None,
                    it.b,
                )
            }
            .autoReplay()

        // Regroups restaurants whenever the list, the camera or the expanded flag changes, after
        // RELOAD_MARKERS_DEBOUNCE of quiet.
        val visibleRestaurantsObservable = Observables.combineLatest(
            allRestaurantsObservable,
            cameraMovedRelay.distinctUntilChanged(),
            isMapExpandedRelay,
        )
            .debounce(RELOAD_MARKERS_DEBOUNCE, TimeUnit.MILLISECONDS, scheduler)
            .withLatestFrom(orderTypeObservable) { t1, orderType ->
                Pair(t1, orderType)
            }
            .filter { it.second }
            .flatMap {
                // current map camera position
                val camera = it.first.second
                // map mode current state
                val isMapExpanded = it.first.third
                // all resto found on this search
                val allRestaurants = it.first.first
                // Expanded shows only the restaurants inside the visible bounds; collapsed groups all.
                Observable.just(if (isMapExpanded) filterRestaurantByLocation(allRestaurants, camera.second) else allRestaurants)
                    .map {
                        // Produces (original index, restaurant, distance in metres) triples, which
                        // the grouping needs for its early stop.
                        sortRestaurantByDistance(it)
                    }.map {
                        val restaurants = it
                        // The radius depends on the current camera zoom, so zooming in splits
                        // clusters.
                        val restaurantGrouped = groupRestaurantByDistance(restaurants, camera.first.zoom)
                        // The size passed is the count after bounds filtering; it offsets cluster
                        // indexes past every single-restaurant index.
                        mapToPickupGroupRestaurants(restaurantGrouped, restaurants.size)
                    }
            }
            .autoReplay()

        // Each regrouping becomes the current loaded content.
        disposables.add(
            visibleRestaurantsObservable.subscribe(loadedRestaurantsRelay),
        )

        // When collapsed, every group becomes one CollapsedMarker and the whole list is sent at
        // once.
        disposables.add(
            loadedRestaurantsRelay.withLatestFrom(isMapExpandedRelay)
                .filterMap(
                    { !it.second },
                    {
                        it.first.map { groupedRestaurant ->
                            PickupMapMarker.CollapsedMarker(
                                groupedRestaurant.id,
                                groupedRestaurant.index,
                                groupedRestaurant.position,
                                groupedRestaurant.isOpen,
                                restaurantTileFormatter.restaurantHasOffer(groupedRestaurant.id),
                            )
                        }
                    },
                )
                .subscribe(addRestaurantMarkersRelay),
        )

        // When expanded, groups are emitted one by one and turned into markers individually.
        disposables.add(
            loadedRestaurantsRelay.withLatestFrom(isMapExpandedRelay)
                .filterMap(
                    { it.second },
                    { it.first },
                )
                .switchMap {
                    Observable.fromIterable(it)
                }
                .flatMapSingle { groupedRestaurant ->
                    if (groupedRestaurant.restaurants.size > 1) {
                        // Groups of two or more become cluster markers right away with no image.
                        Single.just<Option<PickupMapMarker>>(Some(mapToClusterMarker(groupedRestaurant)))
                    } else {
                        val restaurant = groupedRestaurant.restaurants.first()
                        // Single restaurants download their logo; flatMapSingle runs downloads
                        // concurrently, so these markers can arrive out of list order.
                        downloader.downloadImage(restaurant.logoUrl)
                            .subscribeOn(scheduler)
                            .map<Option<PickupMapMarker>> {
                                // When the download yields no bitmap, the placeholder drawable is
                                // used instead.
                                Some(
                                    mapToExpandedMarker(
                                        groupedRestaurant.index,
                                        restaurant,
                                        Some(it.getOrElse { resources.getBitmapFromDrawable(R.drawable.ic_restaurant_placeholder) }),
                                    ),
                                )
                            }
                    }
                }.flatten()
                .subscribe(addRestaurantMarkerRelay),
        )

        // Ids present in the previous list but not the current one are removed; for example,
        // previous a, b, c and current b, d removes a. The first list has no predecessor and
        // removes nothing.
        disposables.add(
            loadedRestaurantsRelay
                .map { groupedRestaurant ->
                    groupedRestaurant.map { it.id }
                }
                .zipWithPrevious()
                .map { (previous, current) ->
                    previous.fold({ emptyList<String>() }, { it.subtract(current).toList() })
                }
                .filter { it.isNotEmpty() }
                .subscribe(removeRestaurantMarkersRelay),
        )

        // observe marker creation and deletion and keep track of visible markers
        disposables.add(
            Observable.merge(
                addRestaurantMarkerRelay
                    .map<Either<String, String>> {
                        // Right marks an added id and Left a removed one; scan folds them into the
                        // set, so an id added twice stays once.
                        Either.Right(it.id)
                    },
                addRestaurantMarkersRelay
                    .flatMap {
                        Observable.fromIterable(it)
                    }
                    .map<Either<String, String>> {
                        Either.Right(it.id)
                    },
                removeRestaurantMarkersRelay
                    .flatMap {
                        Observable.fromIterable(it)
                    }
                    .map<Either<String, String>> {
                        Either.Left(it)
                    },
            )
                .scan(
                    emptySet<String>(),
                ) { previous, new ->
                    new.fold({ previous - it }, { previous + it })
                }
                .subscribe(visibleMarkersRelay),
        )

        // clear visible markers when all markers are removed
        disposables.add(
            removeAllMarkersRelay
                .map {
                    // A remove-all also resets the visible set to empty.
                    emptySet<String>()
                }
                .subscribe(visibleMarkersRelay),
        )
    }

    /**
     * Turns a camera zoom into a grouping radius (distanceBetweenRestaurants) and a cut-off for
     * the sorted scan (maxDistance), both in metres.
     */
    class PickupMapValues(cameraZoom: Float) {
        val maxDistance: Float
        val distanceBetweenRestaurants: Float

        private fun getZoomValue(minus: Int): Float {
            // For example, getZoomValue(2) is 16.240608 - 2 = 14.240608.
            return (PICKUP_MAP_DEFAULT_ZOOM - minus)
        }

        init {
            // Picks one band per zoom level below the default; each tuple is (maxDistance,
            // maxDistanceNext, zoomMin, zoomLow), where zoomLow is the band's upper zoom.
            val maxDistanceMap = when {
                // At or above the default zoom the band reaches up to PICKUP_MAP_MAX_ZOOM, so the
                // radius shrinks from 40 m toward 5 m.
                cameraZoom >= getZoomValue(0) -> {
                    Tuple4(
                        40F,
                        5F,
                        getZoomValue(0),
                        PICKUP_MAP_MAX_ZOOM,
                    )
                }
                // Between 15.240608 (exclusive) and 16.240608 (exclusive) the radius runs from 300
                // m down to 40 m.
                cameraZoom > getZoomValue(1) -> {
                    Tuple4(
                        300F,
                        40F,
                        getZoomValue(1),
                        getZoomValue(0),
                    )
                }
                cameraZoom > getZoomValue(2) -> {
                    Tuple4(
                        400F,
                        300F,
                        getZoomValue(2),
                        getZoomValue(1),
                    )
                }
                cameraZoom > getZoomValue(3) -> {
                    Tuple4(
                        1_095F,
                        400F,
                        getZoomValue(3),
                        getZoomValue(2),
                    )
                }
                else -> {
                    // Any zoom at or below 13.240608 lands here; below 12.240608 the interpolation
                    // factor exceeds 1 and the radius grows past 1500 m.
                    Tuple4(
                        1_500F,
                        1_095F,
                        getZoomValue(4),
                        getZoomValue(3),
                    )
                }
            }

            // maxDistance is the band's first value, independent of the exact zoom.
            maxDistance = maxDistanceMap.a
            val maxDistanceNext = maxDistanceMap.b
            val zoomMin = maxDistanceMap.c
            val zoomLow = maxDistanceMap.d

            // interpolates between the two distances of the current zoom range
            val maxDistanceRange = ((zoomLow - cameraZoom) * 100) / (zoomLow - zoomMin) / 100
            // The factor is 0 at zoomLow and 1 at zoomMin (the *100 and /100 cancel). Zoom 15.74
            // gives (16.240608 - 15.74) / 1 = 0.5006, so (300 - 40) * 0.5006 + 40 ≈ 170.2 m.
            distanceBetweenRestaurants = (maxDistance - maxDistanceNext) * maxDistanceRange + maxDistanceNext
        }
    }

    private fun ca.lorsazo.customer.shim.restaurant.Location.toLatLng() = LatLng(latitude, longitude)
    /**
     * Averages points as 3D unit vectors and converts back, so points straddling longitude 180
     * centre near 180 instead of 0. It is called here only for groups of two or more, so total is
     * never zero.
     */
    private fun weightedCenter(locations: List<ca.lorsazo.customer.shim.restaurant.Location>): LatLng {
        var x = 0.0
        var y = 0.0
        var z = 0.0

        for (point in locations) {
            val latitude = point.latitude * PI / 180
            val longitude = point.longitude * PI / 180

            x += cos(latitude) * cos(longitude)
            y += cos(latitude) * sin(longitude)
            z += sin(latitude)
        }

        val total = locations.size

        x /= total
        y /= total
        z /= total

        // atan2 gives longitude from the averaged x and y, and latitude from z against the length
        // of the x, y projection.
        val centralLongitude = atan2(y, x)
        val centralSquareRoot = sqrt(x * x + y * y)
        val centralLatitude = atan2(z, centralSquareRoot)

        return LatLng(centralLatitude * 180 / PI, centralLongitude * 180 / PI)
    }

    /**
     * Turns index-and-restaurant groups into PickupGroupRestaurants; empty groups are skipped.
     */
    internal fun mapToPickupGroupRestaurants(
        groupedRestaurants: List<List<Pair<Int, RestaurantSummary>>>,
        allRestaurantsSize: Int,
    ): List<PickupGroupRestaurants> {
        return groupedRestaurants.mapNotNull { groupedRestaurant ->
            val (indexInitial, restaurant) = groupedRestaurant.firstOrNull() ?: return@mapNotNull null
            // Single restaurants keep their sorted-list index; groups add the list size so their
            // indexes never collide, e.g. 10 restaurants and a cluster led by index 3 gives 13.
            val index = if (groupedRestaurant.size == 1) {
                indexInitial
            } else {
                indexInitial + allRestaurantsSize
            }
            // A group counts as open if any member is open.
            val isOpen = groupedRestaurant.any { it.second.isOpen }
            // Clusters get an id built from member count and the first member's coordinates, such
            // as "3_45.5_-73.6".
            val id = if (groupedRestaurant.size == 1) {
                restaurant.id
            } else {
                "${groupedRestaurant.size}_${restaurant.location.latitude}_${restaurant.location.longitude}"
            }
            // Clusters sit at the spherical average of their members.
            val position = if (groupedRestaurant.size == 1) {
                restaurant.location.toLatLng()
            } else {
                weightedCenter(groupedRestaurant.map { it.second.location })
            }
            return@mapNotNull PickupGroupRestaurants(
                id,
                index,
                isOpen,
                position,
                groupedRestaurant.map { it.second },
            )
        }
    }

    /**
     * Converts using the constants above, e.g. 2 MI gives 2 * 1609.34 = 3218.68 m.
     */
    private fun Distance.inMeters(): Float {
        return (
            value * when (unit) {
                Distance.Unit.KM -> KM_TO_METERS.toDouble()
                Distance.Unit.MI -> MI_TO_METERS
            }
            ).toFloat()
    }

    /**
     * Keeps each restaurant's original position as the first element; a missing distance counts as
     * 0F and sorts first, and ties keep input order.
     */
    internal fun sortRestaurantByDistance(restaurants: List<RestaurantSummary>) = restaurants.mapIndexed { index, item ->
        Tuple3(
            index,
            item,
            item.distance?.inMeters() ?: 0F,
        )
    }.sortedBy { it.c }

    /**
     * Keeps restaurants inside the camera's visible bounds, with latitude bounds inclusive.
     */
    internal fun filterRestaurantByLocation(
        restaurants: List<RestaurantSummary>,
        cameraLatLng: LatLngBounds,
    ): List<RestaurantSummary> {
        val minLatitude = cameraLatLng.southwest.latitude
        val minLongitude = cameraLatLng.southwest.longitude
        val maxLatitude = cameraLatLng.northeast.latitude
        val maxLongitude = cameraLatLng.northeast.longitude

        return restaurants.filter {
            val latitude = it.location.latitude
            val longitude = it.location.longitude

            // A southwest longitude above the northeast one means the bounds cross longitude 180;
            // with 170 and -170, longitudes 175 and -175 pass while 0 fails.
            if (minLongitude > maxLongitude) {
                latitude in minLatitude..maxLatitude && (longitude >= minLongitude || longitude <= maxLongitude)
            } else {
                latitude in minLatitude..maxLatitude && longitude >= minLongitude && longitude <= maxLongitude
            }
        }
    }

    private fun getDistanceBetweenCoordinates(
        latitudeA: Double,
        longitudeA: Double,
        latitudeB: Double,
        longitudeB: Double,
    ): Float {
        val result = FloatArray(2)
        // Location.distanceBetween writes the distance in metres into result[0].
        Location.distanceBetween(latitudeA, longitudeA, latitudeB, longitudeB, result)
        return (result[0])
    }

    /**
     * Greedy grouping: takes the first remaining restaurant and absorbs every later one within the
     * grouping radius of it, repeating until the list is empty. Input is expected sorted by the
     * third element.
     */
    internal fun groupRestaurantByDistance(
        restaurants: List<Tuple3<Int, RestaurantSummary, Float>>,
        cameraZoom: Float,
    ): List<List<Pair<Int, RestaurantSummary>>> {
        val values = PickupMapValues(cameraZoom)
        val maxDistance = values.maxDistance
        val distanceBetweenRestaurants = values.distanceBetweenRestaurants

        val combinedRestaurants = arrayListOf<List<Pair<Int, RestaurantSummary>>>()
        // Copy, so the caller's list is left untouched while members are removed.
        val toGroup = restaurants.toMutableList()
        while (toGroup.isNotEmpty()) {
            // The group's anchor is always the nearest remaining restaurant when the input is
            // sorted by distance.
            val currentRestaurant = toGroup.removeAt(0)
            val restaurant = currentRestaurant.b
            val distance = currentRestaurant.c

            val location = restaurant.location
            val lat = location.latitude
            val lng = location.longitude

            val groupRestaurants = arrayListOf<Tuple3<Int, RestaurantSummary, Float>>(currentRestaurant)
            val nextRestaurantIterator = toGroup.iterator()
            while (nextRestaurantIterator.hasNext()) {
                val nextRestaurant = nextRestaurantIterator.next()
                val nextRestaurantValue = nextRestaurant.b
                val nextRestaurantDistance = nextRestaurant.c
                val nextRestaurantLocation = nextRestaurantValue.location
                val nextRestaurantDistanceBetweenRestaurants = getDistanceBetweenCoordinates(
                    lat, lng,
                    nextRestaurantLocation.latitude, nextRestaurantLocation.longitude,
                )

                // Distance is measured from the anchor, not the group centre, so two members can
                // be up to twice the radius apart.
                if (nextRestaurantDistanceBetweenRestaurants < distanceBetweenRestaurants) {
                    nextRestaurantIterator.remove()
                    groupRestaurants.add(nextRestaurant)
                } else {
                    // Once a non-member lies more than maxDistance farther from the customer than
                    // the anchor, the scan stops; restaurants after it stay for later groups even
                    // if close to the anchor.
                    if (nextRestaurantDistance - distance > maxDistance) {
                        break
                    }
                }
            }
            // Members are ordered by descending distance, with ties kept in ascending index order
            // because both sorts are stable.
            combinedRestaurants.add(groupRestaurants.sortedBy { it.a }.sortedByDescending { it.c }.map { it.a to it.b })
        }
        return combinedRestaurants
    }

    /**
     * Lets the view open a cluster's list directly.
     */
    override fun openClusterList(restaurants: List<RestaurantSummary>) {
        restaurantClusterSelectedRelay.accept(restaurants)
    }

    /**
     * savedState always holds a value, so copy updates it; the mediator sees the change.
     */
    override fun rememberClusterRestaurantListState(restaurants: List<RestaurantSummary>) {
        savedState.value = savedState.value?.copy(
            bottomSheetRestaurantList = restaurants,
        )
    }

    override fun rememberMarkerInfoWindowState(markerData: PickupMapMarker.ExpandedMarker) {
        savedState.value = savedState.value?.copy(
            infoWindowMarker = markerData,
        )
    }

    /**
     * Resetting to the default makes the initialState mediator ignore the next pass.
     */
    override fun clearState() {
        savedState.value = PickupMapInitialState()
    }

    /**
     * Nothing is saved when cameraPosition is null; otherwise padding and info window are
     * overwritten, including with null.
     */
    override fun saveState(cameraPosition: CameraPosition?, infoWindowMarker: PickupMapMarker.ExpandedMarker?, mapPadding: Rect?) {
        cameraPosition?.let {
            savedState.value = savedState.value?.copy(
                mapPadding = mapPadding,
                cameraLastLocation = it,
                infoWindowMarker = infoWindowMarker,
            )
        }
    }

    private fun Coordinates.toLatLng() = LatLng(latitude, longitude)
    /**
     * Math.rint rounds halves to even; 45.123456 becomes 4512345.6, then 4512346, then 45.12346.
     */
    private fun roundLocation(value: Double): Double {
        return Math.rint(value * LAT_LNG_ROUND) / LAT_LNG_ROUND
    }

    /**
     * Clusters carry their restaurants so a tap can list or bound them.
     */
    internal fun mapToClusterMarker(groupedRestaurants: PickupGroupRestaurants) = PickupMapMarker.ClusterMarker(
        id = groupedRestaurants.id,
        index = groupedRestaurants.index,
        position = groupedRestaurants.position,
        restaurants = groupedRestaurants.restaurants,
    )

    /**
     * The bitmap defaults to empty when no logo is supplied.
     */
    internal fun mapToExpandedMarker(
        index: Int,
        restaurant: RestaurantSummary,
        bitmap: Option<Bitmap> = Option.empty(),
    ): PickupMapMarker.ExpandedMarker {
        // The subtitle is the estimated time, then a bullet and formatted distance when a distance
        // exists, otherwise the time alone.
        val time = formatter.formatEstimatedTimeToString(
            restaurant.minEstimatedTime,
            restaurant.maxEstimatedTime,
        )
        return PickupMapMarker.ExpandedMarker(
            restaurant.id,
            index,
            restaurant.location.toLatLng(),
            getScoreText(restaurant.score),
            restaurant.isNew,
            restaurant.name,
            time + restaurant.distance?.let {
                "  \u2022  " + formatter.formatDistanceToString(it)
            }.orEmpty(),
            restaurant.isOpen,
            bitmap,
            restaurant,
            restaurantTileFormatter.restaurantHasOffer(restaurant.id),
        )
    }

    /**
     * Scores out of 100 become one-decimal text with a period (Locale.CANADA), e.g. 87 gives
     * "8.7"; 100 is special-cased to "10" instead of "10.0".
     */
    private fun getScoreText(score: Int): String {
        return if (score == 100) {
            "10"
        } else
            String.format(Locale.CANADA, "%.1f", score.toFloat() / 10)
    }
}
