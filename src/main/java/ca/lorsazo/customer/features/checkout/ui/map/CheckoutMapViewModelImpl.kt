/*
 * Builds the checkout map's state from the restaurant pushed through the `restaurant` consumer,
 * the cart and order type from orderManager, and the saved address from preferences. Each input
 * lands in a BehaviorRelay, and the init block wires combineLatest chains from those relays into
 * four derived relays: map stub, info window, markers and the my-location flag. Every subscription
 * is added to disposables. Each public stream reads a relay on the injected scheduler, so a late
 * subscriber still gets the latest state.
 */
package ca.lorsazo.customer.features.checkout.ui.map

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.toOption
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.ui.map.CheckoutMapViewModelImpl.Directions.*
import ca.lorsazo.customer.features.checkout.ui.stubs.InfoWindowStub
import ca.lorsazo.customer.features.checkout.ui.stubs.MarkerStub
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.permissions.notifications.data.Permission
import ca.lorsazo.customer.features.permissions.notifications.data.Permissions
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.network.Downloader
import ca.lorsazo.customer.shim.order.OrderType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import kotlin.Pair

class CheckoutMapViewModelImpl(
    preferences: IAddressPreferences,
    permissions: Permissions,
    orderManager: OrderManager,
    val locations: Locations,
    downloader: Downloader,
    val resources: Resources,
    val scheduler: Scheduler
) : CheckoutMapViewModel() {

    /**
     * BehaviorRelays replay their latest value and never emit errors, so the combineLatest chains
     * below stay silent until every input they join has produced at least one value.
     */
    private val cartRelay = BehaviorRelay.create<Cart>()
    private val restaurantRelay = BehaviorRelay.create<RestaurantWithMenu>()
    private val restaurantLocationRelay = BehaviorRelay.create<Coordinates>()
    private val customerAddressLocationRelay = BehaviorRelay.create<Coordinates>()
    private val mapStubRelay = BehaviorRelay.create<MapStub>()
    private val infoWindowStubRelay = BehaviorRelay.create<InfoWindowStub>()
    private val markerStubsRelay = BehaviorRelay.create<List<MarkerStub>>()
    private val isMyLocationEnabledRelay = BehaviorRelay.create<Boolean>()

    /**
     * A Left result becomes an error, which makes retry resubscribe to getExactLocation up to
     * MAX_RETRIES more times; if all attempts fail, the error goes downstream to the fallback at
     * the use site.
     */
    private val currentLocation: Observable<Coordinates> = locations.getExactLocation()
        .flatMap { locationOrError ->
            when (locationOrError) {
                is Either.Left -> Observable.error(Exception("Unable to get exact location: ${locationOrError.a}"))
                is Either.Right -> Observable.just(locationOrError.b)
            }
        }
        .retry(MAX_RETRIES)

    init {
        disposables += orderManager.cart
            .subscribe(cartRelay)

        disposables += restaurantRelay
            .map { it.location }
            .map { Coordinates(it.latitude, it.longitude) }
            .subscribe(restaurantLocationRelay)

        // Only the address's coordinates are kept, as an Option, and flatten unwraps them into
        // plain Coordinates for the relay.
        disposables += preferences
            .getCurrentAddress()
            .map { o ->
                when (o) {
                    is None -> o
                    is Some -> o.t.coordinates.toOption()
                }
            }
            .flatten()
            .subscribe(customerAddressLocationRelay)

        // switchMap drops any pending location lookup when the address, flag or restaurant
        // changes, so a stale device fix can't overwrite a newer input.
        disposables += Observables.combineLatest(
            customerAddressLocationRelay,
            isMyLocationEnabledRelay,
            restaurantLocationRelay
        )
            .switchMap { (addressLocation, isMyLocationEnabled, restaurantLocation) ->
                if (isMyLocationEnabled) {
                    // If the location lookup fails after its retries, the saved address stands in,
                    // so the map stub is still produced.
                    currentLocation.onErrorReturnItem(addressLocation)
                } else {
                    Observable.just(addressLocation)
                }.map { location ->
                    Tuple2(location, restaurantLocation)
                }
            }
            .map { (addressLocation, restaurantLocation) ->
                createMapStub(addressLocation, restaurantLocation)
            }
            .subscribe(mapStubRelay)

        // switchMapSingle starts a new logo download on every cart, restaurant or order type
        // emission and discards a download still in flight.
        disposables += Observables
            .combineLatest(cartRelay, restaurantRelay, orderManager.orderType)
            .switchMapSingle { (cart, restaurant, orderType) ->
                downloader.downloadImage(restaurant.logoUrl)
                    .map { imageResult ->
                        Tuple4(cart, restaurant, orderType, imageResult)
                    }
            }
            .map { (cart, restaurant, orderType, imageResult) ->
                InfoWindowStub(
                    name = restaurant.name,
                    detail = when (orderType) {
                        // For delivery the detail is a time range, for example min 20 and max 35
                        // giving "20 – 35 mins"; with no foodEstimate it is null.
                        OrderType.DELIVERY -> {
                            cart.foodEstimate?.let { foodEstimate ->
                                "${foodEstimate.minEstimatedTime} – ${foodEstimate.maxEstimatedTime} mins"
                            }
                        }
                        // For pickup the detail is the restaurant's location name rather than a
                        // time.
                        OrderType.PICKUP -> {
                            restaurant.locationName
                        }
                    },
                    icon = when (imageResult) {
                        is Either.Right -> imageResult.b
                        is Either.Left -> resources.getBitmapFromDrawable(R.drawable.ic_restaurant_placeholder)
                    }
                )
            }
            .subscribe(infoWindowStubRelay)

        // No customer marker while the device's own location is shown
        val customerMarkerStub = Observables
            .combineLatest(customerAddressLocationRelay, isMyLocationEnabledRelay)
            .map { (addressLocation, isMyLocationEnabled) ->
                if (isMyLocationEnabled) {
                    // None here removes the customer marker from the list built below.
                    None
                } else {
                    Some(addressLocation)
                }
            }
            .map { maybeCoordinates ->
                when (maybeCoordinates) {
                    is None -> maybeCoordinates
                    is Some -> {
                        // The dimension is truncated to whole pixels by toInt.
                        Some(
                            MarkerStub(
                                type = MarkerType.CUSTOMER,
                                coordinates = maybeCoordinates.t,
                                size = resources.getDimension(R.dimen.map_customer_marker_size).toInt()
                            )
                        )
                    }
                }
            }

        // The restaurant marker is built for every restaurant location and is never left out.
        val restaurantMarkerStub = restaurantLocationRelay
            .map { coordinates ->
                MarkerStub(
                    type = MarkerType.RESTAURANT,
                    coordinates = coordinates,
                    size = resources.getDimension(R.dimen.map_restaurant_dot_size_large).toInt()
                )
            }

        // The restaurant marker always comes first, so the list holds one entry (restaurant) or
        // two (restaurant, customer).
        disposables += Observables.combineLatest(customerMarkerStub, restaurantMarkerStub)
            .map { (customerMarkerStub, restaurantMarkerStub) ->
                when (customerMarkerStub) {
                    is None -> listOf(restaurantMarkerStub)
                    is Some -> listOf(restaurantMarkerStub, customerMarkerStub.t)
                }
            }
            .subscribe(markerStubsRelay)

        // The flag is true only for pickup with location services on and the permission granted.
        // Those last two checks run only when a new order type passes distinctUntilChanged, so a
        // permission granted later is not seen until the order type changes.
        disposables += orderManager.orderType
            .distinctUntilChanged()
            .map { orderType ->
                (orderType == OrderType.PICKUP) && locations.isEnabled() && permissions.isAllowed(Permission.AccessLocation)
            }
            .subscribe(isMyLocationEnabledRelay)
    }

    /**
     * Pushing a restaurant here feeds both the restaurant location chain and the info window
     * chain.
     */
    override val restaurant: Consumer<RestaurantWithMenu> = restaurantRelay

    /**
     * The relays can be fed from any thread, so observeOn moves delivery onto the injected
     * scheduler.
     */
    override val mapStub: Observable<MapStub> = mapStubRelay
        .observeOn(scheduler)

    override val infoWindowStub: Observable<InfoWindowStub> = infoWindowStubRelay
        .observeOn(scheduler)

    override val markerStubs: Observable<List<MarkerStub>> = markerStubsRelay
        .observeOn(scheduler)

    override val isMyLocationEnabled: Observable<Boolean> = isMyLocationEnabledRelay
        .observeOn(scheduler)

    override val restaurantLocation: Observable<Coordinates> = restaurantLocationRelay
        .observeOn(scheduler)

    /**
     * UNKNOWN is returned for any bearing that falls outside every range in
     * degreeRangesForDirections.
     */
    enum class Directions {
        NORTH, NORTHEAST, EAST, SOUTHEAST, SOUTH, SOUTHWEST, WEST, NORTHWEST, UNKNOWN
    }

    /**
     * This scans the table in order and takes the first range containing the bearing. For example,
     * 45 gives NORTHEAST, while -10 or 400 match no range and give UNKNOWN.
     */
    private fun bearingToDirection(bearingInDegrees: Int): Directions {
        return degreeRangesForDirections
            .filter { (range, _) ->
                bearingInDegrees in range
            }
            .map { (_, direction) -> direction }
            .firstOrNull()
            ?: Directions.UNKNOWN
    }

    /**
     * The paddings are resolved lazily, on the first map stub, and then cached.
     */
    private val largePadding by lazy {
        resources.getDimensionPixelSize(R.dimen.checkout_map_padding_large)
    }

    private val mediumPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.checkout_map_padding_medium)
    }

    private val smallPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.checkout_map_padding_small)
    }

    private val defaultBoundsPadding by lazy {
        resources.getDimensionPixelSize(R.dimen.checkout_map_bounds_padding)
    }

    /**
     * Top, bottom and height padding are always small. Left is large for the three northerly
     * directions, right is medium for the three easterly ones, and width is small only for NORTH
     * and SOUTH. For example, NORTHEAST gives left large, right medium and width large.
     */
    private fun createMapPadding(direction: Directions): MapPadding {
        return MapPadding(
            top = smallPadding,
            left = when (direction) {
                NORTH, NORTHWEST, NORTHEAST -> largePadding
                else -> mediumPadding
            },
            right = when (direction) {
                NORTHEAST, EAST, SOUTHEAST -> mediumPadding
                else -> smallPadding
            },
            bottom = smallPadding,
            bounds = defaultBoundsPadding,
            widthPadding = when (direction) {
                NORTH, SOUTH -> smallPadding
                else -> largePadding
            },
            heightPadding = smallPadding
        )
    }

    /**
     * The bearing is taken from the customer point toward the restaurant. toInt truncates it, so
     * 29.9 becomes 29, which maps to NORTH.
     */
    private fun createMapStub(customerAddressLocation: Coordinates, restaurantLocation: Coordinates): MapStub {
        val bearing = locations
            .calculateBearing(customerAddressLocation, restaurantLocation)
            .toInt()
        // The same direction goes into the stub and into its padding, so the two always agree.
        val direction = bearingToDirection(bearing)
        return MapStub(
            restaurant = restaurantLocation,
            customer = customerAddressLocation,
            restaurantDirection = direction,
            padding = createMapPadding(direction)
        )
    }

    companion object {
        /**
         * This counts retries after the first attempt, so there are at most six location requests.
         */
        private const val MAX_RETRIES = 5L

        /**
         * The ranges cover 0 to 360 with no gaps or overlaps, so any whole-degree bearing in that
         * span matches exactly one entry.
         */
        val degreeRangesForDirections: List<Pair<IntRange, Directions>> = listOf(
            0..29 to NORTH,
            30..69 to NORTHEAST,
            70..109 to EAST,
            110..149 to SOUTHEAST,
            150..209 to SOUTH,
            210..249 to SOUTHWEST,
            250..289 to WEST,
            290..329 to NORTHWEST,
            330..360 to NORTH // wraps around to north
        )
    }

}
