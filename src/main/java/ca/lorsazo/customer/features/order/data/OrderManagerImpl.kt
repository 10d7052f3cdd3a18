/*
 * Keeps the current cart, order type, requested time and address in step between a Java order
 * manager, a cart bridge and preference stores, and exposes them as Rx streams and Option values.
 * Writes such as updateCurrentCart push each cart to the Java manager, then the bridge, then
 * cartStateRelay. The init block wires subscriptions that sync the requested time, re-emit cart
 * state when the order type changes, restore the previous address for delivery and persist the
 * cart when its id changes. Checkout calls go through the legacy network and turn HTTP failures
 * into CheckoutError values. Cart states on the relay also feed pipelines that post referral,
 * free-delivery, alcohol and discount messages to cartMessageRelay.
 */
package ca.lorsazo.customer.features.order.data

import androidx.fragment.app.FragmentManager

import arrow.core.orNull
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.firstOrNone
import arrow.core.getOrElse
import arrow.core.or
import arrow.core.toOption

import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.api.SkipApi
import ca.lorsazo.customer.cart.concrete.data.provider.IOrderTypeProvider
import ca.lorsazo.customer.cart.concrete.data.provider.IRequestedTimeProvider
import ca.lorsazo.customer.core_android.formatters.date.toEpochMilli
import ca.lorsazo.customer.extras.utilities.Provinces
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.cart.data.ICartBridge
import ca.lorsazo.customer.features.cart.data.ICartPreferences
import ca.lorsazo.customer.features.cart.data.toPartner
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.ValidateCartAddressError
import ca.lorsazo.customer.features.cart.model.ValidateCartError
import ca.lorsazo.customer.features.cart.model.toMpp
import ca.lorsazo.customer.features.checkout.model.CheckoutError
import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.features.checkout.model.Voucher
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.CartMessage
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.order.model.OrderHistoryError
import ca.lorsazo.customer.features.order.model.OrderSummary
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.payment.model.CheckoutCartParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemData
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.features.search.model.RestaurantSearchParameters
import ca.lorsazo.customer.location.Coordinates
import ca.lorsazo.customer.model.bridge.toJava
import ca.lorsazo.customer.network.model.ApiError
import ca.lorsazo.customer.network.model.ApiErrorType
import ca.lorsazo.customer.network.model.HttpError
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.payment.api.model.PrepareCheckoutParams
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.flatMapLeft
import ca.lorsazo.customer.reactive.mapRight
import ca.lorsazo.customer.reactive.mapLeft
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.reactive.zipWithPrevious
import ca.lorsazo.customer.reactive.forceAsyncBoundary
import ca.lorsazo.customer.reactive.toOption
import ca.lorsazo.customer.reactive.toOptional
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.Restaurant

import com.google.gson.Gson
import hu.akarnokd.rxjava.interop.RxJavaInterop
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.managers.OrderManager as JOrderManager
import com.lorretor.lorsazo_android.model.Cart as JCart
import com.lorretor.lorsazo_android.model.JRestaurantWithMenu

import common.feature.menuitem.network.CartParameters
import common.feature.menuitem.network.CustomerInformation
import common.model.Accuracy
import common.model.PriceCategory

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

/**
 * Every subscription made here is added to disposable, so disposing it stops all syncing and
 * message delivery. The scheduler drives the debounce, async boundary and delay timers in the
 * message pipelines.
 */
class OrderManagerImpl(
    private val jOrderManager: JOrderManager,
    private val gateway: GatewayCustomer,
    internal val network: LegacyNetwork,
    private val preferences: Preferences,
    private val authPreferences: IAuthenticationPreferences,
    internal val addressPreferences: IAddressPreferences,
    internal val cartPreferences: ICartPreferences,
    private val cartBridge: ICartBridge,
    private val requestedTimeProvider: IRequestedTimeProvider,
    private val orderTypeProvider: IOrderTypeProvider,
    private val disposable: CompositeDisposable,
    private val scheduler: Scheduler,
) : OrderManager {

    /**
     * Backing store for offersLastDisplayedRestaurantHack; only that property's getter and setter
     * touch it.
     */
    private var rfoHackRestaurant: RestaurantWithMenu? = null

    /**
     * Holds the latest cart state. The bridge's cart state stream is piped in, and local writes
     * are pushed here too. Being a BehaviorRelay, it replays its last state to late subscribers
     * such as the withLatestFrom in init.
     */
    internal val cartStateRelay = BehaviorRelay.create<CartState>()
    /**
     * Fire-and-forget channel for cart messages; a subscriber sees only messages posted after it
     * subscribes.
     */
    private val cartMessageRelay = PublishRelay.create<CartMessage>()
    /**
     * Replays the last restaurant set through setCartRestaurant or updateCartWithRestaurant to new
     * cartRestaurant subscribers.
     */
    private val selectedRestaurantRelay: BehaviorRelay<Restaurant> = BehaviorRelay.create()
    /**
     * Fed only by restaurantOpen. The message pipelines use withLatestFrom on it, so no cart
     * message is produced until a restaurant has been opened at least once.
     */
    private val restaurantOpenRelay: PublishRelay<RestaurantWithMenu> = PublishRelay.create()

    /**
     * The order matters: setInitialState seeds the relay with an empty cart before
     * subscribeRealtimeCartMessages and the bridge pipe subscribe, so the first messages start
     * from that empty state.
     */
    init {
        setInitialState()
        subscribeRealtimeCartMessages()

        // pipe the cart bridge's cart updates into the relay
        cartBridge.getCartState()!!.subscribe(cartStateRelay).addTo(disposable)

        // distinctUntilChanged skips repeated values, so the provider is written only when the
        // requested time actually changes. ASAP is written as null and a chosen time as epoch
        // milliseconds.
        requestedTime.distinctUntilChanged()
            .subscribe {
                // Keeps requestedTimeProvider in step with the Java manager's requested time,
                // including changes that do not come through setRequestedTime.
                requestedTimeProvider.setRequestedTime(
                    when (it) {
                        is Either.Left -> null
                        is Either.Right -> it.b.requestedTime.toEpochMilli()
                    }
                )
            }.addTo(disposable)

        // re-emit the current cart state whenever the order type changes
        orderType
            .withLatestFrom(cartStateRelay)
            .flatMap { (_, cartState) -> Observable.just(cartState) }
            .subscribe(cartStateRelay)
            .addTo(disposable)

        // Switching to DELIVERY while the current address is temporary makes addressPreferences
        // restore the previous address. Other order types, and delivery with a non-temporary
        // address, are filtered out.
        orderType
            .withLatestFrom(address)
            .filter { (orderType, address) -> orderType == OrderType.DELIVERY && address.isTemporaryAddress }
            .flatMapSingle { addressPreferences.restorePreviousAddress() }
            .subscribe()
            .addTo(disposable)

        // Saves restart parameters only when the cart identity changes. On the first emission
        // there is no previous cart, so the fold returns true and it saves. Later, carts with ids
        // A, A, B save on the first A and on B only.
        cart
            .zipWithPrevious()
            .filter { (before, after) -> before.fold({ true }, { it.id != after.id }) }
            .subscribe { (_, cart) ->
                saveCartToRecreateOnStartup(cart)
            }
            .addTo(disposable)
    }

    /**
     * Fallback used by restaurantWithMenu when the Java manager holds no restaurant; clearCart
     * resets it to None.
     */
    override var lastDisplayedRestaurant: Option<RestaurantWithMenu> = None

    // Keep track of displayed alcohol modals so they can only be shown once.
    private val displayedModals = mutableSetOf<Int>()

    /**
     * Gives one Option<Cart> read from cartState. toSingle is given None as the value to fall back
     * on, and setOrderType and verifyAddressChange use it to read the cart once before deciding.
     */
    private fun getCartSingle(): Single<Option<Cart>> = cartState
        .map { `OrderManagerImpl$getCartSingle$1`.INSTANCE(it) }
        .toSingle(None)

    /**
     * Tests if the cart holds only alcohol, or alcohol together with items that cost nothing.
     */
    private fun hasOnlyAlcohol(cart: Cart): Boolean {
        // Items are split by price category. Any item not marked ALCOHOL counts as regular.
        val (alcoholLineItems, regularLineItems) = cart.lineItems.partition { it.priceCategory == PriceCategory.ALCOHOL }

        // True when every item is alcohol, or some are alcohol and the regular totals sum to 0.
        // For example, alcohol 1500 plus one item with total 0 gives sizes 1 against 2, but the
        // regular sum is 0, so the result is true. An empty cart also returns true because 0
        // equals 0.
        return cart.lineItems.size == alcoholLineItems.size || (
            alcoholLineItems.isNotEmpty() && regularLineItems.map {
                it.total
            }.sum() == 0L
            )
    }

    /**
     * Maps a failed checkout response to the matching checkout error.
     */
    private fun mapCheckoutError(httpError: HttpError): CheckoutError = when (httpError.code) {
        // Status codes are checked before the API error type, so a 409 or 428 gives a phone error
        // whatever the body holds.
        409 -> CheckoutError.PhoneNumberInUse
        428 -> CheckoutError.PhoneVerificationPending
        else -> when (httpError.apiError.orNull()?.type) {
            // A response with no parsed API error is treated as a connectivity problem, as are
            // types not listed below.
            null -> CheckoutError.ConnectivityProblem
            ApiErrorType.PICKUP_NOT_AVAILABLE -> CheckoutError.PickupNotAvailableProblem
            ApiErrorType.RESTAURANT_CLOSED -> CheckoutError.RestaurantClosedProblem
            ApiErrorType.EMPTY_CART_CHECKOUT -> CheckoutError.EmptyCartCheckoutProblem
            ApiErrorType.REQUESTED_TIME_INVALID -> CheckoutError.RequestTimeInvalidProblem
            ApiErrorType.DOES_NOT_DELIVER_TO_LOCATION -> CheckoutError.DoesNotDeliverToLocationProblem
            ApiErrorType.ZERO_DOLLAR_ORDER -> CheckoutError.ZeroDollarOrderProblem
            // Carries the server's error text, or an empty string when the API error has none.
            ApiErrorType.MENU_RESTRICTION_FAILED -> CheckoutError.MenuRestrictionProblem(httpError.apiError.orNull()?.error.orEmpty())
            ApiErrorType.NO_DELIVERY_FEE_FOR_RESTAURANT -> CheckoutError.NoDeliveryFeeForRestaurantProblem
            ApiErrorType.ADJUST_CREDITS_FAILED -> CheckoutError.AdjustCreditsFailed
            ApiErrorType.POINTS_REDEMPTION_FAILED -> CheckoutError.PointsRedemptionFailed
            ApiErrorType.POINTS_REDEMPTION_TOTAL_EXCEEDED -> CheckoutError.PointsRedemptionTotalExceeded
            // The out-of-stock case also parses the error payload, so it is handed the whole
            // Option rather than the type alone.
            ApiErrorType.EXTERNAL_MENU_ITEM_OUT_OF_STOCK -> mapOutOfStockError(httpError.apiError)
            ApiErrorType.EXTERNAL_RESTO_CONNECTION_ISSUE -> CheckoutError.RestoConnectionIssue
            ApiErrorType.EXTERNAL_RESTO_IS_OFFLINE -> CheckoutError.RestoOfflineProblem
            ApiErrorType.EXTERNAL_RESTO_UNKNOWN -> CheckoutError.RestoUnknownProblem
            else -> CheckoutError.ConnectivityProblem
        }
    }

    /**
     * Converts the untyped data field of the API error into MenuItemData.
     */
    private fun mapOutOfStockError(apiError: Option<ApiError>): CheckoutError {
        // A new Gson instance is built on each call; this runs only on the out-of-stock error
        // path.
        val gson = Gson()

        // Serialising data to a JSON tree and reading it back as MenuItemData turns a map-like
        // payload into the typed class. With no API error the problem carries null.
        val menuItemData = when (apiError) {
            None -> null
            is Some -> gson.fromJson(gson.toJsonTree(apiError.t.data), MenuItemData::class.java)
        }

        // The returned error holds the parsed item, or null when there was no API error.
        return CheckoutError.MenuItemOutOfStockProblem(menuItemData)
    }

    /**
     * Exemption is a substring test: a restaurant counts as exempt when its street name contains
     * any entry of Provinces.alcoholStackingExempt.
     */
    private fun provinceIsExempt(restaurant: RestaurantWithMenu) = Provinces.alcoholStackingExempt.any { province ->
        restaurant.streetName.contains(province)
    }

    /**
     * With no coordinates on the address this runs executeOnSuccess and returns Right(Unit) without
     * validating. A Left from validation triggers updateCartAfterValidation, and a Right is reduced
     * to Unit. doFinally runs once the single ends or is disposed and writes the cart passed in as
     * the current cart.
     */
    internal fun validateCart(
        cart: Cart,
        orderType: OrderType,
        orderPreparation: Either<*, RequestedTime>,
        address: Address,
        executeOnSuccess: () -> Single<Unit> = { Single.just(Unit) },
    ): Single<Either<ValidateCartError, Unit>> = Single.just(address.coordinates.toOption())
        .flatMap<Either<ValidateCartError, Unit>> { optCoordinates ->
            when (optCoordinates) {
                // Skips server validation because the request needs coordinates; the side effect
                // still runs before Right(Unit) is emitted.
                None -> executeOnSuccess().map<Either<ValidateCartError, Unit>> { Either.Right(Unit) }
                is Some ->
                    validateCartWithParams(
                        cartId = cart.id,
                        restaurantId = cart.restaurantId,
                        orderType = orderType,
                        orderPreparation = orderPreparation,
                        coordinates = optCoordinates.t,
                        executeOnSuccess = executeOnSuccess
                    ).flatMapLeft(RecoverCartOnError(this, cart)).mapRight {
                        // Drops whatever the successful validation carries, so callers only learn
                        // success or the ValidateCartError.
                        Unit
                    }
            }
        }
        .doFinally { updateCurrentCart(cart) }

    /**
     * Puts the coordinates in a Single and hands them, with every other argument and this manager,
     * to ValidateCartCoordinatesHandler, which produces the result. executeOnSuccess is passed
     * through unchanged.
     */
    internal fun validateCartWithParams(
        cartId: String,
        restaurantId: String,
        orderType: OrderType,
        orderPreparation: Either<*, RequestedTime>,
        coordinates: Coordinates,
        executeOnSuccess: () -> Single<Unit> = { Single.just(Unit) },
    ): Single<Either<ValidateCartError, Unit>> = Single.just(coordinates).flatMap(
        ValidateCartCoordinatesHandler(orderPreparation, this, restaurantId, cartId, orderType, executeOnSuccess)
    )

    /**
     * Lets the Java manager show its cart messages first, then checks the Kotlin-side cart.
     */
    override fun checkForCartMessages(manager: FragmentManager) {
        jOrderManager.checkForCartMessages(manager)
        // an emptied cart gets cleared
        if (currentCart.exists { it.lineItems.isEmpty() }) {
            // Runs only when a cart exists and has no line items. With no cart, exists is false
            // and nothing is cleared.
            clearCart()
        }
    }

    /**
     * total is the amount the caller showed the user; it is compared with the server's cart total
     * so the user is not charged a different amount unnoticed.
     */
    override fun checkoutCart(
        total: Long,
        restaurantId: String,
        cartId: String,
        request: CheckoutCartParams,
        isSavedCardSelected: Boolean,
    ): Observable<Either<CheckoutError, OrderAndCart>> = network.checkoutCart(
        restaurantId = restaurantId,
        cartId = cartId,
        request = request
    ).map {
        // Maps each network result into either a checkout error or the order and its cart.
        when (it) {
            is Either.Right -> {
                // The server's cart is written as current before the checks below, so it is
                // updated even when an error is returned.
                val orderAndCart = it.b
                updateCurrentCart(orderAndCart.cart)
                // Checks run in order. For example, a shown total of 2500 against a server total
                // of 2650 gives TotalChangeProblem even if the saved-card outage flag is also set.
                when {
                    orderAndCart.cart.total != total -> Either.Left(CheckoutError.TotalChangeProblem)
                    // The outage only matters when the user picked a saved card; a new card goes
                    // through.
                    orderAndCart.savedCreditCardOutage && isSavedCardSelected -> Either.Left(CheckoutError.SavedCreditCardOutage)
                    else -> Either.Right(orderAndCart)
                }
            }
            is Either.Left -> {
                // The network layer's error is not always an HttpError.
                val left = it.a
                // A failed cast throws ClassCastException, which is caught and becomes Left, so
                // the mapping below falls back to ConnectivityProblem.
                val httpErrorResult = try {
                    Either.Right(left as HttpError)
                } catch (e: Throwable) {
                    Either.Left(e)
                }
                // Right holds the HttpError, which is mapped by code and type; a Left becomes an
                // empty Option and yields ConnectivityProblem.
                val mappedError = httpErrorResult.toOption().map { httpError ->
                    mapCheckoutError(httpError)
                }.getOrElse { CheckoutError.ConnectivityProblem }
                // Every failure reaches the caller as a CheckoutError, never as a raw network
                // error.
                Either.Left(mappedError)
            }
        }
    }

    /**
     * Resets every store that holds the cart: the Java manager, the relay, the saved restart
     * parameters, the fallback restaurant and the bridge. Setting Success(None) on the relay lets
     * message pipelines see an empty cart.
     */
    override fun clearCart() {
        jOrderManager.clear()
        cartStateRelay.accept(CartState.Success(None))
        cartPreferences.clearCurrentCartParams()
        lastDisplayedRestaurant = None

        cartBridge.clearCart()
    }

    /**
     * combineLatest emits only after all four sources have emitted, then again whenever any of
     * them changes. Each emission rebuilds the parameters from the newest values.
     */
    override fun createCartParameter(orderItem: common.model.OrderItem, restaurantId: String): Observable<CartParameters> =
        Observable.combineLatest(
            preferences.getReferralCode(),
            address,
            authPreferences.customerIdLive,
            requestedTime,
        ) { code, address, customerId, time ->
            val customerAddress = common.model.Address(
                common.model.Coordinates(address.coordinates?.latitude ?: 0.0, address.coordinates?.longitude ?: 0.0),
                Accuracy.from(address.accuracy.name)
            )
            // A missing customer id becomes null. Missing coordinates, handled just above, are
            // sent as 0.0, 0.0.
            val customerInformation = CustomerInformation(customerAddress, customerId.orNull())
            // Order type and accuracy are converted by enum name. selectedOrderType is read at
            // emission time and is not one of the combined streams.
            val orderTypeParams = common.model.OrderType.from(selectedOrderType.name)
            // A chosen time sends epoch milliseconds with its padding as a Long; ASAP maps to the
            // common ASAP value.
            val requestedTime = when (time) {
                is Either.Right -> common.model.RequestedTime.AtTime(time.b.requestedTime.toEpochMilli(), time.b.padding.toLong())
                is Either.Left -> common.model.RequestedTime.ASAP
            }
            // orderItems is the current cart's items converted with toMpp, followed by the new
            // item. With no cart it holds just the new item.
            CartParameters(
                restaurantId = restaurantId,
                customerInformation = customerInformation,
                orderType = orderTypeParams,
                requestedTime = requestedTime,
                referralCode = code.orNull(),
                orderItems = currentCart.map { it.lineItems.map { item -> item.toMpp() } }.getOrElse { emptyList() } + listOf(orderItem)
            )
        }

    /**
     * Passes straight through to the Java manager and returns its RxJava 1 observable unchanged.
     */
    override fun createReorderCart(
        skipApi: SkipApi,
        restaurantWithMenu: JRestaurantWithMenu,
    ): rx.Observable<JCart> = jOrderManager.createReorderCart(skipApi, restaurantWithMenu)

    override fun generateSearchParameters(): RestaurantSearchParameters = jOrderManager.generateSearchParameters()

    /**
     * Unwraps the Option stream from addressPreferences into plain addresses with flatten.
     */
    override val address: Observable<Address> get() = addressPreferences.getCurrentAddress().flatten()

    /**
     * Only Success states pass; each is reduced to an Option<Cart> and then flattened into carts.
     */
    override val cart: Observable<Cart> get() = cartState
        .ofType(CartState.Success::class.java)
        .map { `OrderManagerImpl$getCart$1`.INSTANCE(it) }
        .flatten()

    override val cartMessage: Observable<CartMessage> get() = cartMessageRelay

    override val cartRestaurant: Observable<Restaurant> get() = selectedRestaurantRelay

    /**
     * Reads the bridge's stream directly, not cartStateRelay; the !! throws NullPointerException
     * if the bridge returns null.
     */
    override val cartState: Observable<CartState> get() = cartBridge.getCartState()!!

    /**
     * Merges the Java manager's address stream, converted to RxJava 2, with the preferences
     * stream, so values from both arrive interleaved in emission order.
     */
    override val currentAddressBridge: Observable<Option<Address>> get() = Observable.merge(
        RxJavaInterop.toV2Observable(jOrderManager.customerAddressObservable)
            .map { `OrderManagerImpl$getCurrentAddressBridge$1`.INSTANCE(it) },
        addressPreferences.getCurrentAddress()
    )

    /**
     * Synchronous snapshot of the bridge's cart, used by createCartParameter, checkForCartMessages
     * and isSwitchingRestaurants.
     */
    override val currentCart: Option<Cart> get() = cartBridge.getCart().toOption()

    override val jRestaurant: Option<JRestaurantWithMenu> get() = jOrderManager.restaurantWithMenu.toOption()

    override val localItems: Observable<List<OrderItem>> get() = cartState.map { `OrderManagerImpl$getLocalItems$1`.INSTANCE(it) }

    /**
     * With no login id, toSingle's None fallback gives NotLoggedIn without a network call.
     */
    override fun getOrderHistory(isFetchAll: Boolean): Single<Either<OrderHistoryError, List<OrderSummary>>> = authPreferences.loginId
        .toSingle(None)
        .flatMap<Either<OrderHistoryError, List<OrderSummary>>> { id ->
            when (id) {
                // Any gateway failure is reported as ConnectivityProblem, whatever its cause.
                None -> Single.just(Either.Left(OrderHistoryError.NotLoggedIn))
                is Some -> gateway.getOrders(id.t, isFetchAll).mapLeft { OrderHistoryError.ConnectivityProblem }
            }
        }

    /**
     * Java order types are converted by name; a name missing from the Kotlin enum makes valueOf
     * throw IllegalArgumentException.
     */
    override val orderType: Observable<OrderType> get() = RxJavaInterop.toV2Observable(jOrderManager.orderTypeObservable)
        .map { OrderType.valueOf(it.name) }

    override val requestedTime: Observable<Either<ASAP, RequestedTime>> get() = RxJavaInterop.toV2Observable(jOrderManager.requestedTimeObservable)
        .map(RequestedTimeMapper)

    /**
     * Null when ASAP is selected; otherwise the chosen time in epoch milliseconds.
     */
    override val requestedTimeOrNull: Long? get() =
        selectedRequestedTime.map { it.requestedTime.toEpochMilli() }.orNull()

    /**
     * Prefers the Java manager's restaurant and falls back to lastDisplayedRestaurant when that is
     * null.
     */
    override val restaurantWithMenu: Option<RestaurantWithMenu> get() = jOrderManager.restaurantWithMenu
        .toOption()
        .map(JRestaurantWithMenu::toKt)
        .or(lastDisplayedRestaurant)

    /**
     * Both enums are matched by constant name, so they must share names. The setter updates the
     * Java manager first, then orderTypeProvider.
     */
    override var selectedOrderType: OrderType
        get() = OrderType.valueOf(jOrderManager.orderType.name)
        set(orderType) {
            jOrderManager.setOrderType(enumValueOf(orderType.name))
            orderTypeProvider.setOrderType(orderType)
        }

    /**
     * A null requested time on the Java manager means ASAP; otherwise its time and padding are
     * copied into a RequestedTime.
     */
    override val selectedRequestedTime: Either<ASAP, RequestedTime> get() = jOrderManager.requestedTime
        .toOption()
        .map { jRequestedTime ->
            RequestedTime(jRequestedTime.requestedTime, jRequestedTime.padding)
        }
        .fold(
            ifEmpty = { Either.Left(ASAP) },
            ifSome = { Either.Right(it) }
        )

    /**
     * Lookups use the in-memory set, so the record lasts only as long as this instance.
     */
    override fun isAlcoholModalDisplayed(orderNumber: Int): Boolean = displayedModals.contains(orderNumber)

    /**
     * False when there is no cart. Otherwise true only when the cart belongs to a different
     * restaurant.
     */
    override fun isSwitchingRestaurants(restaurantId: String): Boolean = currentCart.map { it.restaurantId != restaurantId }.orFalse()

    override fun loadCurrentAddress() = jOrderManager.loadAddress()

    /**
     * Uses the same error mapping as checkoutCart, but it has no total check and does not write a
     * cart.
     */
    override fun prepareCheckout(
        restaurantId: String,
        cartId: String,
        request: PrepareCheckoutParams,
    ): Observable<Either<CheckoutError, CheckoutPreparation>> = network.prepareCheckout(
        restaurantId = restaurantId,
        cartId = cartId,
        request = request
    ).mapLeft { error ->
        val httpErrorResult = try {
            // A non-HttpError fails the cast here and falls through to ConnectivityProblem.
            Either.Right(error as HttpError)
        } catch (e: Throwable) {
            Either.Left(e)
        }
        httpErrorResult.toOption().map { httpError ->
            mapCheckoutError(httpError)
        }.getOrElse { CheckoutError.ConnectivityProblem }
    }

    /**
     * Reads the saved cart parameters, then RecreateCartOnStartup, built with the customer and
     * this manager, handles them.
     */
    override fun recreateCartOnStartup(customer: Customer): Single<Unit> = cartPreferences.getCurrentCartParams()
        .flatMap { RecreateCartOnStartup(customer, this)(it) }

    override fun removeBenefits(restaurantId: String, cartId: String): Observable<Either<NetworkError, Cart>> = network
        .removeBenefits(restaurantId, cartId)

    /**
     * Wraps the single item in a list for the bridge; the !! throws if the bridge returns null.
     */
    override fun removeFromCart(item: OrderItem): Observable<CartState> = cartBridge.removeItem(items = listOf(item))!!
    override fun removeFromCart(items: List<OrderItem>): Observable<CartState> = cartBridge.removeItem(items)!!

    /**
     * Returns an empty string when the bridge has no partner name.
     */
    override fun restaurantName(): String = cartBridge.getCurrentPartnerRestaurantName() ?: ""

    override fun restaurantOpen(restaurant: RestaurantWithMenu) = restaurantOpenRelay.accept(restaurant)

    /**
     * Adding a number already in the set leaves it unchanged, so repeat calls are harmless.
     */
    override fun setAlcoholModalDisplayed(orderNumber: Int) {
        displayedModals.add(orderNumber)
    }

    /**
     * An empty cart is cleared instead of stored, so no restart parameters are saved for it.
     */
    override fun setCart(cart: Cart) = if (cart.lineItems.isEmpty()) {
        clearCart()
    } else {
        updateCurrentCart(cart)
        saveCartToRecreateOnStartup(cart)
    }

    /**
     * Publishes the restaurant to cartRestaurant subscribers, then mirrors it to the Java manager
     * and, as a partner, to the bridge.
     */
    override fun setCartRestaurant(restaurant: RestaurantWithMenu) {
        selectedRestaurantRelay.accept(restaurant)
        jOrderManager.setRestaurantWithMenu(restaurant.toJava())

        cartBridge.setCartPartner(restaurant.toPartner())
    }

    /**
     * Assigning offersLastDisplayedRestaurantHack also runs its setter, which hands the same
     * partner to the bridge.
     */
    override fun setLastDisplayedRestaurant(restaurant: RestaurantWithMenu) {
        lastDisplayedRestaurant = Some(restaurant)
        offersLastDisplayedRestaurantHack = restaurant
        cartBridge.setLastDisplayedPartner(restaurant.toPartner())
    }

    /**
     * The setter forwards a non-null restaurant to the bridge as a partner but stores the value
     * either way, so assigning null clears only the backing field.
     */
    override var offersLastDisplayedRestaurantHack: RestaurantWithMenu?
        get() = rfoHackRestaurant
        set(restaurantWithMenu) {
            restaurantWithMenu?.let {
                val partner = it.toPartner()
                cartBridge.setLastDisplayedPartner(partner)
            }
            rfoHackRestaurant = restaurantWithMenu
        }

    /**
     * Reads the cart once, then SetOrderTypeFunction, built with this manager and the new type,
     * produces the validation result.
     */
    override fun setOrderType(orderType: OrderType): Single<Either<ValidateCartError, Unit>> = getCartSingle().flatMap {
        SetOrderTypeFunction(this, orderType)(it)
    }

    /**
     * An empty Option becomes an empty Optional for the Java manager and null for the provider,
     * which both mean ASAP.
     */
    override fun setRequestedTime(requestedTime: Option<RequestedTime>) {
        jOrderManager.setRequestedTime(
            requestedTime.toOptional().map {
                RequestedTime(it.requestedTime, it.padding)
            }
        )

        requestedTimeProvider.setRequestedTime(
            requestedTime.map { it.requestedTime.toInstant().toEpochMilli() }.orNull()
        )
    }

    /**
     * distinctUntilChanged skips re-evaluating the predicate when an equal cart is emitted again.
     */
    override fun shouldAllowCheckout(): Observable<Boolean> = cart.distinctUntilChanged().map(ShouldAllowCheckoutPredicate)

    override fun updateCartItem(item: OrderItem): Observable<CartState> = cartBridge.updateCart(item = item)!!

    /**
     * Each polled Java cart is converted and written as the current cart before it is emitted. An
     * error becomes a single Left, after which the stream completes because onErrorReturn ends it.
     */
    override fun updateCartPolling(): Observable<Either<Throwable, Cart>> = RxJavaInterop.toV2Observable(jOrderManager.updateCartPolling())
        .map<Either<Throwable, Cart>> { jcart ->
            val cart = jcart.toFeatureCart()
            updateCurrentCart(cart)
            Either.right(cart)
        }
        .onErrorReturn { Either.Left(it) }

    /**
     * Converts both arguments to their Java forms and delegates to the Java overload.
     */
    override fun updateCartWithRestaurant(cart: Cart, restaurant: RestaurantWithMenu) {
        updateCartWithRestaurant(cart.toJava(), restaurant.toJava())
    }

    /**
     * The relay is written last, so its subscribers run after the Java manager and the bridge
     * already hold the new cart.
     */
    override fun updateCurrentCart(cart: Cart) {
        jOrderManager.setCart(cart.toJava())
        cartBridge.setCart(cart)
        cartStateRelay.accept(CartState.Success(Some(cart)))
    }

    /**
     * Reads the cart once, then AddressChangeCartHandler, built with the new address and this
     * manager, decides the result.
     */
    override fun verifyAddressChange(address: Address): Single<Either<ValidateCartAddressError, Address>> = getCartSingle()
        .flatMap { AddressChangeCartHandler(address, this)(it) }

    /**
     * Sets the restaurant on the Java manager and the bridge before storing the cart, and
     * publishes the restaurant to cartRestaurant last.
     */
    override fun updateCartWithRestaurant(cart: JCart, restaurant: JRestaurantWithMenu) {
        jOrderManager.setRestaurantWithMenu(restaurant)
        cartBridge.setCartPartner(restaurant.toKt().toPartner())
        val updatedCart = cart.toFeatureCart()
        updateCurrentCart(updatedCart)
        saveCartToRecreateOnStartup(updatedCart)
        selectedRestaurantRelay.accept(restaurant.toKt())
    }

    /**
     * take(1) on both sources makes combineLatest emit once, so each call saves at most once. An
     * address without coordinates saves nothing. Each call adds another subscription to
     * disposable.
     */
    private fun saveCartToRecreateOnStartup(cart: Cart) {
        Observables.combineLatest(address.take(1), requestedTime.take(1))
            .flatMapSingle { (address, requestedTime) ->
                address.coordinates.toOption().fold(
                    ifEmpty = { Single.just(Unit) },
                    ifSome = { point -> cartPreferences.updateCurrentCartParams(cart, point, requestedTime) }
                )
            }
            .subscribe()
            .addTo(disposable)
    }

    /**
     * Clears the Java manager and seeds the relay with an empty cart so that BehaviorRelay readers
     * start from a known state.
     */
    private fun setInitialState() {
        jOrderManager.clear()
        cartStateRelay.accept(CartState.Success(None))
    }

    /**
     * Builds three message streams that all publish to cartMessageRelay: referral and
     * free-delivery messages, alcohol stacking messages and offer discount messages.
     */
    private fun subscribeRealtimeCartMessages(): Unit {
        // The debounce waits 50 ms of quiet on the scheduler, so a burst of cart states yields
        // only the last one.
        val backendMessages = cartStateRelay
            .ofType(CartState.Success::class.java)
            .debounce(CART_DEBOUNCE, TimeUnit.MILLISECONDS, scheduler)
            .map { NonEmptyCartOption(it) }

        backendMessages
            .withLatestFrom(
                restaurantOpenRelay,
                preferences.getCustomerConfig().defaultIfEmpty(None)
            )
            .map { (cartState, restaurant, customerConfig) ->
                cartState.flatMap { cart ->
                    val voucherOption = cart.vouchers.firstOrNone(ReferralVoucherFilter)

                    // referral voucher already applied
                    val orderMessage: Option<CartMessage> = voucherOption
                        .filter(Voucher::isValid)
                        .map { CartMessage.ReferralApplied(it.savings) }

                    // referral voucher that still needs more spending
                    val config = customerConfig.orNull()
                    // The referral-away message needs a loaded customer config, because it reports
                    // the referee bonus from it.
                    val referralAwayMessage: Option<CartMessage> = if (customerConfig.isDefined() && config != null) {
                        // Chosen when the referral voucher is not yet valid and still needs a
                        // positive remaining amount; a null remaining amount counts as 0 and is
                        // skipped.
                        voucherOption
                            .filter { !it.isValid && (it.remainingAmountRequired ?: 0L) > 0L }
                            .flatMap { it.remainingAmountRequired.toOption() }
                            .map { CartMessage.ReferralAway(config.refereeBonus.toLong(), it) }
                    } else {
                        None
                    }

                    // free delivery only counts for delivery orders
                    val freeDelivery = restaurant.freeDelivery
                        .filter { selectedOrderType == OrderType.DELIVERY }

                    // if free delivery is applicable
                    val freeDeliveryApplied: Option<CartMessage> = freeDelivery
                        .filter { it.minSpend - cart.subtotal <= 0 && cart.subtotal > 0 }
                        .map { CartMessage.DeliveryIsFree }

                    // if free delivery isn't applied, but is applicable away.
                    val freeDeliveryAwayLimit: Option<CartMessage> = freeDelivery
                        .filter { cart.subtotal > 0 }
                        .map { it.minSpend - cart.subtotal }
                        .filter { it > 0 }
                        .map { CartMessage.FreeDeliveryAway(it) }

                    // first message that applies
                    orderMessage.or(referralAwayMessage).or(freeDeliveryApplied).or(freeDeliveryAwayLimit)
                } // returns Option<CartMessage>
            }
            .forceAsyncBoundary(scheduler)
            .zipWithPrevious()
            .map { ReferralMessagePairMapper(it) }
            .flatten()
            .delay(MESSAGE_DEBOUNCE, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(cartMessageRelay::accept)
            .addTo(disposable)

        // Alcohol Stacking
        cart.distinctUntilChanged()
            .withLatestFrom(restaurantOpenRelay) { cart, restaurant ->
                Pair(cart, restaurant)
            }
            .filter { (cart, restaurant) -> (
                restaurant.acceptsAlcoholStackedOrder &&
                    !provinceIsExempt(restaurant) &&
                    hasOnlyAlcohol(cart))
            }
            .map { AlcoholStackingMapper(it) }
            .subscribe(cartMessageRelay)
            .addTo(disposable)

        // Carts are compared by the key from CartIdDiscountMapper, so another cart with the same
        // key posts nothing new.
        cart.distinctUntilChanged { it: Cart -> CartIdDiscountMapper(it) }
            .map { TotalDiscountSelector(it) }
            .flatten()
            .map { OfferDiscountMapper(it) }
            .subscribe(cartMessageRelay)
            .addTo(disposable)
    }

    /**
     * Both values are milliseconds: CART_DEBOUNCE is the quiet time for cart states and
     * MESSAGE_DEBOUNCE the delay before each message is posted.
     */
    companion object {
        const val CART_DEBOUNCE = 50L
        const val MESSAGE_DEBOUNCE = 300L
    }
}
