/*
 * Builds the checkout header's display state from the order manager's cart, cart restaurant and
 * requested time, plus the saved current address and a distance check on the device location. The
 * init block derives one shared cart stream and one shared order type stream, then each setup
 * function maps them into a private relay. The public observables replay those relays on the
 * injected scheduler. Two click Consumers feed publish relays that become one-shot navigation
 * events. Every subscription is added to disposables, so all of them end together.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import arrow.core.getOrElse
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.location.Locations
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.FoodEstimate
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.shim.order.OrderType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

internal class CheckoutOrderParamsViewModelImpl(

    val resources: Resources,
    val formatter: IDateFormatter,
    val preferences: IAddressPreferences,
    val orderManager: OrderManager,
    val locations: Locations,
    val scheduler: Scheduler

) : CheckoutOrderParamsViewModel() {

    /**
     * BehaviorRelays keep the latest value for views that subscribe late, but they stay empty
     * until their source first emits.
     */
    private val titleTextRelay = BehaviorRelay.create<String>()
    private val timeTextRelay = BehaviorRelay.create<String>()
    private val nonDelcoWarningTextRelay = BehaviorRelay.create<String>()
    private val timeIconRelay = BehaviorRelay.create<Int>()
    private val addressTextRelay = BehaviorRelay.create<String>()
    private val addressIconRelay = BehaviorRelay.create<Int>()
    private val directionsButtonVisibleRelay = BehaviorRelay.create<Boolean>()
    private val nonDelcoWarningVisibleRelay = BehaviorRelay.create<Boolean>()
    /**
     * Starts at false so the location warning stays hidden until the first distance check returns.
     */
    private val locationWarningVisibleRelay = BehaviorRelay.createDefault(false)
    /**
     * The three click and navigation relays below are PublishRelays, so an event reaches only the
     * subscribers present when it fires and is never replayed.
     */
    private val editOrderParamsClickedRelay = PublishRelay.create<Unit>()
    private val getDirectionsClickedRelay = PublishRelay.create<Unit>()
    private val openOrderParamsDrawerRelay = PublishRelay.create<Unit>()
    private val openDirectionsRelay = PublishRelay.create<String>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the relays above
     * must stay declared before this block; otherwise the setups would subscribe into relays that
     * are still null.
     */
    init {
        // Shares one upstream subscription to the cart among all the setups below, and replays
        // the latest emission to each later subscriber. The connection is added to disposables,
        // so it ends when they are cleared.
        val cart = orderManager
            .cart
            .replay(1)
            .autoConnect(1) { it.addTo(disposables) }

        // Five setups take this stream and setupAddress subscribes to it twice. Sharing it maps
        // the cart once, and each later subscriber gets the current type straight away.
        val orderType = cart
            .map { it.type }
            .replay(1)
            .autoConnect(1) { it.addTo(disposables) }

        setupTitle(orderType)
        setupNonDelcoWarningVisibility(orderType)
        setupNonDelcoWarningText()
        setUpLocationWarning(orderType)
        setupTime(cart)
        setupAddress(orderType)
        setupDirections(orderType)
        setupEditParams()
    }

    /**
     * Each output is observed on the injected scheduler, whatever thread the upstream relay emits
     * on.
     */
    override val titleText: Observable<String> = titleTextRelay
        .observeOn(scheduler)
    override val timeText: Observable<String> = timeTextRelay
        .observeOn(scheduler)
    override val nonDelcoWarningText: Observable<String> = nonDelcoWarningTextRelay
        .observeOn(scheduler)
    override val timeIcon: Observable<Int> = timeIconRelay
        .observeOn(scheduler)
    override val addressText: Observable<String> = addressTextRelay
        .observeOn(scheduler)
    override val addressIcon: Observable<Int> = addressIconRelay
        .observeOn(scheduler)
    override val directionsButtonVisible: Observable<Boolean> = directionsButtonVisibleRelay
        .observeOn(scheduler)
    override val nonDelcoWarningVisible: Observable<Boolean> = nonDelcoWarningVisibleRelay
        .observeOn(scheduler)
    override val locationWarningVisible: Observable<Boolean> = locationWarningVisibleRelay
        .observeOn(scheduler)
    /**
     * Exposed as plain Consumers so the view can push clicks without holding a subscription.
     */
    override val editOrderParamsClicked: Consumer<Unit> = editOrderParamsClickedRelay
    override val getDirectionsClicked: Consumer<Unit> = getDirectionsClickedRelay
    override val openDirections: Observable<String> = openDirectionsRelay
        .observeOn(scheduler)
    override val openOrderParamsDropDown: Observable<Unit> = openOrderParamsDrawerRelay
        .observeOn(scheduler)

    /**
     * The padding is widened to Long only because the formatter takes a Long.
     */
    private fun formatRequestedTime(requestedTime: RequestedTime) : String =
        formatter.formatDateAndTime(requestedTime.requestedTime, requestedTime.padding.toLong())

    private fun setUpLocationWarning(orderType: Observable<OrderType>) {
        // The address value is discarded; it is combined only so the distance check runs again
        // whenever the saved address changes, as well as when the type changes.
        Observables.combineLatest(orderType, preferences.getCurrentAddress().flatten())
            .flatMapSingle { (type, _) ->
                when(type) {
                    OrderType.PICKUP -> Single.just(false)
                    // Every emission starts its own check, and flatMapSingle merges the results as
                    // they complete.
                    OrderType.DELIVERY -> locations.isCurrentLocationTooFar()
                }
            }
            .doOnNext { tooFar ->
                if(tooFar) trackEvent(GoogleTagManager.Debug.CheckoutLocationWarning)
            }
            .subscribe(locationWarningVisibleRelay)
            .addTo(disposables)
    }

    private fun setupAddress(orderType: Observable<OrderType>) {

        // Nothing is emitted until the order type, the address and the restaurant have each
        // emitted at least once. After that, any change to one of them recomputes the text.
        Observables
            .combineLatest(
                orderType,
                preferences.getCurrentAddress().flatten(),
                orderManager.cartRestaurant
            )
            .map { (type, address, resto) ->
                when(type) {
                    OrderType.PICKUP -> resto.streetName
                    OrderType.DELIVERY -> address.address
                }
            }
            .subscribe(addressTextRelay)
            .addTo(disposables)

        // The icon depends only on the order type, so it can appear before the address text does.
        orderType
            .map {
                when(it) {
                    OrderType.PICKUP -> R.drawable.ic_checkout_resto
                    OrderType.DELIVERY -> R.drawable.ic_customer_location
                }
            }
            .subscribe(addressIconRelay)
            .addTo(disposables)
    }

    private fun setupDirections(orderType: Observable<OrderType>) {
        // The directions button is shown only for pickup orders.
        orderType
            .map {
                when(it) {
                    OrderType.DELIVERY -> false
                    OrderType.PICKUP -> true
                }
            }
            .subscribe(directionsButtonVisibleRelay)
            .addTo(disposables)

        // Clicks that arrive before any address text exists are dropped. For pickup, the emitted
        // value is the restaurant street name.
        getDirectionsClickedRelay
            .withLatestFrom(addressTextRelay)
            .map { (_, address) -> address}
            .subscribe(openDirectionsRelay)
            .addTo(disposables)
    }

    private fun setupEditParams() {

        // A click passes, then further clicks are ignored for 300 ms. For clicks at 0, 120 and 350
        // ms, the ones at 0 and 350 open the drawer.
        editOrderParamsClickedRelay
            .throttleFirst(300L, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(openOrderParamsDrawerRelay)
            .addTo(disposables)
    }

    private fun setupNonDelcoWarningText() {

        orderManager
            .cartRestaurant
            .map {
                // The warning string is formatted with the restaurant name.
                resources
                    .getString(R.string.checkout_non_delco_warning)
                    .format(it.name)
            }
            .subscribe(nonDelcoWarningTextRelay)
            .addTo(disposables)
    }

    private fun setupNonDelcoWarningVisibility(orderType: Observable<OrderType>) {

        orderType
            .map {
                when(it) {
                    OrderType.PICKUP -> false
                    // jRestaurant is read once, at the moment the type emits, so a later
                    // restaurant change alone does not update the warning. When there is no
                    // restaurant, the warning stays hidden.
                    OrderType.DELIVERY -> orderManager
                        .jRestaurant
                        .map { resto -> !resto.isDelco }
                        .getOrElse { false }
                }
            }
            .subscribe(nonDelcoWarningVisibleRelay)
            .addTo(disposables)
    }

    private fun setupTime(cart: Observable<Cart>) {

        // A Left requested time means the cart's food estimate is shown, and its contents are
        // ignored. A null estimate becomes None through toOption. A Right shows the formatted
        // requested time instead.
        Observables.combineLatest(cart, orderManager.requestedTime)
            .map { (cart, requestedTime) ->

                when(requestedTime) {
                    is Either.Left -> formatTimeEstimate(cart.foodEstimate.toOption())
                    is Either.Right -> formatRequestedTime(requestedTime.b)
                }
            }
            .subscribe(timeTextRelay)
            .addTo(disposables)

        // The clock or calendar icon depends only on the requested time, not on the cart.
        orderManager.requestedTime
            .map {
                when(it) {
                    is Either.Left -> R.drawable.ic_clock
                    is Either.Right -> R.drawable.ic_calendar
                }
            }
            .subscribe(timeIconRelay)
            .addTo(disposables)
    }

    private fun setupTitle(orderType: Observable<OrderType>) {

        orderType
            .map {
                when(it) {
                    OrderType.PICKUP -> resources.getString(R.string.vcop_your_pickup)
                    OrderType.DELIVERY -> resources.getString(R.string.vcop_your_delivery)
                }
            }
            .subscribe(titleTextRelay)
            .addTo(disposables)
    }

    /**
     * With an estimate of min 20 and max 35, the format arguments are 20 then 35, in that order.
     * With no estimate, the plain fopdd_asap string is returned.
     */
    internal fun formatTimeEstimate(estimate: Option<FoodEstimate>) = when(estimate) {
        is Some -> {
            resources
                .getString(R.string.vcop_time_estimate)
                .format(estimate.t.minEstimatedTime, estimate.t.maxEstimatedTime)
        }
        is None -> resources.getString(R.string.fopdd_asap)
    }
}
