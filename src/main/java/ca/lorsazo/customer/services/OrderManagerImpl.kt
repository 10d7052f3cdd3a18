/*
 * Bridges a Java order manager to reactive Kotlin streams for the cart, restaurant, order type,
 * requested time and address, and sends checkout, payment and order-history calls to the network
 * services. Cart state is held in a BehaviorRelay. updateCurrentCart, clearCart and the wrapped
 * Java add/update/remove calls each write the Java manager's cart first and then push a CartState
 * into that relay. The derived streams read from the relay: getCart, shouldAllowCheckout, realtime
 * and discount messages, and the saving of cart parameters. Cart writes must go through these
 * methods to reach subscribers, and every long-lived subscription is added to the injected
 * CompositeDisposable.
 */
package ca.lorsazo.customer.services

import androidx.fragment.app.FragmentManager

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.left
import arrow.core.or
import arrow.core.right
import arrow.core.some
import arrow.core.toOption

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.extensions.mapLeft
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.toOption
import ca.lorsazo.customer.extras.extensions.toOptional
import ca.lorsazo.customer.extras.extensions.toSingle
import ca.lorsazo.customer.extras.extensions.zipWithPrevious
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.ApiErrorType
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.CheckoutError
import ca.lorsazo.customer.model.CheckoutPreparation
import ca.lorsazo.customer.model.Coordinates
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.HttpError
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderAndCart
import ca.lorsazo.customer.model.OrderAsync
import ca.lorsazo.customer.model.OrderHistoryError
import ca.lorsazo.customer.model.OrderItem
import ca.lorsazo.customer.model.OrderSummary
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.PaymentError
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.Restaurant
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.model.ValidateCartAddressError
import ca.lorsazo.customer.model.ValidateCartError
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.model.parameters.CheckoutCartParams
import ca.lorsazo.customer.model.parameters.PrepareCheckoutParams
import ca.lorsazo.customer.services.analytics.Analytics
import ca.lorsazo.customer.services.analytics.payloads.ActionStatus
import ca.lorsazo.customer.services.analytics.payloads.CartAction
import ca.lorsazo.customer.services.analytics.payloads.CartInteraction
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.services.network.PaymentNetwork

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.api.SkipApi
import com.lorretor.lorsazo_android.managers.OrderManager as JavaOM
import com.lorretor.lorsazo_android.managers.OrderManager.OrderType as JavaOrderType
import com.lorretor.lorsazo_android.managers.models.RequestedTime
import com.lorretor.lorsazo_android.model.Cart as JavaCart
import com.lorretor.lorsazo_android.model.OrderItem as JOrderItem
import com.lorretor.lorsazo_android.model.RestaurantWithMenu as JavaRestaurant

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import rx.Observable as JObservable

/**
 * Implements OrderManager on top of the Java manager, which stays the stored copy of cart,
 * restaurant, order type and requested time. The scheduler is used only to time the realtime cart
 * debounce.
 */
class OrderManagerImpl(
        private val skipApi: SkipApi,
        private val jOrderManager: JavaOM,
        private val gateway: GatewayNetwork,
        private val network: LegacyNetwork,
        private val payment: PaymentNetwork,
        private val preferences: Preferences,
        private val analytics: Analytics,
        private val disposable: CompositeDisposable,
        private val scheduler: Scheduler)
    : OrderManager {

    /**
     * As a BehaviorRelay it replays the latest state to each new subscriber. getCart,
     * getCartSingle and the withLatestFrom calls in init depend on this to see the current cart at
     * once instead of waiting for the next change.
     */
    private val cartStateRelay: Relay<CartState> = BehaviorRelay.create<CartState>()
    /**
     * A PublishRelay does not replay, so messages emitted before a subscriber attaches to
     * getCartMessage are lost to that subscriber.
     */
    private val cartMessageRelay: Relay<CartMessage> = PublishRelay.create<CartMessage>()
    /**
     * Starts empty, and withLatestFrom drops values while any of its other sources has not yet
     * emitted. So no realtime cart message is produced until setSelectedRestaurant or
     * updateCartWithRestaurant has supplied a restaurant.
     */
    private val selectedRestaurantRelay = BehaviorRelay.create<Restaurant>()

    init {
        // Must run before the pipelines below. It seeds cartStateRelay with Success(None), so the
        // withLatestFrom(cartStateRelay) on the next pipeline has a value and does not drop early
        // order-type emissions.
        setInitialState()
        subscribeRealtimeCartMessages()

        // Each order-type emission pushes the current cart state back into the relay unchanged.
        // Every cart stream then re-evaluates after an order-type switch, even though the cart
        // itself did not change.
        disposable += getOrderType()
                .withLatestFrom(cartStateRelay)
                .flatMap { (_, state) -> Observable.just(state) }
                .subscribe(cartStateRelay)

        // After an order-type change, if the current address has no coordinates, the previous
        // address is restored from preferences. The Single's result is ignored; only its side
        // effect matters here.
        disposable += getOrderType()
                .withLatestFrom(getAddress())
                .filter { (_, address) -> address.coordinates is None }
                .flatMapSingle { preferences.restorePreviousAddress() }
                .subscribe()

        // The previous value is an Option, so comparing it with Some(current) skips a cart equal
        // to the one just before it. Only real changes are saved for startup recreation.
        disposable += getCart().zipWithPrevious()
                .filter { (previous, current) -> previous != Some(current) }
                .subscribe { (_, cart) -> saveCartToRecreateOnStartup(cart) }
    }

    private fun setInitialState() {
        jOrderManager.clear()
        // Success(None) stands for "no cart", which is different from the Loading and Error
        // states.
        cartStateRelay.accept(CartState.Success(None))
    }

    private fun subscribeRealtimeCartMessages() {
        // Only Success states are debounced, so within any 50 ms burst just the last one passes.
        // Carts with no line items turn into None and flatten drops them, so emptying a cart
        // yields no realtime message. The debounced cart is joined with the selected restaurant
        // and customer config. zipWithPrevious then suppresses a message equal to the one before
        // it.
        disposable += cartStateRelay
                .ofType<CartState.Success>()
                .debounce(CART_DEBOUNCE, TimeUnit.MILLISECONDS, scheduler)
                .map { success -> success.value.filter { it.lineItems.isNotEmpty() } }
                .withLatestFrom(
                        selectedRestaurantRelay,
                        preferences.getCustomerConfig().flatten())
                .map { (cart, restaurant, config) ->
                    cart.map { current ->
                        CartMessage.Realtime(current, restaurant, config)
                    }
                }
                .flatten()
                .zipWithPrevious()
                .flatMap { (previous, current) ->
                    if (previous == Some(current)) Observable.empty<CartMessage>() else Observable.just(current)
                }
                .subscribe(cartMessageRelay::accept)

        // distinctUntilChanged compares by totalDiscountOffered, so a Discount message goes out
        // only when that value changes. The flatten step drops an absent discount, so such carts
        // emit nothing.
        disposable += getCart()
                .distinctUntilChanged { cart: Cart -> cart.totalDiscountOffered() }
                .map { it.totalDiscountOffered() }
                .flatten()
                .map { CartMessage.Discount(it) }
                .subscribe(cartMessageRelay)
    }

    override fun setSelectedRestaurant(restaurant: Restaurant) = selectedRestaurantRelay.accept(restaurant)

    override fun getSelectedRestaurant(): Observable<Restaurant> = selectedRestaurantRelay

    override fun getCartMessage(): Observable<CartMessage> = cartMessageRelay

    /**
     * Reads the Java manager directly, not the relay, and converts it. A null Java cart gives
     * None.
     */
    override fun getCurrentCart(): Option<Cart> = Option.fromNullable(jOrderManager.cart).map { it.toKt() }

    override fun updateCurrentCart(cart: Cart) {
        // The Java manager is written before the relay emits. A subscriber that calls
        // getCurrentCart while reacting to this emission therefore already sees the new cart.
        jOrderManager.cart = cart.toJava()
        cartStateRelay.accept(CartState.Success(cart.toOption()))
    }

    override fun updateCartWithRestaurant(cart: Cart, restaurant: RestaurantWithMenu) {
        updateCartWithRestaurant(cart.toJava(), restaurant.toJava())
    }

    /**
     * The restaurant is stored before the cart and the selected-restaurant relay is updated last.
     * The cart is saved here explicitly, in addition to the change-driven save set up in init.
     */
    override fun updateCartWithRestaurant(cart: JavaCart, restaurant: JavaRestaurant) {
        jOrderManager.setRestaurantWithMenu(restaurant)
        val ktCart = cart.toKt()
        updateCurrentCart(ktCart)
        saveCartToRecreateOnStartup(ktCart)
        selectedRestaurantRelay.accept(restaurant.toKt())
    }

    /**
     * With no login id the result is Left(NotLoggedIn) and no network call is made. Gateway
     * failures are wrapped in OrderHistoryError.NetworkProblem.
     */
    override fun getOrderHistory(): Single<Either<OrderHistoryError, List<OrderSummary>>> = preferences
            .getLoginId()
            .toSingle(None)
            .flatMap { loginIdOption ->
                when (loginIdOption) {
                    is Some -> gateway.getOrders(loginIdOption.t).mapLeft { OrderHistoryError.NetworkProblem(it) }
                    is None -> Single.just(Left(OrderHistoryError.NotLoggedIn))
                }
            }

    override fun getCartState(): Observable<CartState> = cartStateRelay

    /**
     * Loading and Error states are skipped, and flatten drops Success(None). So only present carts
     * are emitted.
     */
    override fun getCart(): Observable<Cart> = getCartState()
            .ofType<CartState.Success>()
            .map { it.value }
            .flatten()

    override fun getJRestaurant(): Option<com.lorretor.lorsazo_android.managers.models.Restaurant> =
            jOrderManager.restaurant.toOption()

    /**
     * When the Java manager has no restaurant with menu, this falls back to the one last passed to
     * setCurrentRestaurant, or None if there was none.
     */
    override fun getRestaurantWithMenu(): Option<RestaurantWithMenu> = jOrderManager.restaurantWithMenu
            .toOption()
            .map { it.toKt() }
            .or(lastDisplayedRestaurant)

    /**
     * wrap subscribes to the Java observable, turns its outcome into CartState emissions and
     * reports each state to analytics tagged ADD.
     */
    override fun addToCart(item: JOrderItem, restaurant: JavaRestaurant) {
        wrap(jOrderManager.addToCart(skipApi, item, restaurant),
                CartAction.ADD to item.toKt())
    }

    override fun getLocalItems(): Observable<List<OrderItem>> = RxJavaInterop
            .toV2Observable(jOrderManager.localCart)
            .map { items -> items.map { it.toKt() } }

    /**
     * Only setCurrentRestaurant writes this; getRestaurantWithMenu reads it as the fallback. It
     * lives in memory only.
     */
    private var lastDisplayedRestaurant: Option<RestaurantWithMenu> = None

    override fun setCurrentRestaurant(restaurant: RestaurantWithMenu) {
        lastDisplayedRestaurant = restaurant.some()
    }

    override fun updateCartItem(item: JOrderItem) {
        wrap(jOrderManager.updateCartItem(skipApi, item),
                CartAction.UPDATE to item.toKt())
    }

    override fun removeFromCart(item: JOrderItem) {
        wrap(jOrderManager.removeFromCart(skipApi, item),
                CartAction.REMOVE to item.toKt())
    }

    /**
     * Clears the Java manager, resets the relay to an empty cart and removes the saved cart
     * parameters, so recreateCartOnStartup finds nothing to restore.
     */
    override fun clearCart() {
        jOrderManager.clear()
        cartStateRelay.accept(CartState.Success(None))
        preferences.clearCurrentCartParams()
    }

    /**
     * The Java cart emitted by source is ignored; each emission rereads jOrderManager.cart
     * instead. Emitted order: Loading first, then one Success per source emission. A failure gives
     * Error, and a source that completes without emitting gives Success(None). Every state,
     * Loading included, goes to triggerCartInteraction before it reaches the relay.
     */
    private fun wrap(source: JObservable<JavaCart>, action: Pair<CartAction, OrderItem>) {
        disposable += RxJavaInterop
                .toV2Observable(source)
                .map { CartState.Success(jOrderManager.cart.toOption().map { it.toKt() }) as CartState }
                .onErrorReturn { CartState.Error }
                .defaultIfEmpty(CartState.Success(None))
                .startWith(CartState.Loading)
                .doOnNext { state -> triggerCartInteraction(state, action) }
                .subscribe(cartStateRelay)
    }

    /**
     * Loading tracks nothing. A Success holding a cart tracks SUCCESS with that cart. Error tracks
     * ERROR with the Java manager's current cart. Success(None), or Error with no current cart,
     * becomes None, which flatten drops, so nothing is tracked.
     */
    private fun triggerCartInteraction(state: CartState, action: Pair<CartAction, OrderItem>) {
        disposable += Observable
                .just(when (state) {
                    is CartState.Loading -> None
                    is CartState.Success -> state.value.map { it to true }
                    is CartState.Error -> getCurrentCart().map { it to false }
                })
                .flatten()
                .subscribe { (cart, success) ->
                    trackCartInteraction(cart.toOption(),
                            if (success) ActionStatus.SUCCESS else ActionStatus.ERROR,
                            action)
                }
    }

    /**
     * The restaurant comes from getRestaurantWithMenu, so the fallback to the last displayed
     * restaurant applies to analytics too.
     */
    private fun trackCartInteraction(cart: Option<Cart>, status: ActionStatus, action: Pair<CartAction, OrderItem>) {
        analytics.trackGtmPayload(CartInteraction(
                cart = cart,
                restaurant = getRestaurantWithMenu(),
                orderItem = action.second,
                status = status,
                action = action.first))
    }

    /**
     * Sends the same CartInteraction payload with status VIEWED and the current cart, with no
     * change to the cart.
     */
    override fun trackItemView(action: CartAction, orderItem: JOrderItem) {
        trackCartInteraction(getCurrentCart(),
                ActionStatus.VIEWED, action to orderItem.toKt())
    }

    /**
     * Equal consecutive carts are suppressed before mapping. Two different carts that are both
     * non-empty still each emit true.
     */
    override fun shouldAllowCheckout(): Observable<Boolean> = getCart()
            .distinctUntilChanged()
            .map { cart -> cart.lineItems.isNotEmpty() }

    /**
     * A null requested time maps to Left(ASAP); a value maps to Right(RequestTime) built from its
     * requested time and padding.
     */
    override fun getRequestedTime(): Observable<Either<ASAP, RequestTime>> = RxJavaInterop
            .toV2Observable(jOrderManager.requestedTimeObservable)
            .map { requestedTime ->
                requestedTime.toOption()
                        .map { RequestTime(it.requestedTime(), it.padding()) }
                        .toEither { ASAP }
            }

    /**
     * Converts by enum name. Each Java order type name needs a matching Kotlin OrderType constant,
     * otherwise valueOf throws and the stream errors.
     */
    override fun getOrderType(): Observable<OrderType> = RxJavaInterop
            .toV2Observable(jOrderManager.orderTypeObservable)
            .map { OrderType.valueOf(it.name) }

    /**
     * If there is no cart, or the cart has no items, the type is set directly and Right(Unit) is
     * returned. Otherwise the first address is taken and validateCart runs, with setting the type
     * as its success action.
     */
    override fun setOrderType(orderType: OrderType): Single<Either<ValidateCartError, Unit>> = getCartSingle()
            .flatMap { cart ->
                when (cart) {
                    is None -> Single.fromCallable<Either<ValidateCartError, Unit>> {
                        setSelectedOrderType(orderType)
                        Unit.right()
                    }
                    is Some -> getAddress()
                            .firstOrError()
                            .flatMap { address ->
                                validateCart(cart.t, orderType, getSelectedRequestedTime(), address) {
                                    Single.fromCallable { setSelectedOrderType(orderType) }
                                }
                            }
                }
            }

    /**
     * Forwards to the legacy network. A successful response is checked against what the caller
     * expected before it is returned as Right.
     */
    override fun checkoutCart(total: Long,
                              restaurantId: String,
                              cartId: String,
                              request: CheckoutCartParams,
                              isSavedCardSelected: Boolean)
            : Observable<Either<CheckoutError, OrderAndCart>> = network
            .checkoutCart(restaurantId, cartId, request)
            .map {
                // On Left, only an HttpError is mapped through mapCheckoutError. Any other
                // NetworkError fails the Try cast and becomes ConnectivityProblem.
                when (it) {
                    is Either.Right -> it.b.apply {
                        // The server cart becomes the current cart before the checks below. Even a
                        // TotalChangeProblem result leaves the returned cart in place.
                        updateCurrentCart(this.cart)
                    }.let { orderAndCart ->
                        when {
                            // Example: the caller passes total 1500 and the server cart total is
                            // 1450, so the result is Left(TotalChangeProblem) and the saved-card
                            // check is not reached.
                            orderAndCart.cart.total != total -> Left(CheckoutError.TotalChangeProblem)
                            // Reported only when the server flags an outage and the user chose a
                            // saved card. Otherwise the order and cart are returned as Right.
                            orderAndCart.savedCreditCardOutage && isSavedCardSelected -> Left(CheckoutError.SavedCreditCardOutage)
                            else -> orderAndCart.right()
                        }
                    }
                    is Either.Left -> Left(Try { it.a as HttpError }
                            .toOption()
                            .map { mapCheckoutError(it) }
                            .getOrElse { CheckoutError.ConnectivityProblem })
                }
            }

    /**
     * Successful preparations pass through unchanged. Failures are mapped the same way as in
     * checkoutCart: HttpError through mapCheckoutError, anything else to ConnectivityProblem.
     */
    override fun prepareCheckout(restaurantId: String, cartId: String, request: PrepareCheckoutParams):
            Observable<Either<CheckoutError, CheckoutPreparation>> = network
            .prepareCheckout(restaurantId, cartId, request)
            .mapLeft { error: NetworkError ->
                Try { error as HttpError }
                        .toOption()
                        .map { mapCheckoutError(it) }
                        .getOrElse { CheckoutError.ConnectivityProblem }

            }

    override fun removeBenefits(restaurantId: String, cartId: String): Observable<Either<NetworkError, Cart>> =
            network.removeBenefits(restaurantId, cartId)

    /**
     * Status codes are checked first, so 428 and 409 win whatever the body says. For other codes
     * the API error type decides. A missing API error or an unlisted type gives
     * ConnectivityProblem.
     */
    private fun mapCheckoutError(httpError: HttpError): CheckoutError {
        return when {
            httpError.code == 428 -> CheckoutError.PhoneVerificationPending
            httpError.code == 409 -> CheckoutError.PhoneNumberInUse
            else -> {
                val apiErrorOption = httpError.apiError
                when (apiErrorOption) {
                    is None -> CheckoutError.ConnectivityProblem
                    is Some -> {
                        val apiError = apiErrorOption.t
                        when (apiError.type) {
                            ApiErrorType.PICKUP_NOT_AVAILABLE -> CheckoutError.PickupNotAvailableProblem
                            ApiErrorType.RESTAURANT_CLOSED -> CheckoutError.RestaurantClosedProblem
                            ApiErrorType.EMPTY_CART_CHECKOUT -> CheckoutError.EmptyCartCheckoutProblem
                            ApiErrorType.REQUESTED_TIME_INVALID -> CheckoutError.RequestTimeInvalidProblem
                            ApiErrorType.DOES_NOT_DELIVER_TO_LOCATION -> CheckoutError.DoesNotDeliverToLocationProblem
                            ApiErrorType.ZERO_DOLLAR_ORDER -> CheckoutError.ZeroDollarOrderProblem
                            // The only case that carries the server's message text on to the
                            // caller.
                            ApiErrorType.MENU_RESTRICTION_FAILED -> CheckoutError.MenuRestrictionProblem(apiError.message)
                            ApiErrorType.NO_DELIVERY_FEE_FOR_RESTAURANT -> CheckoutError.NoDeliveryFeeForRestaurantProblem
                            else -> CheckoutError.ConnectivityProblem
                        }
                    }
                }
            }
        }
    }

    /**
     * Successful results pass through; any network failure is wrapped in
     * PaymentError.NetworkProblem.
     */
    override fun payForOrder(restaurantId: String, orderId: String, orderPaymentParams: Map<String, Any?>)
            : Observable<Either<PaymentError, OrderAsync>> = payment
            .payForOrder(restaurantId, orderId, orderPaymentParams)
            .mapLeft { PaymentError.NetworkProblem(it) }

    override fun getPaymentReturnURL(restaurantId: String, orderId: String): String =
            payment.getPaymentReturnURL(restaurantId, orderId)

    /**
     * Converted by enum name, as in getOrderType, but read once from the Java manager instead of
     * observed.
     */
    override fun getSelectedOrderType(): OrderType = OrderType.valueOf(jOrderManager.orderType.name)

    /**
     * A one-off snapshot of getRequestedTime: null gives Left(ASAP), otherwise Right(RequestTime)
     * from requested time and padding.
     */
    override fun getSelectedRequestedTime(): Either<ASAP, RequestTime> = jOrderManager.requestedTime
            .toOption()
            .map { RequestTime(it.requestedTime(), it.padding()) }
            .toEither { ASAP }

    /**
     * None becomes an empty Optional on the Java manager. The destructuring takes the standard
     * time and padding in the order RequestTime declares them.
     */
    private fun setRequestedTime(requestedTime: Option<RequestTime>) {
        jOrderManager.requestedTime = requestedTime
                .toOptional()
                .map { (standard, padding) -> RequestedTime(standard, padding) }
    }

    override fun setSelectedOrderType(orderType: OrderType) {
        // Converted by name, so each Kotlin OrderType needs a Java constant of the same name.
        jOrderManager.orderType = JavaOrderType.valueOf(orderType.name)
    }

    /**
     * Merges the Java manager's address stream with the preferences address stream. Emissions from
     * both interleave and are not deduplicated.
     */
    override fun getCurrentAddressBridge(): Observable<Option<Address>> =
            Observable.merge(RxJavaInterop.toV2Observable(jOrderManager.customerAddressObservable)
                    .map { it.toOption().map { address -> address.toKt() } },
                    preferences.getCurrentAddress())

    /**
     * flatten drops the None values from preferences, so only present addresses are emitted.
     */
    override fun getAddress(): Observable<Address> = preferences.getCurrentAddress().flatten()

    override fun loadCurrentAddress() {
        jOrderManager.loadAddress()
    }

    /**
     * After the Java manager's own check, a current cart with no line items is cleared through
     * clearCart, which also removes the saved cart parameters.
     */
    override fun checkForCartMessages(manager: FragmentManager?) {
        jOrderManager.checkForCartMessages(manager)
        getCurrentCart()
                .filter { it.lineItems.isEmpty() }
                .ifPresent { clearCart() }
    }

    /**
     * Each polled cart is written through updateCurrentCart before it is passed downstream, so the
     * relay and the Java manager stay in step.
     */
    override fun updateCartPolling(): Observable<JavaCart> = RxJavaInterop
            .toV2Observable(jOrderManager.updateCartPolling())
            .doOnNext { updateCurrentCart(it.toKt()) }

    /**
     * Non-success states and carts without items both map to None. Reading from the replaying
     * relay gives the current state.
     */
    private fun getCartSingle(): Single<Option<Cart>> = getCartState()
            .map { state -> if (state is CartState.Success) state.value.filter { it.lineItems.isNotEmpty() } else None }
            .toSingle(None)

    companion object {
        // Milliseconds, used by the realtime cart debounce.
        const val CART_DEBOUNCE = 50L
    }

    /**
     * Takes only the first address and the first requested time. If the address has no
     * coordinates, the Single.just(Unit) branch is taken and nothing is saved.
     */
    private fun saveCartToRecreateOnStartup(cart: Cart) {
        disposable += Observables
                .combineLatest(getAddress().take(1), getRequestedTime().take(1))
                .flatMapSingle { (address, requestedTime) ->
                    address.coordinates
                            .map { coordinates -> preferences.updateCurrentCartParams(cart, coordinates, requestedTime) }
                            .getOrElse { Single.just(Unit) }
                }
                .subscribe()
    }

    /**
     * With no saved parameters, completes with Unit at once. Otherwise the saved requested time is
     * applied together with the currently selected order type. The validation result is discarded,
     * so the Single yields Unit either way.
     */
    override fun recreateCartOnStartup(customer: Customer): Single<Unit> = preferences
            .getCurrentCartParams()
            .flatMap { params ->
                params.fold({ Single.just(Unit) }, { cartParams ->
                    validateCartWithParams(cartParams.cartId, cartParams.restaurantId, getSelectedOrderType(),
                            cartParams.requestedTime, cartParams.coordinates)
                            .map { Unit }
                })
            }

    /**
     * With no non-empty cart the address is accepted as is. Otherwise the cart is validated
     * against this address with the current order type and requested time, and any
     * ValidateCartError is wrapped in AddressError.
     */
    override fun verifyAddressChange(address: Address): Single<Either<ValidateCartAddressError.AddressError, Address>> =
            getCartSingle()
                    .flatMap { cart ->
                        when (cart) {
                            is None -> Single.just<Either<ValidateCartAddressError.AddressError, Address>>(address.right())
                            is Some -> validateCart(cart.t, getSelectedOrderType(), getSelectedRequestedTime(), address)
                                    .map { result ->
                                        result.fold({ error -> ValidateCartAddressError.AddressError(error).left() },
                                                { address.right() })
                                    }
                        }
                    }

    /**
     * Returns false when there is no cart; otherwise true when the cart belongs to a different
     * restaurant id.
     */
    override fun isSwitchingRestaurants(restaurantId: String): Boolean =
            getCurrentCart()
                    .map { cart -> cart.restaurantId != restaurantId }
                    .orFalse()

    override fun restaurantName(): String = jOrderManager.restaurantName()

    /**
     * Order numbers whose alcohol modal was already shown. It is kept in memory for this instance
     * only and is never cleared in the code shown.
     */
    private val displayedModals: MutableSet<Int> = mutableSetOf()

    override fun isAlcoholModalDisplayed(orderNumber: Int): Boolean = orderNumber in displayedModals

    override fun setAlcoholModalDisplayed(orderNumber: Int) {
        displayedModals.add(orderNumber)
    }

    /**
     * When the address has no coordinates, validateCartWithParams is skipped and only
     * executeOnSuccess runs, so order type and requested time are not written here. Disposing the
     * Single before it finishes pushes the passed cart back through updateCurrentCart.
     */
    private fun validateCart(cart: Cart, orderType: OrderType,
                             orderPreparation: Either<ASAP, RequestTime>,
                             address: Address,
                             executeOnSuccess: () -> Single<Unit> = { Single.just(Unit) })
            : Single<Either<ValidateCartError, Unit>> = Single
            .just(address.coordinates)
            .flatMap { coordinates ->
                when (coordinates) {
                    is None -> executeOnSuccess().map<Either<ValidateCartError, Unit>> { it.right() }
                    is Some -> validateCartWithParams(cart.id, cart.restaurantId, orderType,
                            orderPreparation, coordinates.t, executeOnSuccess)
                }
            }
            // Restores the cart when the validation is cancelled
            .doOnDispose { updateCurrentCart(cart) }

    /**
     * Writes the order type and requested time into the Java manager, then runs executeOnSuccess.
     * The result is Right(Unit) unless executeOnSuccess fails, in which case the Single errors.
     */
    private fun validateCartWithParams(cartId: String, restaurantId: String,
                                       orderType: OrderType, orderPreparation: Either<ASAP, RequestTime>,
                                       coordinates: Coordinates,
                                       executeOnSuccess: () -> Single<Unit> = { Single.just(Unit) })
            : Single<Either<ValidateCartError, Unit>> = Single
            .just(coordinates)
            .flatMap { _ ->
                setSelectedOrderType(orderType)
                // Left(ASAP) becomes None through toOption, and setRequestedTime turns it into an
                // empty Java Optional.
                setRequestedTime(orderPreparation.toOption())
                executeOnSuccess().map<Either<ValidateCartError, Unit>> { it.right() }
            }
}
