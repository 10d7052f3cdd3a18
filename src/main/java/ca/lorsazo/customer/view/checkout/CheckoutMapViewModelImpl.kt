/*
 * Builds the state for a checkout map from the cart, the pushed-in restaurant, the order type, the
 * saved address and the device location. Each source is kept in a BehaviorRelay. Derived streams
 * combine those relays into a map stub, an info window stub and a list of markers. The order type
 * decides whether my-location is enabled, and that choice picks between the device position and
 * the saved address as the customer point. Every subscription is added to disposables in init, and
 * each output is observed on the supplied scheduler.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple4
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.fragments.checkout.InfoWindowStub
import ca.lorsazo.customer.fragments.checkout.MapPadding
import ca.lorsazo.customer.fragments.checkout.MapStub
import ca.lorsazo.customer.fragments.checkout.MarkerStub
import ca.lorsazo.customer.fragments.checkout.MarkerType
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.services.Locations
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Permission
import ca.lorsazo.customer.services.Permissions
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.Downloader

import com.lorretor.lorsazo_android.R
import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign

/**
 * Only locations, resources and scheduler are kept as properties, because the lazy paddings,
 * helpers and outputs use them after construction. The other dependencies are used only inside
 * init.
 */
class CheckoutMapViewModelImpl(preferences: Preferences,
                               permissions: Permissions,
                               orderManager: OrderManager,
                               val locations: Locations,
                               downloader: Downloader,
                               val resources: Resources,
                               val scheduler: Scheduler) : CheckoutMapViewModel() {
    /**
     * BehaviorRelays replay their latest value to new subscribers, and combineLatest over them
     * emits nothing until every relay involved has received a value.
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
     * A Left result is turned into an error so that retry(5) re-subscribes and asks for the
     * location again, up to five more times. After that the error propagates to whoever
     * subscribed.
     */
    private val currentLocation = locations.getExactLocation().flatMap { exactLocation ->
        when (exactLocation) {
            is Either.Left -> Observable.error<Coordinates>(Exception("Unable to get exact location: ${exactLocation.a}"))
            is Either.Right -> Observable.just(exactLocation.b)
        }
    }.retry(5)

    init {
        disposables += orderManager.getCart().subscribe(cartRelay)
        // Converts the restaurant's location into a Coordinates value, so only restaurant
        // emissions drive the restaurant point.
        disposables += restaurantRelay.map { it.location }.map { Coordinates(it.latitude, it.longitude) }.subscribe(restaurantLocationRelay)
        // Chaining the address option with its coordinates option gives the same empty shape for
        // no address and for an address without coordinates.
        disposables += preferences.currentAddress.map { address -> address.flatMap { it.coordinates } }.flatten().subscribe(customerAddressLocationRelay)

        // The map stub needs all three inputs. switchMap drops an older location lookup when any
        // input changes, and a failed lookup falls back to the saved address.
        disposables += Observables.combineLatest(
            customerAddressLocationRelay,
            isMyLocationEnabledRelay,
            restaurantLocationRelay
        )
            .switchMap { (customerAddress, isMyLocationEnabled, restaurant) ->
                (if (isMyLocationEnabled) currentLocation.onErrorReturnItem(customerAddress) else Observable.just(customerAddress)).map {
                    Tuple2(it, restaurant)
                }
            }.map { (customer, restaurant) -> createMapStub(customer, restaurant) }.subscribe(mapStubRelay)
        // Every new cart, restaurant or order type combination starts another logo download.
        // switchMapSingle drops a download still running when a newer combination arrives.
        disposables += Observables.combineLatest(cartRelay, restaurantRelay, orderManager.getOrderType())
            .switchMapSingle { (cart, restaurant, orderType) ->
                downloader.downloadImage(restaurant.logoUrl).map { imageResult ->
                    Tuple4(cart, restaurant, orderType, imageResult)
                }
            }
            .map { (cart, restaurant, orderType, imageDownloadResult) ->
                val infoWindowTitle = restaurant.name
                // For delivery, a food estimate of 20 and 35 gives "20 – 35 mins", and no estimate
                // gives an empty subtitle. For pickup, a null location name becomes None through
                // toOption.
                val infoWindowSubtitle = when (orderType) {
                    OrderType.DELIVERY -> cart.foodEstimate.map { "${it.minEstimatedTime} – ${it.maxEstimatedTime} mins" }
                    OrderType.PICKUP -> restaurant.locationName.toOption()
                }
                // When the download result holds no image, the bundled restaurant placeholder
                // bitmap is used instead.
                val restaurantDrawable = imageDownloadResult.getOrElse { resources.getBitmapFromDrawable(R.drawable.ic_restaurant_placeholder) }

                InfoWindowStub(restaurantDrawable, infoWindowTitle, infoWindowSubtitle)
            }
            .subscribe(infoWindowStubRelay)

        val customerMarkerStub =
            Observables.combineLatest(customerAddressLocationRelay, isMyLocationEnabledRelay)
                .map {
                    // With my-location enabled, the customer marker is left out. Otherwise the
                    // saved address position is used.
                    if (it.second) None else Some(it.first)
                }
                .map {
                    when (it) {
                        is Some -> Some(
                            MarkerStub(
                                MarkerType.CUSTOMER,
                                it.t,
                                resources.getDimension(R.dimen.map_customer_marker_size).toInt()
                            )
                        )
                        is None -> None
                    }
                }

        val restaurantMarkerStub = restaurantLocationRelay.map {
            MarkerStub(
                MarkerType.RESTAURANT,
                it,
                resources.getDimension(R.dimen.map_restaurant_dot_size_large).toInt()
            )
        }

        // The restaurant marker is always first. The customer marker is appended only when
        // present, so the list has one or two entries.
        disposables += Observables.combineLatest(customerMarkerStub, restaurantMarkerStub)
            .map {
                val customer = it.first
                val restaurant = it.second
                when (customer) {
                    is Some -> listOf(restaurant, customer.t)
                    is None -> listOf(restaurant)
                }
            }
            .subscribe(markerStubsRelay)

        // My-location is on only for pickup when location services are enabled and the permission
        // is granted. Because of distinctUntilChanged, these checks run again only when the order
        // type changes.
        disposables += orderManager.getOrderType().distinctUntilChanged().map { it == OrderType.PICKUP && locations.isEnabled() && permissions.isAllowed(
            Permission.AccessLocation
        ) }.subscribe(isMyLocationEnabledRelay)
    }

    enum class Directions {
        NORTH, NORTHEAST, EAST, SOUTHEAST, SOUTH, SOUTHWEST, WEST, NORTHWEST, UNKNOWN
    }

    // Maps a bearing in degrees to the first direction whose range contains it
    private fun Int.bearingToDirection(): Directions {
        // Ranges are tested in list order. For example, a bearing of 45 maps to NORTHEAST, and 335
        // maps to NORTH. A value outside 0..360, such as -90, matches no range and yields UNKNOWN.
        return degreeRangesForDirections.filter { (range, _) ->
            this in range
        }.map { it.second }.firstOrNull() ?: Directions.UNKNOWN
    }

    private fun createMapStub(customer: Coordinates, restaurant: Coordinates): MapStub {
        // toInt truncates the bearing toward zero, so 29.9 becomes 29 and still counts as NORTH.
        val direction = locations.calculateBearing(customer, restaurant).toInt().bearingToDirection()
        return MapStub(restaurant, customer, direction, direction.createMapPadding())
    }

    /**
     * Northerly directions get large padding in the second slot, easterly ones get medium padding
     * in the third, and only NORTH or SOUTH get small padding in the sixth. EAST, for example,
     * yields small, medium, medium, small, bounds, large, small.
     */
    private fun Directions.createMapPadding(): MapPadding = MapPadding(
        smallPadding,
        when (this) {
            Directions.NORTH, Directions.NORTHEAST, Directions.NORTHWEST -> largePadding
            else -> mediumPadding
        },
        when (this) {
            Directions.NORTHEAST, Directions.EAST, Directions.SOUTHEAST -> mediumPadding
            else -> smallPadding
        },
        smallPadding,
        defaultBoundsPadding,
        when (this) {
            Directions.NORTH, Directions.SOUTH -> smallPadding
            else -> largePadding
        },
        smallPadding
    )

    /**
     * Pushing a restaurant here feeds the restaurant location, the info window and, through them,
     * the map stub and markers.
     */
    override val restaurant: Consumer<RestaurantWithMenu> = restaurantRelay
    /**
     * Outputs read from the relays, so a new subscriber immediately gets the latest value,
     * delivered on the given scheduler.
     */
    override val mapStub: Observable<MapStub> = mapStubRelay.observeOn(scheduler)
    override val infoWindowStub: Observable<InfoWindowStub> = infoWindowStubRelay.observeOn(scheduler)
    override val markerStubs: Observable<List<MarkerStub>> = markerStubsRelay.observeOn(scheduler)
    override val isMyLocationEnabled: Observable<Boolean> = isMyLocationEnabledRelay.observeOn(scheduler)
    override val restaurantLocation: Observable<Coordinates> = restaurantLocationRelay.observeOn(scheduler)

    companion object {
        // IntRange bounds are inclusive. NORTH appears twice so that it covers both sides of zero,
        // as 330..360 and 0..29.
        val degreeRangesForDirections: List<Pair<IntRange, Directions>> =
            listOf(IntRange(0, 29) to Directions.NORTH, IntRange(30, 69) to Directions.NORTHEAST, IntRange(
                70,
                109
            ) to Directions.EAST, IntRange(110, 149) to Directions.SOUTHEAST, IntRange(150, 209) to
                    Directions.SOUTH, IntRange(210, 249) to Directions.SOUTHWEST, IntRange(250, 289) to
                    Directions.WEST, IntRange(290, 329) to Directions.NORTHWEST, IntRange(330, 360) to Directions.NORTH)
    }

    /**
     * The lazy properties resolve pixel sizes on first use, which happens the first time
     * createMapStub builds padding, not at construction.
     */
    private val largePadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.checkout_map_padding_large) }
    private val mediumPadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.checkout_map_padding_medium) }
    private val smallPadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.checkout_map_padding_small) }
    private val defaultBoundsPadding: Int by lazy { resources.getDimensionPixelSize(R.dimen.checkout_map_bounds_padding) }

}
