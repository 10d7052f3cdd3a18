/*
 * Drives a pickup map screen by turning view events, such as lifecycle changes, camera moves,
 * taps, padding and expansion, into streams the map view renders: markers, camera moves, padding
 * and on/off flags. All wiring happens once at construction. Four setup methods share one
 * pickup-order flag stream and one address stream, and every subscription goes into disposables.
 * Restaurants from the service are sorted and filtered. When the map is expanded they are narrowed
 * to the camera bounds. They are then sorted by distance, clustered greedily with a zoom-dependent
 * radius, and turned into markers. Marker ids are tracked by applying add and remove changes to a
 * set. After a stop and restart with changed order parameters, the last customer marker, camera
 * move and restaurant groups are emitted again.
 */
package ca.lorsazo.customer.view.pickup

import android.graphics.Bitmap
import android.graphics.Rect
import android.location.Location

import androidx.lifecycle.Lifecycle

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.syntax.collections.firstOption
import arrow.syntax.collections.flatten

import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.extras.extensions.filterMap
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.zipWithPrevious
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Distance
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Permission
import ca.lorsazo.customer.services.Permissions
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.RestaurantService
import ca.lorsazo.customer.services.RestaurantSortingService
import ca.lorsazo.customer.services.SortOption
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.network.Downloader

import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import com.lorretor.lorsazo_android.R

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Inputs are Consumers backed by relays, so the view pushes events straight into the streams built
 * in init. Outputs are the output relays re-exposed with observeOn(scheduler). Because
 * subscriptions are made in the constructor, the instance reacts to events from the moment it
 * exists.
 */
class MapViewModelImpl(val orderManager: OrderManager,
                       val preferences: Preferences,
                       private val restaurantService: RestaurantService,
                       private val sortingService: RestaurantSortingService,
                       val permissions: Permissions,
                       val formatter: Formatter,
                       val resources: Resources,
                       internal val downloader: Downloader,
                       val scheduler: Scheduler) : MapViewModel() {

    /**
     * Each emission asks reloadContentIfNeeded whether a forced reload is due. It only has an
     * effect after at least one ON_STOP and one ON_START have been reported.
     */
    private val finishedSubscriptionRelay = PublishRelay.create<Unit>()
    /**
     * A BehaviorRelay, so the last lifecycle event is kept. Only ON_START and ON_STOP are read.
     */
    private val fragmentLifeCycleStateRelay = BehaviorRelay.create<Lifecycle.Event>()
    /**
     * Carries the camera position, whose target and zoom are read, together with the visible
     * bounds. Every stream combining it needs at least one camera move before it emits.
     */
    private val cameraMovedRelay = PublishRelay.create<Pair<CameraPosition, LatLngBounds>>()
    private val centerMapClickedRelay = PublishRelay.create<Unit>()
    private val markerClickedRelay = PublishRelay.create<PickupMapMarker>()
    private val infoWindowClickedRelay = PublishRelay.create<PickupMapMarker.ExpandedMarker>()
    private val mapExpandedRelay = PublishRelay.create<Boolean>()
    private val mapPaddingUpdatedRelay = PublishRelay.create<Rect>()

    override val finishedSubscription: Consumer<Unit> = finishedSubscriptionRelay
    override val fragmentLifeCycleState: Consumer<Lifecycle.Event> = fragmentLifeCycleStateRelay
    override val cameraMoved: Consumer<Pair<CameraPosition, LatLngBounds>> = cameraMovedRelay
    override val centerMapClicked: Consumer<Unit> = centerMapClickedRelay
    override val mapExpanded: Consumer<Boolean> = mapExpandedRelay
    override val mapPaddingUpdated: Consumer<Rect> = mapPaddingUpdatedRelay
    override val markerClicked: Consumer<PickupMapMarker> = markerClickedRelay
    override val infoWindowClicked: Consumer<PickupMapMarker.ExpandedMarker> = infoWindowClickedRelay

    /**
     * Starts at false, so streams that combine it can emit before the view reports any expand
     * state. It also starts map gestures disabled.
     */
    private val isMapExpandedRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val isMyLocationEnabledRelay = BehaviorRelay.create<Boolean>()
    /**
     * Starts hidden. It is recomputed on every camera move while the map is expanded.
     */
    private val isMoveToMyLocationVisibleRelay = BehaviorRelay.createDefault<Boolean>(false)
    private val mapPaddingRelay = BehaviorRelay.create<Rect>()
    private val isMapGestureEnabledRelay = BehaviorRelay.create<Boolean>()
    /**
     * None when the address has no coordinates or is a temporary address.
     */
    private val customerMarkerRelay = BehaviorRelay.create<Option<PickupCustomerMarker>>()
    private val removeAllMarkersRelay = PublishRelay.create<Unit>()
    private val addRestaurantMarkerRelay = PublishRelay.create<PickupMapMarker>()
    private val addRestaurantMarkersRelay = PublishRelay.create<List<PickupMapMarker>>()
    private val removeRestaurantMarkersRelay = PublishRelay.create<List<String>>()
    /**
     * Camera target and zoom level.
     */
    private val resetMapCameraRelay = PublishRelay.create<Tuple2<LatLng, Float>>()
    /**
     * Target, optional zoom and a flag. The flag is true for taps on expanded markers and false
     * for the move that follows an address change.
     */
    private val moveMapToLocationRelay = PublishRelay.create<Tuple3<LatLng, Option<Float>, Boolean>>()
    private val moveMapToBoundsRelay = PublishRelay.create<LatLngBounds>()
    private val restaurantSelectedRelay = PublishRelay.create<RestaurantSummary>()
    private val restaurantClusterSelectedRelay = PublishRelay.create<List<RestaurantSummary>>()

    /**
     * Ids of markers currently added to the map. It is built by the scan in
     * setupRestaurantsSubscriptions and overwritten with an empty set on removeAllMarkers.
     */
    private val visibleMarkersRelay = BehaviorRelay.createDefault<Set<String>>(emptySet())
    /**
     * Latest grouped restaurants. Marker creation and id diffing read from it, and a reload pushes
     * the last value back in.
     */
    private val loadedRestaurantsRelay = PublishRelay.create<List<PickupGroupRestaurants>>()

    /**
     * Every output is observed on the injected scheduler, so views receive values on that
     * scheduler regardless of which thread fed the relay.
     */
    override val isMapExpanded: Observable<Boolean> = isMapExpandedRelay.observeOn(scheduler)
    override val isMyLocationEnabled: Observable<Boolean> = isMyLocationEnabledRelay.observeOn(scheduler)
    override val isMoveToMyLocationVisible: Observable<Boolean> = isMoveToMyLocationVisibleRelay.observeOn(scheduler)
    override val mapPadding: Observable<Rect> = mapPaddingRelay.observeOn(scheduler)
    override val isMapGestureEnabled: Observable<Boolean> = isMapGestureEnabledRelay.observeOn(scheduler)
    override val customerMarker: Observable<Option<PickupCustomerMarker>> = customerMarkerRelay.observeOn(scheduler)
    override val removeAllMarkers: Observable<Unit> = removeAllMarkersRelay.observeOn(scheduler)
    override val addRestaurantMarker: Observable<PickupMapMarker> = addRestaurantMarkerRelay.observeOn(scheduler)
    override val addRestaurantMarkers: Observable<List<PickupMapMarker>> = addRestaurantMarkersRelay.observeOn(scheduler)
    override val removeRestaurantMarkers: Observable<List<String>> = removeRestaurantMarkersRelay.observeOn(scheduler)
    override val resetMapCamera: Observable<Tuple2<LatLng, Float>> = resetMapCameraRelay.observeOn(scheduler)
    override val moveMapToLocation: Observable<Tuple3<LatLng, Option<Float>, Boolean>> = moveMapToLocationRelay.observeOn(scheduler)
    override val moveMapToBounds: Observable<LatLngBounds> = moveMapToBoundsRelay.observeOn(scheduler)
    override val restaurantSelected: Observable<RestaurantSummary> = restaurantSelectedRelay.observeOn(scheduler)
    override val restaurantClusterSelected: Observable<List<RestaurantSummary>> = restaurantClusterSelectedRelay.observeOn(scheduler)

    init {
        // Repeated order types that map to the same flag are dropped, so downstream combineLatest
        // streams do not fire again for unchanged values.
        val isPickupOrder = orderManager.getOrderType()
                .map(IsPickupOrder)
                .distinctUntilChanged()
                .autoReplay()

        // Repeated equal addresses are dropped, so marker and camera updates are not triggered
        // again by the same address.
        val address = orderManager.getAddress()
                .distinctUntilChanged()
                .autoReplay()

        // These calls read relays declared as fields above, so init must stay after those field
        // initializers or it would see unset relays.
        setupMapSubscriptions(isPickupOrder, address)
        setupCustomerSubscriptions(isPickupOrder, address)
        setupRestaurantsSubscriptions(isPickupOrder)
        reloadContentIfNeeded(isPickupOrder, address)
    }

    private fun setupMapSubscriptions(isPickupOrder: Observable<Boolean>, address: Observable<Address>) {
        // These two pixel sizes replace the top and left of every padding rect the view reports.
        // The right and bottom values are kept.
        val topPadding = resources.getDimensionPixelSize(R.dimen.pickup_map_top_padding)
        val leftPadding = resources.getDimensionPixelSize(R.dimen.pickup_map_left_padding)

        // Padding is only passed on while the order is a pickup and the rect is not empty, meaning
        // its right is past its left and its bottom is below its top.
        val mapPaddingFilter = { it: Pair<Boolean, Rect> ->
            it.first && !it.second.isEmpty
        }

        val mapPaddingSelector = { it: Pair<Boolean, Rect> ->
            it.second
        }

        // apply changes the Rect received from the view in place rather than copying it, then the
        // same object is emitted.
        val mapPaddingDisposable = Observables.combineLatest(isPickupOrder, mapPaddingUpdatedRelay)
                .filterMap(mapPaddingFilter, mapPaddingSelector)
                .map { paddingRect ->
                    paddingRect.apply {
                        top = topPadding
                        left = leftPadding
                    }
                }
                .distinctUntilChanged()
                .subscribe(mapPaddingRelay)

        disposables += mapPaddingDisposable

        val mapExpandedFilter = { it: Pair<Boolean, Boolean> ->
            it.first
        }

        val mapExpandedSelector = { it: Pair<Boolean, Boolean> ->
            it.second
        }

        // Outside pickup orders, expand events are dropped, so isMapExpandedRelay keeps its last
        // value, which starts as false.
        val mapExpandedDisposable = Observables.combineLatest(isPickupOrder, mapExpandedRelay)
                .filterMap(mapExpandedFilter, mapExpandedSelector)
                .distinctUntilChanged()
                .subscribe(isMapExpandedRelay)

        disposables += mapExpandedDisposable

        // Gestures are enabled exactly when the map is expanded. The behavior relay's initial
        // false therefore starts gestures disabled.
        val mapExpandedSubscription = isMapExpandedRelay
                .subscribe(isMapGestureEnabledRelay)

        disposables += mapExpandedSubscription

        // The click value is ignored and the address's optional coordinates are returned. flatten
        // then drops the click when the address has no coordinates.
        val mapCenterMapClickedCombiner = { it: Any,
                                            customerAddress: Address -> customerAddress.coordinates }

        // Recentres on the customer at zoom 16.240608, the same base value PickupMapValues uses
        // for its zoom bands.
        val centerMapClickedDisposable = centerMapClickedRelay
                .withLatestFrom(address, mapCenterMapClickedCombiner)
                .flatten()
                .map { Tuple2(it.toLatLng(), 16.240608f) }
                .subscribe(resetMapCameraRelay)

        disposables += centerMapClickedDisposable

        // Keeps the expand flag, only the camera target out of the camera pair, and the latest
        // address.
        val mapMoveCameraCombiner = { expandedAndCamera: Pair<Boolean, Pair<CameraPosition, LatLngBounds>>,
                                      customerAddress: Address ->
            Tuple3(expandedAndCamera.first, expandedAndCamera.second.first.target, customerAddress)
        }

        // The button shows only when the map is expanded and the camera target differs from the
        // customer coordinates once both are rounded to five decimals. For example, 45.5016891 and
        // 45.501690 both round to 45.50169, so the button stays hidden. Without coordinates it
        // stays hidden.
        val moveMapCameraDisposable = Observables.combineLatest(isMapExpandedRelay, cameraMovedRelay)
                .withLatestFrom(address, mapMoveCameraCombiner)
                .map { (isExpanded, cameraLatLng, customerAddress) ->
                    if (isExpanded) {
                        // Visible once the camera has moved away from the customer's coordinates
                        customerAddress.coordinates.map {
                            // Rounding to five decimals, about a metre, absorbs tiny float
                            // differences after the camera animates onto the customer.
                            !(cameraLatLng.latitude.round() == it.latitude.round() && cameraLatLng.longitude.round() == it.longitude.round())
                        }.getOrElse { false }
                    } else {
                        // A collapsed map never shows the move-to-location button.
                        false
                    }
                }
                .distinctUntilChanged()
                .subscribe(isMoveToMyLocationVisibleRelay)

        disposables += moveMapCameraDisposable

        val mapClickedCombiner = { it: Any,
                                   customerAddress: Address -> customerAddress.coordinates }

        // Passes only when the map is collapsed and the order is a pickup.
        val pickupFilter = { it: Pair<Boolean, Boolean> ->
            !it.first && it.second
        }

        // Whenever the map becomes collapsed during a pickup order, the camera is reset to the
        // customer at zoom 16.240608 after 500 ms. This also happens at start, because the expand
        // relay begins as false, and again each time the pickup flag re-emits while collapsed.
        val mapClickedDisposable = Observables.combineLatest(isMapExpandedRelay, isPickupOrder)
                .filter(pickupFilter)
                .withLatestFrom(address, mapClickedCombiner)
                .flatten()
                .map { Tuple2(it.toLatLng(), 16.240608f) }
                .delay(500, TimeUnit.MILLISECONDS, scheduler)
                .subscribe(resetMapCameraRelay)

        disposables += mapClickedDisposable

        // Tapping the info window of an expanded marker selects the restaurant it carries.
        val infoWindowDisposable = infoWindowClickedRelay
                .map { it.restaurant }
                .subscribe(restaurantSelectedRelay)

        disposables += infoWindowDisposable

        // Expanded markers centre the map on themselves without changing zoom. Collapsed markers
        // do nothing. Clusters either open a list or zoom to fit their restaurants.
        val markerDisposable = markerClickedRelay.subscribe {
            when (it) {
                is PickupMapMarker.ExpandedMarker -> moveMapToLocationRelay.accept(Tuple3(it.position, None, true))
                is PickupMapMarker.CollapsedMarker -> Unit
                is PickupMapMarker.ClusterMarker -> {
                    // Every distance is set to 0, so the maxDistance early break in
                    // groupRestaurantByDistance never fires: 0 minus 0 is never above a positive
                    // maxDistance. Only the pairwise distance between restaurants decides the
                    // grouping.
                    val groupRestaurants = it.restaurants.withIndex()
                            .map { (index, restaurant) ->
                                Tuple3(index, restaurant, 0.0f)
                            }

                    // At zoom 20, PickupMapValues gives a factor of 0 and a radius of 5 m. A
                    // single group means every restaurant lies within 5 m of the first one, so
                    // zooming in cannot separate them and the whole cluster is selected instead.
                    val mapValues = groupRestaurantByDistance(groupRestaurants, PICKUP_MAP_MAX_ZOOM)
                    if (mapValues.size == 1) {
                        restaurantClusterSelectedRelay.accept(it.restaurants)
                    } else {
                        // Otherwise the camera fits bounds that include every restaurant of the
                        // cluster, so zooming in splits it into smaller groups.
                        val builder = LatLngBounds.Builder()

                        it.restaurants
                                .map { it.location.toLatLng() }
                                .forEach { builder.include(it) }

                        moveMapToBoundsRelay.accept(builder.build())
                    }
                }
            }
        }

        disposables += markerDisposable

        trigger(markerClickedRelay, GoogleTagManager.Engagement.PickupMapMarkerClicked)
    }

    private fun setupCustomerSubscriptions(isPickupOrder: Observable<Boolean>, address: Observable<Address>) {
        // Passes the address only while the order is a pickup.
        val pickupCustomerFilter = { it: Pair<Boolean, Address> -> it.first }

        val pickupCustomerSelector = { it: Pair<Boolean, Address> -> it.second }

        val pickupCustomerAddress = Observables.combineLatest(isPickupOrder, address)
                .filterMap(pickupCustomerFilter, pickupCustomerSelector)
                .autoReplay()

        // A customer marker needs coordinates and a non-temporary address, otherwise None is
        // emitted. It always uses the shared companion id and the value 0.
        val customerMarkerDisposable = pickupCustomerAddress
                .map { customerAddress ->
                    customerAddress.coordinates.map {
                        // No customer marker for a temporary address
                        val marker: Option<PickupCustomerMarker> = if (customerAddress.isTemporaryAddress) {
                            None
                        } else {
                            PickupCustomerMarker(customerMarkerId, 0, it.toLatLng()).toOption()
                        }
                        marker
                    }.getOrElse { None }
                }
                .subscribe(customerMarkerRelay)

        disposables += customerMarkerDisposable

        // Permission is read again only when the pickup address emits. A permission granted later
        // is not seen until the next address change.
        val myLocationDisposable = pickupCustomerAddress
                .map {
                    permissions.isAllowed(Permission.AccessLocation)
                }
                .subscribe(isMyLocationEnabledRelay)

        disposables += myLocationDisposable

        val addressCoordinateSelector = { customerAddress: Address ->
            customerAddress.coordinates
        }

        // Addresses without coordinates are dropped. Otherwise the map moves to the customer at
        // the base zoom with the flag set to false.
        val coordinatesDisposable = pickupCustomerAddress
                .map(addressCoordinateSelector)
                .flatten()
                .map { Tuple3<LatLng, Option<Float>, Boolean>(it.toLatLng(), Some(16.240608f), false) }
                .subscribe(moveMapToLocationRelay)

        disposables += coordinatesDisposable
    }

    private fun setupRestaurantsSubscriptions(isPickupOrder: Observable<Boolean>) {
        // Adds the pickup flag as the third tuple item so the filter below can read it as c.
        val updateRestaurantsCombiner = { restaurantsAndSortOption: Pair<List<RestaurantSummary>, SortOption>,
                                          isPickupOrder: Boolean ->
            Tuple3(restaurantsAndSortOption.first, restaurantsAndSortOption.second, isPickupOrder)
        }

        // The 10 ms debounce merges a restaurant update and a sort update that arrive together
        // into one pass. Values arriving before the pickup flag has emitted are dropped by
        // withLatestFrom. Non-pickup updates are filtered out, and the rest are filtered and
        // sorted with the None filter argument.
        val updatedRestaurants = Observables.combineLatest(
                restaurantService.getRestaurants(),
                sortingService.getSortOption()
        ).debounce(10, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(isPickupOrder, updateRestaurantsCombiner)
                .filter { it.c }
                .map { (allRestaurants, sortOption) -> sortingService.filterAndSort(allRestaurants, None, sortOption) }
                .autoReplay()

        // Pairs the restaurant, camera and expand triple with the pickup flag so non-pickup
        // updates can be filtered out.
        val filterReloadBoundsCombiner = { restaurantsAndCamera: Triple<List<RestaurantSummary>, Pair<CameraPosition, LatLngBounds>, Boolean>,
                                           isPickupOrder: Boolean ->
            restaurantsAndCamera to isPickupOrder
        }

        // The 300 ms debounce waits for the camera and data to settle before regrouping. Nothing
        // is emitted until at least one camera move has arrived.
        val visibleRestaurants = Observables.combineLatest(
                updatedRestaurants,
                cameraMovedRelay.distinctUntilChanged(),
                isMapExpandedRelay
        ).debounce(300, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(isPickupOrder, filterReloadBoundsCombiner)
                .filter { it.second }
                .flatMap { (restaurantsAndCamera, _) ->
                    val (restaurants, camera, isMapExpanded) = restaurantsAndCamera
                    // An expanded map groups only restaurants inside the visible bounds. A
                    // collapsed map groups all of them.
                    val restaurantsToDisplay = if (isMapExpanded) {
                        filterRestaurantByLocation(restaurants, camera.second)
                    } else {
                        restaurants
                    }
                    // Grouping uses the current camera zoom. The full list size, not the filtered
                    // one, is passed on, so cluster indices stay above every single-restaurant
                    // index.
                    Observable.just(groupRestaurantByDistance(sortRestaurantByDistance(restaurantsToDisplay), camera.first.zoom))
                            .map { mapToPickupGroupRestaurants(it, restaurants.size) }
                }
                .autoReplay()

        val loadedRestaurantsDisposable = visibleRestaurants
                .subscribe(loadedRestaurantsRelay)

        disposables += loadedRestaurantsDisposable

        // On a collapsed map the whole grouping becomes one list of cluster markers, and even
        // single-restaurant groups become ClusterMarker.
        val addRestaurantMarkersDisposable = loadedRestaurantsRelay
                .withLatestFrom(isMapExpandedRelay)
                .filterMap({
                    !it.second
                },
                        { it.first.map { group -> mapToClusterMarker(group) } }
                )
                .subscribe(addRestaurantMarkersRelay)

        disposables += addRestaurantMarkersDisposable

        // On an expanded map markers are emitted one at a time. Single-restaurant groups become
        // expanded markers with no bitmap and larger groups become clusters. switchMap drops what
        // is left of an older grouping when a new one arrives.
        val addRestaurantMarkersSingleDisposable = loadedRestaurantsRelay
                .withLatestFrom(isMapExpandedRelay)
                .filterMap({
                    it.second
                },
                        { it.first }
                )
                .switchMap { groups -> Observable.fromIterable(groups) }
                .flatMapSingle { group ->
                    val marker: Option<PickupMapMarker> = if (group.restaurants.size == 1) {
                        mapToExpandedMarker(group.index, group.restaurants.first(), None).toOption()
                    } else {
                        mapToClusterMarker(group).toOption()
                    }
                    Single.just(marker)
                }
                .flatten()
                .subscribe(addRestaurantMarkerRelay)

        disposables += addRestaurantMarkersSingleDisposable

        val restaurantsIds = { pickupGroupRestaurants: List<PickupGroupRestaurants> ->
            pickupGroupRestaurants.map { n -> n.id }
        }

        // Returns ids present before but absent now. For example, previous [a, b, c] and current
        // [b, d] give [a, c].
        val calculateChangedCombiner = { previous: List<String>, current: List<String> ->
            previous.minus(current)
        }

        // The first grouping has no previous value and yields an empty list. Empty differences are
        // filtered out, so removal is only emitted when markers actually disappear.
        val calculateChangesDisposable = loadedRestaurantsRelay
                .map { restaurantsIds.invoke(it) }
                .zipWithPrevious()
                .map { (previous, current) -> previous.fold({ emptyList<String>() }) { calculateChangedCombiner.invoke(it, current) } }
                .filter { it.isNotEmpty() }
                .subscribe(removeRestaurantMarkersRelay)

        disposables += calculateChangesDisposable

        val addTransformer = { addedMarker: PickupMapMarker ->
            addedMarker.id to true
        }

        val removeTransformer = { removedId: String ->
            removedId to false
        }

        // true adds the id and false removes it. Removing an id that is not there leaves the set
        // unchanged.
        val setAccumulator = { visibleIds: Set<String>, change: Pair<String, Boolean> ->
            if (change.second) visibleIds + change.first else visibleIds - change.first
        }

        // All add and remove streams are turned into id changes and applied one by one. Because
        // scan has a seed, it emits the empty set as soon as it is subscribed.
        val visibleMarkersDisposable = Observable.merge(addRestaurantMarkerRelay
                .map { addTransformer.invoke(it) },
                addRestaurantMarkersRelay.flatMap { Observable.fromIterable(it) }
                        .map { addTransformer.invoke(it) },
                removeRestaurantMarkersRelay.flatMap { Observable.fromIterable(it) }
                        .map { removeTransformer.invoke(it) }
        ).scan(emptySet<String>(), setAccumulator)
                .subscribe(visibleMarkersRelay)

        disposables += visibleMarkersDisposable

        // Overwrites the published id set with an empty one whenever all markers are removed. The
        // scan above keeps its own accumulated set.
        val removeAllVisibleMarkersDisposable = removeAllMarkersRelay
                .map { setOf<String>() }
                .subscribe(visibleMarkersRelay)

        disposables += removeAllVisibleMarkersDisposable
    }

    private fun reloadContentIfNeeded(isPickupOrder: Observable<Boolean>, address: Observable<Address>) {
        // A snapshot of what the map content depends on: the pickup flag, the address and the
        // distinct requested time. Tuples are compared with equals below.
        val reloadParameters = Observables.combineLatest(
                isPickupOrder,
                address,
                orderManager.getRequestedTime().distinctUntilChanged())
                .map { Tuple3(it.first, it.second, it.third) }
                .autoReplay()

        val startRelay = fragmentLifeCycleStateRelay.filter { it == Lifecycle.Event.ON_START }
        val stopRelay = fragmentLifeCycleStateRelay.filter { it == Lifecycle.Event.ON_STOP }

        // Records the parameters in force when the fragment stopped. It emits nothing until a
        // first ON_STOP arrives.
        val parametersOnStop = stopRelay
                .withLatestFrom(reloadParameters, { _, parameters -> parameters })

        // Force a reload when the parameters changed while the fragment was stopped
        val shouldForceReload = startRelay
                .withLatestFrom(isPickupOrder, reloadParameters, parametersOnStop,
                        { _, isPickup, current, onStop -> Tuple3(isPickup, current, onStop) })
                .map { (isPickup, current, onStop) -> isPickup && current != onStop }

        // A reload happens when finishedSubscription fires after a start whose parameters differ
        // from those at the last stop. For example, stop with requested time T1, change it to T2,
        // then start and finish. Before any stop, start has no snapshot to compare with, so no
        // reload can happen.
        val reloadContent = finishedSubscriptionRelay
                .withLatestFrom(shouldForceReload, { _, forceReload -> forceReload })
                .filter { it }
                .autoReplay()

        // Markers are cleared whenever the pickup flag is true, including each time it re-emits
        // true, and on every forced reload.
        val removeAllMarkersDisposable = Observable.merge(isPickupOrder.filter { it }, reloadContent)
                .map { }
                .subscribe(removeAllMarkersRelay)

        disposables += removeAllMarkersDisposable

        // After 300 ms, once markers are cleared, the last customer marker and last map move are
        // emitted again so the view redraws them. This needs both relays to have emitted since
        // subscription.
        val customerMarkerDisposable = reloadContent
                .delay(300, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(customerMarkerRelay, moveMapToLocationRelay)
                .subscribe { (_, customerMarker, location) ->
                    customerMarkerRelay.accept(customerMarker)
                    moveMapToLocationRelay.accept(location)
                }

        disposables += customerMarkerDisposable

        // The last grouping is fed back into loadedRestaurantsRelay, which re-adds markers. The id
        // diff against the identical list is empty and is filtered out.
        val refreshDisposable = reloadContent.delay(300, TimeUnit.MILLISECONDS, scheduler)
                .withLatestFrom(loadedRestaurantsRelay, { _, loadedRestaurants -> loadedRestaurants })
                .subscribe(loadedRestaurantsRelay)

        disposables += refreshDisposable
    }

    /**
     * Keeps restaurants inside the bounds, with the edges included.
     */
    internal fun filterRestaurantByLocation(restaurants: List<RestaurantSummary>,
                                           cameraLatLng: LatLngBounds): List<RestaurantSummary> {
        val south = cameraLatLng.southwest.latitude
        val west = cameraLatLng.southwest.longitude
        val north = cameraLatLng.northeast.latitude
        val east = cameraLatLng.northeast.longitude
        return restaurants.filter { restaurant ->
            val lng = restaurant.location.longitude
            val lat = restaurant.location.latitude
            // West above east means the bounds cross the antimeridian. For example, with west 170
            // and east -170, longitudes 175 and -175 pass and 0 fails.
            if (west <= east) {
                lat in south..north && lng in west..east
            } else {
                // Bounds crossing the antimeridian
                lat in south..north && (lng >= west || lng <= east)
            }
        }
    }

    /**
     * Each tuple keeps the restaurant's position in the input list, which later drives indices.
     * Restaurants without a distance get Float.MAX_VALUE and sort last. sortedBy is stable, so
     * ties keep input order.
     */
    internal fun sortRestaurantByDistance(restaurants: List<RestaurantSummary>):
            List<Tuple3<Int, RestaurantSummary, Float>> {
        return restaurants.withIndex()
                .map { (index, restaurant) ->
                    val distanceFromCurrentLocation = when (val distance = restaurant.distance) {
                        is None -> {
                            Float.MAX_VALUE
                        }
                        is Some -> {
                            distance.t.inMeters()
                        }
                    }
                    Tuple3(index, restaurant, distanceFromCurrentLocation)
                }.sortedBy { it.c }
    }

    /**
     * Greedy clustering that expects its input sorted by distance from the user. Each pass takes
     * the nearest remaining restaurant as seed and absorbs later ones closer than the zoom-based
     * radius to that seed, not to other members.
     */
    internal fun groupRestaurantByDistance(restaurants: List<Tuple3<Int, RestaurantSummary, Float>>,
                                          cameraZoom: Float): List<List<Pair<Int, RestaurantSummary>>> {

        // For example, zoom 15.740608 falls in the second band, giving maxDistance 300 m and a
        // radius of (300 - 40) × 0.5 + 40 = 170 m.
        val mapValues = PickupMapValues(cameraZoom)
        val maxDistance = mapValues.maxDistance
        val distanceBetweenRestaurants = mapValues.distanceBetweenRestaurants

        var listsOfRestaurants = mutableListOf<MutableList<Tuple3<Int, RestaurantSummary, Float>>>()
        var restaurantMutableList1 = restaurants.toMutableList()
        // Each pass removes at least the seed, so the loop ends after at most one pass per
        // restaurant.
        while (restaurantMutableList1.isNotEmpty()) {
            var firstRestaurant = restaurantMutableList1.removeAt(0)
            var firstRestaurantDistanceFromCurrentLocation = firstRestaurant.c

            val lat1 = firstRestaurant.b.location.latitude
            val lng1 = firstRestaurant.b.location.longitude
            val newListOfRestaurants = mutableListOf(firstRestaurant)

            val restaurantIterator = restaurantMutableList1.iterator()

            while (restaurantIterator.hasNext()) {
                val currentRestaurant = restaurantIterator.next()
                val currentRestaurantDistanceFromCurrentLocation = currentRestaurant.c
                val lat2 = currentRestaurant.b.location.latitude
                val lng2 = currentRestaurant.b.location.longitude
                val calculateDistance = getDistanceBetweenCoordinates(lat1, lng1, lat2, lng2)
                // Strictly less than the radius. A restaurant exactly on the radius starts or
                // joins another group.
                if (calculateDistance < distanceBetweenRestaurants) {
                    restaurantIterator.remove()
                    newListOfRestaurants.add(currentRestaurant)
                } else if (currentRestaurantDistanceFromCurrentLocation - firstRestaurantDistanceFromCurrentLocation > maxDistance) {
                    break
                }
            }
            listsOfRestaurants.add(newListOfRestaurants)
        }

        // Indices come from withIndex and are unique, so each group ends up ordered by original
        // index, highest first. Only index and restaurant are kept.
        return listsOfRestaurants.map {
            it.sortedBy { it.c }.sortedByDescending { it.a }.map { it.a to it.b }
        }
    }

    /**
     * Location.distanceBetween writes the distance in metres to results[0]. A second slot is
     * allocated because the call may also write the initial bearing there.
     */
    private fun getDistanceBetweenCoordinates(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Float {
        val results = FloatArray(2)
        Location.distanceBetween(lat1, lng1, lat2, lng2, results)
        return results[0]
    }

    /**
     * Builds the text shown on an expanded marker: the estimated time range, then "  •  " and the
     * formatted distance when a distance exists.
     */
    internal fun mapToExpandedMarker(id: Int,
                                    restaurant: RestaurantSummary,
                                    bitmap: Option<Bitmap>): PickupMapMarker.ExpandedMarker {
        var timeAndDistance = formatter.formatEstimatedTimeToString(
                restaurant.minEstimatedTime,
                restaurant.maxEstimatedTime
        )

        val distance = when (val distance = restaurant.distance) {
            is None -> {
                timeAndDistance
            }
            is Some -> {
                timeAndDistance += "  •  ${formatter.formatDistanceToString(distance.t)}"
                timeAndDistance
            }
        }

        // Arguments are positional. The restaurant id becomes the marker id and the id parameter
        // is passed as the index.
        return PickupMapMarker.ExpandedMarker(restaurant.id, id, restaurant.location.toLatLng(), restaurant.score, restaurant.isNew, restaurant.name, distance, restaurant.isOpen, bitmap, restaurant)
    }

    /**
     * Turns each group into one entry. Values are taken from the group's first pair, which is its
     * highest original index, and empty groups are dropped by flatten.
     */
    internal fun mapToPickupGroupRestaurants(groupedRestaurants: List<List<Pair<Int, RestaurantSummary>>>,
                                            allRestaurantsSize: Int): List<PickupGroupRestaurants> {
        return groupedRestaurants.map { group ->
            group.firstOption()
                    .map { (index, restaurant) ->
                        val recalculatedIndex = if (group.size > 1) {
                            index + allRestaurantsSize
                        } else {
                            index
                        }

                        // A group counts as open when any of its restaurants is open.
                        val isOpen = group.firstOption {
                            it.second.isOpen
                        }.map { true }.getOrElse { false }

                        // Clusters get an id built from the size and the first restaurant's
                        // coordinates, such as "3_45.5_-73.6". The same cluster therefore keeps
                        // its id across reloads, and the removal diff only drops changed ones.
                        val clusteredRestaurantId = if (group.size == 1) {
                            restaurant.id
                        } else {
                            "${group.size}_${restaurant.location.latitude}_${restaurant.location.longitude}"
                        }

                        // A single restaurant stays at its own location. A cluster is placed at
                        // the centre of its members.
                        val coordinates = if (group.size == 1) {
                            restaurant.location.toLatLng()
                        } else {
                            weightedCenter(group.map { it.second.location })
                        }

                        val restaurants = group.map { it.second }

                        PickupGroupRestaurants(clusteredRestaurantId, recalculatedIndex, isOpen, coordinates, restaurants)
                    }
        }.flatten()
    }

    /**
     * Averages the locations as unit vectors on a sphere with equal weight and converts the mean
     * back to latitude and longitude. This keeps points around the antimeridian together: 179 and
     * -179 average to 180, not 0. Callers only pass groups of two or more, so total is never zero.
     */
    private fun weightedCenter(locations: List<ca.lorsazo.customer.model.Location>): LatLng {
        var x = 0.0
        var y = 0.0
        var z = 0.0

        for (location in locations) {
            val latitude = location.latitude * Math.PI / 180
            val longitude = location.longitude * Math.PI / 180

            x += Math.cos(latitude) * Math.cos(longitude)
            y += Math.cos(latitude) * Math.sin(longitude)
            z += Math.sin(latitude)
        }

        val total = locations.size

        x /= total
        y /= total
        z /= total

        // When the vectors cancel out, atan2(0, 0) returns 0, so the result does not become NaN.
        val centralLongitude = Math.atan2(y, x)
        val centralSquareRoot = Math.sqrt(x * x + y * y)
        val centralLatitude = Math.atan2(z, centralSquareRoot)

        return LatLng(centralLatitude * 180 / Math.PI, centralLongitude * 180 / Math.PI)
    }

    internal fun mapToClusterMarker(groupedRestaurants: PickupGroupRestaurants): PickupMapMarker.ClusterMarker {
        return PickupMapMarker.ClusterMarker(groupedRestaurants.id, groupedRestaurants.index, groupedRestaurants.position, groupedRestaurants.restaurants)
    }

    private fun ca.lorsazo.customer.model.Location.toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    private fun Coordinates.toLatLng(): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * Rounds to five decimals using Math.rint, which rounds exact halves to even. For example,
     * 45.123456 becomes 45.12346.
     */
    private fun Double.round(): Double {
        val precision = 100000.0
        return Math.rint(this * precision) / precision
    }

    /**
     * Normalises a distance to metres so restaurant distances can be sorted and compared with the
     * clustering thresholds.
     */
    private fun Distance.inMeters(): Float {
        return when (unit) {
            Distance.Unit.KM -> (value * 1000).toFloat()
            // 1 mile is 1,609.34 m
            Distance.Unit.MI -> (value * 1609.34).toFloat()
        }
    }

    /**
     * Works out the clustering thresholds for a zoom level. Five zoom bands sit one level apart
     * below base zoom 16.240608. Within a band, the radius moves linearly from the band's minimum
     * distance at its highest zoom to its maximum distance at its lowest zoom.
     */
    private class PickupMapValues(cameraZoom: Float) {
        val maxDistance: Float
        val distanceBetweenRestaurants: Float

        init {
            // (max distance, min distance, min zoom, max zoom) of the zoom range
            val values = if (cameraZoom >= getZoomValue(0)) {
                Tuple4(40.0f, 5.0f, getZoomValue(0), 20.0f)
            } else if (cameraZoom > getZoomValue(1)) {
                // Higher bands are checked first, so a zoom exactly on a band edge, such as
                // 15.240608, falls into the lower band.
                Tuple4(300.0f, 40.0f, getZoomValue(1), getZoomValue(0))
            } else if (cameraZoom > getZoomValue(2)) {
                Tuple4(400.0f, 300.0f, getZoomValue(2), getZoomValue(1))
            } else if (cameraZoom > getZoomValue(3)) {
                Tuple4(1095.0f, 400.0f, getZoomValue(3), getZoomValue(2))
            } else {
                // The last band covers every lower zoom. Below base - 4 the factor exceeds 1 and
                // the radius grows beyond 1500 m: at base - 5 it is 405 × 2 + 1095 = 1905 m.
                Tuple4(1500.0f, 1095.0f, getZoomValue(4), getZoomValue(3))
            }

            maxDistance = values.a
            val minDistance = values.b
            val minZoom = values.c
            val maxZoom = values.d

            val distance = (maxDistance - minDistance)

            // The fraction of the band still above the current zoom: 0 at the band's top zoom and
            // 1 at its bottom. For example, zoom 20 in the top band gives 0 and a radius of 5 m.
            val factor = (((maxZoom - cameraZoom) * 100 / (maxZoom - minZoom)) / 100)

            distanceBetweenRestaurants = (distance * factor) + minDistance
        }

        /**
         * Returns the base zoom 16.240608 minus the given number of levels.
         */
        private fun getZoomValue(minus: Int): Float {
            return 16.240608f - minus
        }
    }

    companion object {
        /**
         * Zoom used to check whether a tapped cluster can be split further.
         */
        const val PICKUP_MAP_MAX_ZOOM = 20.0f
        const val PICKUP_MAP_MIN_ZOOM = 13.0f
        /**
         * Created once when the companion is initialised, so every instance in the process shares
         * the same customer marker id.
         */
        private val customerMarkerId = UUID.randomUUID().toString()
    }
}
