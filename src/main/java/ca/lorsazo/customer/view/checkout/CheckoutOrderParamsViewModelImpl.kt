/*
 * Turns the order manager's cart, requested time and restaurant, plus the stored current address,
 * into text, icons and visibility flags for a checkout order-parameters section, and turns two
 * click inputs into navigation events. The init block builds a shared cart stream and a shared
 * order-type stream and passes them to the setup methods. Each setup maps its inputs into a
 * private relay, and each public output re-emits that relay on the injected scheduler. Every
 * subscription is added to disposables, so clearing them stops all updates.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Option
import arrow.core.getOrElse
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.FoodEstimate
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit

class CheckoutOrderParamsViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val preferences: Preferences,
    val orderManager: OrderManager,
    val scheduler: Scheduler
) : CheckoutOrderParamsViewModel() {

    // Private relays
    private val titleTextRelay = BehaviorRelay.create<String>()
    /**
     * BehaviorRelays keep their latest value, so a view that subscribes after data has arrived
     * still gets the current state at once.
     */
    private val timeTextRelay = BehaviorRelay.create<String>()
    private val timeIconRelay = BehaviorRelay.create<Int>()
    private val addressTextRelay = BehaviorRelay.create<String>()
    private val addressIconRelay = BehaviorRelay.create<Int>()
    private val directionsButtonVisibleRelay = BehaviorRelay.create<Boolean>()
    private val nonDelcoWarningVisibleRelay = BehaviorRelay.create<Boolean>()

    /**
     * Click inputs keep no value; a click reaches only the subscriptions made in init, and nothing
     * is replayed.
     */
    private val editOrderParamsClickedRelay = PublishRelay.create<Unit>()
    private val getDirectionsClickedRelay = PublishRelay.create<Unit>()

    /**
     * Navigation events are not replayed either, so an event emitted while no view is subscribed
     * is lost.
     */
    private val openOrderParamsDrawerRelay = PublishRelay.create<Unit>()
    private val openDirectionsRelay = PublishRelay.create<String>()

    /**
     * Upstream streams may feed the relays on any thread; observeOn moves delivery to the injected
     * scheduler.
     */
    override val titleText = titleTextRelay
        .observeOn(scheduler)
    override val timeText = timeTextRelay
        .observeOn(scheduler)
    override val timeIcon = timeIconRelay
        .observeOn(scheduler)
    override val addressText = addressTextRelay
        .observeOn(scheduler)
    override val addressIcon = addressIconRelay
        .observeOn(scheduler)
    override val directionsButtonVisible = directionsButtonVisibleRelay
        .observeOn(scheduler)
    override val nonDelcoWarningVisible = nonDelcoWarningVisibleRelay
        .observeOn(scheduler)

    /**
     * Typed as Consumer so the view can push clicks but cannot observe the relay.
     */
    override val editOrderParamsClicked: Consumer<Unit> = editOrderParamsClickedRelay
    override val getDirectionsClicked: Consumer<Unit> = getDirectionsClickedRelay

    override val openDirections = openDirectionsRelay
        .observeOn(scheduler)
    override val openOrderParamsDropDown = openOrderParamsDrawerRelay
        .observeOn(scheduler)

    init {
        // replay(1).autoConnect() makes every setup share one upstream cart subscription, and late
        // subscribers still get the latest cart. The connection is made on the first subscribe and
        // is added to disposables, so it ends when they are cleared.
        val sharedCart = orderManager.getCart()
            .replay(1)
            .autoConnect(1) { disposables += it }

        // The order type is re-emitted on every cart emission, even when it has not changed, so
        // each mapping that uses it runs again.
        val sharedOrderType = sharedCart
            .map { it.type }
            .replay(1)
            .autoConnect(1) { disposables += it }

        setupTitle(sharedOrderType)
        setupNonDelcoWarning(sharedOrderType)
        setupTime(sharedCart)
        setupAddress(sharedOrderType)
        setupDirections(sharedOrderType)
        setupEditParams()
    }

    private fun setupTitle(orderType: Observable<OrderType>) {
        disposables += orderType
            .map {
                when (it) {
                    OrderType.DELIVERY -> resources.getString(R.string.vcop_your_delivery)
                    OrderType.PICKUP -> resources.getString(R.string.vcop_your_pickup)
                }
            }
            .subscribe(titleTextRelay)
    }

    private fun setupNonDelcoWarning(orderType: Observable<OrderType>) {
        disposables += orderType
            .map {
                when (it) {
                    // jRestaurant is read when the order type emits, not observed, so a restaurant
                    // change alone does not refresh the warning. With no restaurant the warning
                    // stays hidden.
                    OrderType.DELIVERY -> orderManager.jRestaurant.map {
                        !it.isDelco
                    }.getOrElse { false }
                    OrderType.PICKUP -> false
                }
            }
            .subscribe(nonDelcoWarningVisibleRelay)
    }

    private fun setupTime(cart: Observable<Cart>) {
        // Emits only after both the cart and the requested time have emitted once. Right means a
        // chosen time. Left falls back to the cart's food estimate.
        disposables += Observables.combineLatest(
            cart,
            orderManager.getRequestedTime()
        ).map { (cart, requestTime) ->
            when (requestTime) {
                is Either.Right -> formatRequestedTime(requestTime.b)
                is Either.Left -> formatTimeEstimate(cart.foodEstimate)
            }
        }.subscribe(timeTextRelay)

        // Subscribes to getRequestedTime again, separately from the text above. A chosen time
        // shows the calendar icon, and otherwise the clock icon.
        disposables += orderManager.getRequestedTime().map { requestTime ->
            when (requestTime) {
                is Either.Right -> R.drawable.ic_calendar
                is Either.Left -> R.drawable.ic_clock
            }
        }.subscribe(timeIconRelay)
    }

    private fun setupAddress(orderType: Observable<OrderType>) {
        // Waits for an address emission even for pickup orders. Pickup text is the restaurant's
        // street address, or an empty string when there is no restaurant.
        disposables += Observables.combineLatest(
            orderType,
            preferences.currentAddress.flatten()
        )
            .map { (type, address) ->
                when (type) {
                    OrderType.DELIVERY -> address.address
                    OrderType.PICKUP -> orderManager.jRestaurant.map { it.streetAddress() }.getOrElse { "" }
                }
            }
            .subscribe(addressTextRelay)

        disposables += orderType
            .map {
                when (it) {
                    OrderType.DELIVERY -> R.drawable.ic_customer_location
                    OrderType.PICKUP -> R.drawable.ic_checkout_resto
                }
            }
            .subscribe(addressIconRelay)
    }

    private fun setupDirections(orderType: Observable<OrderType>) {
        // Buttons
        disposables += orderType
            .map {
                when (it) {
                    OrderType.DELIVERY -> false
                    OrderType.PICKUP -> true
                }
            }
            .subscribe(directionsButtonVisibleRelay)

        // Actions
        disposables += getDirectionsClickedRelay
            .withLatestFrom(addressTextRelay)
            .map { it.second }
            .subscribe(openDirectionsRelay)
    }

    private fun setupEditParams() {
        // Only the first click in each 300 ms window passes. For example, clicks at 0, 100 and 350
        // ms open the drawer twice, at 0 and 350 ms.
        disposables += editOrderParamsClickedRelay
            .throttleFirst(300, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(openOrderParamsDrawerRelay)
    }

    private fun formatRequestedTime(requestTime: RequestTime): String {
        return formatter.formatRequestedTimeToString(requestTime.time, requestTime.padding)
    }

    /**
     * Example: an estimate with min 20 and max 35 fills the estimate string with 20, then 35. With
     * no estimate, the ASAP string is shown.
     */
    internal fun formatTimeEstimate(foodEstimate: Option<FoodEstimate>): String {
        return foodEstimate
            .map {
                resources.getString(R.string.vcop_time_estimate).format(
                    it.minEstimatedTime,
                    it.maxEstimatedTime
                )
            }
            .getOrElse { resources.getString(R.string.fopdd_asap) }
    }
}
