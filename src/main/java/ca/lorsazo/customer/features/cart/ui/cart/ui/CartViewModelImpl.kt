/*
 * Runs the cart screen. It combines the order manager's cart and cart-state streams, the
 * restaurant summary and UI input relays into the observables the screen reads: rows, button text,
 * progress, alerts, dialogs and navigation. A checkout attempt passes through several checks in
 * order: the stacked-alcohol check, the "have your ID" modal, the order minimum, login,
 * prepareCheckout, the Google Pay check, and then navigation to checkout. BehaviorRelays hold the
 * latest state so withLatestFrom can read it, and PublishRelays carry one-off events. All wiring
 * happens in init and is added to disposables, and outputs are observed on the injected scheduler.
 */
package ca.lorsazo.customer.features.cart.ui.cart.ui

import arrow.core.orNull
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple5
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.cart.api.domain.model.Content
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.authentication.data.preferences.IAuthenticationPreferences
import ca.lorsazo.customer.features.cart.model.CalculatedRestaurantOffers
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.cart.model.CartRfoOffers
import ca.lorsazo.customer.features.cart.provider.IHaveYourIdModalRemoteConfigProvider
import ca.lorsazo.customer.features.cart.ui.cart.CartNavigation
import ca.lorsazo.customer.features.cart.ui.cart.RestaurantToSummary
import ca.lorsazo.customer.features.cart.ui.cart.model.CartAlerts
import ca.lorsazo.customer.features.cart.ui.cart.model.CartOrderItem
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.data.CheckoutRewardsService
import ca.lorsazo.customer.features.checkout.model.CheckoutError
import ca.lorsazo.customer.features.checkout.model.CheckoutPreparation
import ca.lorsazo.customer.features.checkout.model.OrderPaymentDeliveryFee
import ca.lorsazo.customer.features.checkout.ui.AlcoholInstructionsParams
import ca.lorsazo.customer.features.checkout.ui.CheckoutParams
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.restaurants.data.RfoAndroidService
import ca.lorsazo.customer.payment.api.model.PrepareCheckoutParams
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.filterNot
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.reactive.partition
import ca.lorsazo.customer.reactive.zipWithPrevious
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.googlepay.GooglePay
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.shim.restaurant.RestaurantSummary
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kttp.NetworkError
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * shouldRestartOnAddMore goes to both restaurant navigators and, inverted, becomes the alcohol
 * dialog's shouldNavigateUp. The scheduler drives observeOn for outputs, the navigation debounce,
 * the loading timer and the RFO banner throttle and delay.
 */
class CartViewModelImpl(
    internal val orderManager: OrderManager,
    checkoutPaymentManager: CheckoutPaymentManager,
    private val resources: Resources,
    private val currencyFormatter: ICurrencyFormatter,
    googlePay: GooglePay,
    authentication: Authentication,
    authenticationPreferences: IAuthenticationPreferences,
    checkoutRewardsService: CheckoutRewardsService,
    private val rfoAndroidService: RfoAndroidService,
    private val restaurantParcel: RestaurantSummary,
    shouldRestartOnAddMore: Boolean,
    val remoteConfig: RemoteConfigService,
    private val haveYourIdModalRemoteConfigProvider: IHaveYourIdModalRemoteConfigProvider,
    val scheduler: Scheduler
) : CartViewModel() {

    /**
     * Receives only Some values, each one a free-item offer the cart has just lost (see setUpRfo).
     */
    override val showRfoWarning: PublishRelay<Option<CartRfoOffers>> = PublishRelay.create<Option<CartRfoOffers>>()

    /**
     * Both getters read the order manager on each access, so they can change between reads.
     */
    override val orderType: OrderType get() = orderManager.selectedOrderType
    override val requestedTime: Long? get() = orderManager.requestedTimeOrNull

    /**
     * The default of false lets the withLatestFrom gates below let taps through from the start.
     * The combined loading state writes it, and so does the free-item removal chain.
     */
    private val showProgressBarRelay = BehaviorRelay.createDefault<Boolean>(false)
    /**
     * Starts as true and follows orderManager.shouldAllowCheckout. The free-item removal chain
     * sets it to false while its request runs and reads it to drop new removals.
     */
    private val shouldAllowCheckoutRelay = BehaviorRelay.createDefault<Boolean>(true)
    /**
     * Has no default. init seeds it with restaurantParcel before any combineLatest reads it.
     */
    private val restaurantSummaryRelay = BehaviorRelay.create<RestaurantSummary>()
    private val checkoutButtonTextRelay = BehaviorRelay.createDefault<String>(resources.getString(R.string.ac_checkout))
    /**
     * Has no default. Until the first cart arrives, every withLatestFrom(cartRelay) drops its
     * trigger.
     */
    private val cartRelay = BehaviorRelay.create<Cart>()
    private val orderItemsRelay = BehaviorRelay.create<List<CartOrderItem>>()
    /**
     * None results are dropped by flatten, and only Some items reach updateCartItem.
     */
    private val onNavigationResultRelay = PublishRelay.create<Option<OrderItem>>()
    private val removeCartItemRelay = PublishRelay.create<OrderItem>()
    private val removeCartFreeItemRelay = PublishRelay.create<OrderItem>()
    private val backPressedRelay = PublishRelay.create<Any>()
    private val addMoreItemsClickedRelay = PublishRelay.create<Any>()
    private val navigateToRelay = PublishRelay.create<CartNavigation>()
    internal val showAlertsRelay = PublishRelay.create<CartAlerts>()
    private val prepareCheckoutClickRelay = PublishRelay.create<Any>()
    /**
     * Three sources feed it: the order-minimum check, the resume after login, and the public
     * proceedWithCheckout consumer.
     */
    private val proceedWithCheckoutRelay = PublishRelay.create<Unit>()
    private val prepareCheckoutSuccessRelay = PublishRelay.create<CheckoutPreparation>()
    internal val showContactlessAlcoholModalRelay = PublishRelay.create<AlcoholInstructionsParams>()
    /**
     * A false value produces the modal error event. Every value is copied into
     * haveYourIdModalDisplayed, and a true value starts a new checkout pass.
     */
    private val acknowledgeAlcoholRestrictionsRelay = PublishRelay.create<Boolean>()
    private val showContactlessAlcoholModalErrorRelay = PublishRelay.create<Unit>()
    private val showNetworkErrorDialogRelay = PublishRelay.create<Pair<String, String>>()

    /**
     * Set when checkout redirects to login. It is consumed with getAndSet(false), so checkout
     * resumes at most once per redirect.
     */
    private val isLoginInitiated = AtomicBoolean(false)
    private val cartLoadingStateRelay = BehaviorRelay.create<Boolean>()
    /**
     * True from the start of a checkout attempt until navigation, an alert, the ID modal or the
     * loading timer resets it.
     */
    internal val proceedToCheckoutLoadingStateRelay = BehaviorRelay.create<Boolean>()
    private val onAlcoholRestrictionDialogClosedRelay = PublishRelay.create<Any>()
    private val highlightSavingsDetailsRelay = BehaviorRelay.create<HighlightSavingsDetails>()

    /**
     * Holds minSpend minus subtotal in cents. It can be negative, and it is 0 when the restaurant
     * has no order minimum.
     */
    private val amountAwayFromFreeDeliveryRelay = BehaviorRelay.create<Long>()
    private val referralBonusRelay = BehaviorRelay.create<Pair<Long, Long>>()

    init {
        // Seeding comes first so combineLatest with this relay can emit once a cart arrives.
        restaurantSummaryRelay.accept(restaurantParcel)

        // distinctUntilChanged sends a loading flag only when it flips, not on every state.
        disposables += orderManager.cartState.map { it is CartState.Loading }
            .distinctUntilChanged().subscribe(cartLoadingStateRelay)
        disposables += orderManager.shouldAllowCheckout().subscribe(shouldAllowCheckoutRelay)

        disposables += orderManager.cart.subscribe(cartRelay)

        // skip(1) ignores the first cartRestaurant value, so the seeded parcel stays until the
        // cart's restaurant later changes. distinctUntilChanged drops repeats of the same
        // restaurant.
        disposables += orderManager.cartRestaurant
            .skip(1)
            .distinctUntilChanged()
            .flatMap { RestaurantToSummary(it) }
            .subscribe(restaurantSummaryRelay)

        // When a Success state carries no cart (orNull gives null) or a cart with no line items,
        // the cart is cleared and the screen navigates back. This runs only after cartRelay has
        // emitted at least once.
        disposables += Observables.combineLatest(cartRelay, orderManager.cartState).distinctUntilChanged().subscribe {
            val state = it.second
            if (state is CartState.Success) {
                val returnedCart = state.value.orNull()
                if (returnedCart?.lineItems.isNullOrEmpty()) {
                    orderManager.clearCart()
                    navigateToRelay.accept(CartNavigation.Back)
                }
            }
        }

        // Rows are rebuilt whenever the cart or restaurant changes, but only after the view has
        // been created.
        disposables += Observables
            .combineLatest(cartRelay, restaurantSummaryRelay, viewCreatedRelay) { cart, restaurant, _ ->
                setUpCartRows(
                    cart = cart, restaurant = restaurant
                )
            }.subscribe(orderItemsRelay)

        // Taps made while the progress bar shows are dropped. Otherwise the navigator gets the tap
        // paired with the latest restaurant summary.
        disposables += addMoreItemsClickedRelay
            .withLatestFrom(showProgressBarRelay)
            .filter { !it.second }
            .withLatestFrom(restaurantSummaryRelay, RestaurantDetailNavigator(shouldRestartOnAddMore))
            .subscribe(navigateToRelay)
        addMoreItemsClickedRelay.trigger(GoogleTagManager.Engagement.AddItemClicked)

        disposables += onAlcoholRestrictionDialogClosedRelay
            .withLatestFrom(showProgressBarRelay)
            .filter { !it.second }
            .withLatestFrom(restaurantSummaryRelay, RestaurantDetailFromDialogNavigator(shouldRestartOnAddMore))
            .subscribe(navigateToRelay)

        // Local to init. It starts false and records the latest acknowledgement, so
        // confirmAndCheckout knows whether the ID modal was already answered.
        val haveYourIdModalDisplayed = BehaviorRelay.createDefault(false)

        // Only a false acknowledgement reaches the error relay, mapped to Unit.
        disposables += acknowledgeAlcoholRestrictionsRelay.filterNot { it }.map {}.subscribe(showContactlessAlcoholModalErrorRelay)
        disposables += acknowledgeAlcoholRestrictionsRelay.subscribe(haveYourIdModalDisplayed)

        // filter keeps only true acknowledgements, so the initial false does not start a checkout.
        // Answering the modal with true re-runs the whole check chain as if checkout was clicked.
        val prepareCheckoutAndAcknowledgeAlcohol = Observable.merge<Any>(
            prepareCheckoutClickRelay,
            haveYourIdModalDisplayed.filter { it }
        )

        // Each trigger is replaced by the latest cart. Carts with the stacked-alcohol message go
        // to the restriction branch, and the rest continue to checkout.
        val (stackedAlcoholRestriction, confirmAndCheckout) = prepareCheckoutAndAcknowledgeAlcohol
            .withLatestFrom(cartRelay) { _, cart -> cart }
            .partition { doesCartHaveStackedAlcoholRestriction(it) }

        disposables += stackedAlcoholRestriction
            .withLatestFrom(showProgressBarRelay)
            .filter { !it.second }
            .subscribe {
                // The dialog is shown instead of checking out. Its shouldNavigateUp is the inverse
                // of shouldRestartOnAddMore.
                navigateToRelay.accept(
                    CartNavigation.AlcoholRestrictionDialog(
                        title = resources.getString(R.string.ac_alcohol_restriction_food_required_dialog_title),
                        message = resources.getString(R.string.ac_alcohol_restriction_food_required_dialog_body),
                        buttonText = resources.getString(R.string.ac_alcohol_restriction_food_required_dialog_button_text),
                        shouldNavigateUp = !shouldRestartOnAddMore
                    )
                )
        }

        // Loading is set to true before the checks, so every path that stops here must set it back
        // to false (ID modal, unmet minimum). proceedWithCheckoutRelay continues with loading
        // still true.
        disposables += confirmAndCheckout
            .withLatestFrom(showProgressBarRelay)
            .filter { !it.second }
            .doOnNext { proceedToCheckoutLoadingStateRelay.accept(true) }
            .withLatestFrom(
                cartRelay, restaurantSummaryRelay, haveYourIdModalDisplayed
            ) { _, cart, restaurant, wasDisplayed ->
            Triple(cart, restaurant, wasDisplayed)
        }
            .filter { (cart, _, wasDisplayed) ->
                // Shows the "have your ID" modal instead of continuing when it is required
                val (firstName, lastName) = splitCustomerName(authentication.currentCustomer.orNull()?.name.orEmpty())
                // A missing customer gives an empty name, so isNameInvalid is true and the modal
                // can show even if it was already acknowledged.
                val shouldDisplay = shouldDisplayAlcoholInstructions(isNameInvalid(firstName, lastName), cart, wasDisplayed)
                if (shouldDisplay) {
                    proceedToCheckoutLoadingStateRelay.accept(false)
                    // A missing last name is passed as an empty string.
                    showContactlessAlcoholModalRelay.accept(AlcoholInstructionsParams(isNameInvalid(firstName, lastName), false, firstName, lastName.getOrElse { "" }))
                }
                !shouldDisplay
            }
            .map { (cart, restaurant, _) ->
                restaurant.isOrderMinimumMet(cart.type, cart.subtotal)
            }
            .subscribe { hasReachedDeliveryMinimum ->
                if (!hasReachedDeliveryMinimum) {
                    // For example, a minimum of 1500 cents against a 1200-cent subtotal stops
                    // here, and loading must be cleared so the progress bar hides.
                    proceedToCheckoutLoadingStateRelay.accept(false)
                    showAlertsRelay.accept(
                        CartAlerts.ShowAlertDialog(
                            title = resources.getString(R.string.ca_delivery_mininum_dialog_title),
                            message = resources.getString(R.string.ca_delivery_mininum_dialog_message)
                        )
                    )
                } else {
                    // Only a met minimum continues to the login check and prepareCheckout.
                    proceedWithCheckoutRelay.accept(Unit)
                }
            }

        // Loading is set to true again because this relay can also be entered after login or from
        // the public consumer. PaymentParamsUpdater runs on each cart and login pair before the
        // login branch.
        disposables += proceedWithCheckoutRelay
            .doOnNext { proceedToCheckoutLoadingStateRelay.accept(true) }
            .withLatestFrom(cartRelay, authenticationPreferences.loginId) { _, cart, loginId ->
                cart to loginId
            }.doOnNext { PaymentParamsUpdater(checkoutPaymentManager)(it) }
            .switchMap { (returnedCart, loginId) ->
                when (loginId) {
                    is None -> {
                        // Flag first, so that when the login screen returns the combineLatest
                        // below can resume checkout.
                        isLoginInitiated.set(true)
                        navigateToRelay.accept(CartNavigation.Login)
                        proceedToCheckoutLoadingStateRelay.accept(false)
                        Observable.empty<Cart>()
                    }
                    is Some<*> -> Observable.just(returnedCart)
                }
            }.switchMap { cart -> Observable.just(cart) }
            .flatMap {
                // The courier tip is read from the payment manager at the moment the request is
                // made. flatMap lets overlapping requests each deliver a result.
                orderManager.prepareCheckout(
                    it.restaurantId,
                    it.id,
                    PrepareCheckoutParams(
                        checkoutPaymentManager.courierTipValue
                    )
                )
            }.subscribe { result: Either<CheckoutError, CheckoutPreparation> ->
                when (result) {
                    is Either.Right -> prepareCheckoutSuccessRelay.accept(result.b)
                    is Either.Left -> {
                        // Only three error kinds get their own dialog. Every other CheckoutError
                        // becomes ConnectionError.
                        showAlertsRelay.accept(
                            when (result.a) {
                                is CheckoutError.RestaurantClosedProblem -> CartAlerts.ShowAlertDialog(
                                    title = resources.getString(R.string.default_error_alert_restaurant_closed_title),
                                    message = resources.getString(R.string.default_error_alert_restaurant_closed_message)
                                )
                                is CheckoutError.DoesNotDeliverToLocationProblem -> CartAlerts.ShowAlertDialog(
                                    title = resources.getString(R.string.ca_outside_zone_title),
                                    message = resources.getString(R.string.ca_outside_zone_message)
                                )
                                is CheckoutError.EmptyCartCheckoutProblem -> CartAlerts.ShowAlertDialog(
                                    title = resources.getString(R.string.ca_empty_cart_title),
                                    message = resources.getString(R.string.ca_empty_cart_message)
                                )
                                else -> CartAlerts.ConnectionError
                            }
                        )
                        // On success, loading stays true until the navigation in the
                        // prepareCheckoutSuccess chain.
                        proceedToCheckoutLoadingStateRelay.accept(false)
                    }
                }
            }

        // withLatestFrom holds back successes until customerLive has emitted. switchMapSingle
        // drops a pending Google Pay check when a newer preparation arrives.
        disposables += prepareCheckoutSuccessRelay.doOnNext { CheckoutPreparationTracker(it) }
        .withLatestFrom(authentication.customerLive)
        .switchMapSingle {
            CartGooglePayCheck(googlePay)(it)
        }.subscribe { (preparation, customer, option) ->
            val isGooglePayAvailable = option.map {
                preparation.restaurant.acceptedPaymentTypes.androidPay
            }.orFalse()

            // The cart, rewards, payment choice and delivery fee are all stored before navigation,
            // so checkout opens with them set. customer!! throws if the latest customer is null.
            orderManager.updateCurrentCart(preparation.cart)
            checkoutRewardsService.setRewardsPointsAvailable(preparation.pointsBalance.toOption())
            checkoutPaymentManager.chooseDefaultPayment(customer!!, preparation.cart, isGooglePayAvailable)
            // getDeliveryFeeFor(amount = 0) supplies the fee used as originalFee.
            checkoutPaymentManager.setOrderPaymentDeliveryFee(
                OrderPaymentDeliveryFee(
                    originalFee = preparation.restaurant.getDeliveryFeeFor(amount = 0)
                        .map { df -> df.fee },
                    hasPassApplied = preparation.restaurant.hasDeliveryPass()
                )
            )
            navigateToRelay.accept(
                CartNavigation.Checkout(
                    CheckoutParams(
                        isGooglePayAvailable,
                        preparation,
                        option.orNull()
                    )
                )
            )
            proceedToCheckoutLoadingStateRelay.accept(false)
        }

        // The order minimum outranks the alcohol restriction. For example, a minSpend of 1500 with
        // a subtotal of 1200 gives 300, so the text is ac_checkout_order_minimum filled with
        // formatCentsToDollars(300), even if the stacked-alcohol message is present.
        disposables += Observables.combineLatest(
            restaurantSummaryRelay,
            cartRelay
        ).map {
            val restaurantSummary = it.first
            val cart = it.second
            Pair(
                restaurantSummary.orderMinimum.map {
                    it.minSpend - cart.subtotal
                }.getOrElse { 0L },
                doesCartHaveStackedAlcoholRestriction(cart)
            )
        }.map {
            val orderMinUnfulfilled = it.first
            val cartHasStackedAlcoholRestriction = it.second
            when {
                orderMinUnfulfilled > 0 ->
                    // Order min not met
                    resources.getString(R.string.ac_checkout_order_minimum).format(currencyFormatter.formatCentsToDollars(orderMinUnfulfilled))
                cartHasStackedAlcoholRestriction -> resources.getString(
                    R.string.ac_checkout_food_item_required
                )
                // Order min met and no stacked alcohol restriction
                else -> resources.getString(R.string.ac_checkout)
            }
        }.subscribe(checkoutButtonTextRelay)

        // Reacts to both view creation and login changes, but passes only when a login was started
        // here and a loginId is now defined.
        disposables += Observables
            .combineLatest(viewCreatedRelay, authenticationPreferences.loginId)
            .filter { returnedData ->
                val didInitiateLogin = isLoginInitiated.getAndSet(false)
                // getAndSet runs on every emission, so any emission after a redirect clears the
                // flag, even one where the loginId is still empty.
                didInitiateLogin && returnedData.second.isDefined()
            }
            .subscribe {
                proceedWithCheckoutRelay.accept(Unit)
            }

        // CartStateOptionMapper turns each result into an Option, and flatten drops None values.
        // setCart's !! throws if a Some holds null.
        disposables += removeCartItemRelay.flatMap {
            orderManager.removeFromCart(it)
        }
            .map { CartStateOptionMapper(it) }
            .flatten()
            .subscribe {
                orderManager.setCart(it!!)
            }

        // Only Some navigation results reach updateCartItem, and the result is mapped the same way
        // as for removals.
        disposables += onNavigationResultRelay.flatten().map { it }
            .flatMap {
                orderManager.updateCartItem(it)
            }
            .map { CartStateOptionSelector(it) }
            .flatten()
            .subscribe {
                orderManager.setCart(it!!)
            }

        // startWith(false) lets combineLatest emit before either loading relay has a value.
        val autoReplayLoadingState =
            Observables.combineLatest(
                cartLoadingStateRelay.startWith(false),
                proceedToCheckoutLoadingStateRelay.startWith(false)
            ).autoReplay()

        // The progress bar shows while either the cart or a checkout attempt is loading.
        disposables += autoReplayLoadingState.map {
            it.first || it.second
        }.subscribe(showProgressBarRelay)

        // Clears the checkout loading state once it has lasted too long
        disposables += autoReplayLoadingState.switchMap { (cartLoading, checkoutLoading) ->
            if (cartLoading || checkoutLoading) {
                // switchMap restarts the timer on each new loading pair, so it fires only after
                // LOADING_TIMER (15) seconds without change. It resets only the checkout flag.
                Observable.timer(LOADING_TIMER, TimeUnit.SECONDS, scheduler)
                    .doOnNext { proceedToCheckoutLoadingStateRelay.accept(false) }
            } else {
                Observable.empty()
            }
        }.subscribe { }

        // The latest cart, restaurant and allow-checkout flag are packed with the tapped item. Its
        // id is passed on as the offer id.
        disposables += removeCartFreeItemRelay
            .withLatestFrom(cartRelay, restaurantSummaryRelay, shouldAllowCheckoutRelay) { item, cart, rest, shouldAllow ->
                Tuple5(
                    item,
                    item.id,
                    cart,
                    rest,
                    shouldAllow
                )
            }.filter {
                // e is shouldAllow. Since the next step sets it to false, taps made while an
                // update runs are dropped.
                it.e
            }.doOnNext {
                // Checkout is blocked and progress is shown until the response arrives. The
                // combined loading state can overwrite this progress value.
                shouldAllowCheckoutRelay.accept(false)
                showProgressBarRelay.accept(true)
            }.switchMapSingle {
                val (orderItem, lineItemId, cart, rest, _) = it

                // The current line item is sent as the offer with isRejected = false and its
                // special instructions, or an empty string if it has none.
                rfoAndroidService.updateOfferInfo(
                    isRejected = false,
                    specialInstructions = orderItem.specialInstructions.orEmpty(),
                    restaurantId = rest.id,
                    cartId = cart.id,
                    offerId = lineItemId
                )

            }.subscribe { either ->
                shouldAllowCheckoutRelay.accept(true)
                // Both flags are reset before the result is examined, so either branch leaves
                // checkout enabled.
                showProgressBarRelay.accept(false)

                when (either) {
                    is Either.Right -> orderManager.updateCurrentCart(either.b)
                    is Either.Left -> {
                        // Only NetworkError.ConnectionError gets the no-internet text. Every other
                        // error gets the unknown-error text.
                        if (either.a is NetworkError.ConnectionError) {
                            showNetworkErrorDialogRelay.accept(
                                Pair(
                                    resources.getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title),
                                    resources.getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message)
                                )
                            )
                        } else {
                            showNetworkErrorDialogRelay.accept(
                                Pair(
                                    resources.getString(R.string.fsla_unknown_error_title),
                                    resources.getString(R.string.fsla_unknown_error_message)
                                )
                            )
                        }
                    }
                }
            }

        // A cart without details yields a default HighlightSavingsDetails, so the relay gets a
        // value for every cart.
        disposables += orderManager.cart.map { it.highlightSavingsDetails ?: HighlightSavingsDetails() }.subscribe { highlightSavingsDetailsRelay.accept(it) }

        // Same gap as the button text. For example, a minSpend of 2000 with a subtotal of 2500
        // sends -500.
        disposables += Observables.combineLatest(cartRelay, restaurantSummaryRelay).map {
            val cartNow = it.first
            val restoDetails = it.second

            restoDetails.orderMinimum.map { orderMinimum ->
                orderMinimum.minSpend - cartNow.subtotal
            }.getOrElse { 0L }
        }.subscribe(amountAwayFromFreeDeliveryRelay)

        // Carts without referAFriend are filtered out, so the relay keeps its last bonus. The pair
        // is the referral's value and what the subtotal still lacks of the referral's minimum.
        disposables += orderManager.cart
            .filter { it.referAFriend != null }
            .map { cart -> cart.referAFriend!!.let { Pair(it.savings, it.minimumSubtotal - cart.subtotal) } }
            .subscribe { referralBonusRelay.accept(it) }

        // Runs after the relays above are wired, so the RFO streams can use cartRelay and
        // removeCartItemRelay.
        setUpRfo()

        // trigger receives each relay together with its GoogleTagManager engagement event.
        removeCartItemRelay.trigger(GoogleTagManager.Engagement.RemoveCartItemClicked)
        prepareCheckoutClickRelay.trigger(GoogleTagManager.Engagement.CheckoutClicked)
        backPressedRelay.trigger(GoogleTagManager.Engagement.LeavingCart)
    }

    /**
     * Inputs are exposed as Consumers, so callers can push values but not subscribe.
     */
    override val onNavigationResult: Consumer<Option<OrderItem>> = onNavigationResultRelay
    override val addMoreItemsClicked: Consumer<Any> = addMoreItemsClickedRelay
    override val prepareCheckoutClicked: Consumer<Any> = prepareCheckoutClickRelay
    override val proceedWithCheckout: Consumer<Unit> = proceedWithCheckoutRelay
    override val backPressed: Consumer<Any> = backPressedRelay
    override val removeCartItem: Consumer<OrderItem> = removeCartItemRelay
    override val removeCartFreeItem: Consumer<OrderItem> = removeCartFreeItemRelay
    override val acknowledgeAlcoholRestrictions: Consumer<Boolean> = acknowledgeAlcoholRestrictionsRelay
    /**
     * debounce passes only the last event of a burst. For example, Back followed by Checkout
     * within 300 ms delivers only Checkout.
     */
    override val navigateTo: Observable<CartNavigation> =
        navigateToRelay.observeOn(scheduler).debounce(NAVIGATION_DEBOUNCE, TimeUnit.MILLISECONDS, scheduler)
    override val showAlerts: Observable<CartAlerts> = showAlertsRelay.observeOn(scheduler)
    override val showProgressBar: Observable<Boolean> = showProgressBarRelay.observeOn(scheduler)
    override val shouldAllowCheckout: Observable<Boolean> = shouldAllowCheckoutRelay.observeOn(scheduler)
    override val checkoutButtonText: Observable<String> = checkoutButtonTextRelay.observeOn(scheduler)
    override val cart: Observable<Cart> = cartRelay.observeOn(scheduler)
    override val orderItems: Observable<List<CartOrderItem>> = orderItemsRelay.observeOn(scheduler)
    override val restaurantTitle: Observable<String> = restaurantSummaryRelay.map { it.name }.observeOn(scheduler)
    override val showContactlessAlcoholModal: Observable<AlcoholInstructionsParams> =
        showContactlessAlcoholModalRelay.observeOn(scheduler)
    override val showContactlessAlcoholModalError: Observable<Unit> =
        showContactlessAlcoholModalErrorRelay.observeOn(scheduler)
    override val showNetworkErrorDialog: Observable<Pair<String, String>> =
        showNetworkErrorDialogRelay.observeOn(scheduler)
    override val alcoholRestrictionDialogClosedEvent: Consumer<Any> = onAlcoholRestrictionDialogClosedRelay
    override val amountAwayFromFreeDelivery: Observable<Long> = amountAwayFromFreeDeliveryRelay.observeOn(scheduler)
    override val referralBonus: Observable<Pair<Long, Long>> = referralBonusRelay.observeOn(scheduler)

    /**
     * Unlike the other outputs, this one has no observeOn, so it emits on whatever thread updates
     * the cart.
     */
    override val highlightSavingsDetails: Observable<HighlightSavingsDetails>
        get() = highlightSavingsDetailsRelay

    /**
     * A name is invalid when the first name is empty or no last name was split off.
     */
    internal fun isNameInvalid(firstName: String, lastName: Option<String>): Boolean =
        firstName.isEmpty() || lastName.isEmpty()

    /**
     * For example, a DELIVERY cart with alcoholDelivery, the modal enabled, a valid name and
     * wasDisplayed false returns true. Setting wasDisplayed to true makes it false unless the name
     * is invalid. A non-delivery cart is always false.
     */
    internal fun shouldDisplayAlcoholInstructions(isNameInvalid: Boolean, cart: Cart, wasDisplayed: Boolean): Boolean {
        val shouldShowHaveYourIdModalForCannabis = haveYourIdModalRemoteConfigProvider.shouldShowHaveYourIdModalForCannabis()
        return (isNameInvalid || !wasDisplayed) && ((cart.alcoholDelivery && remoteConfig.isAlcoholModalEnabled())
                || (cart.containsCannabis && shouldShowHaveYourIdModalForCannabis))
                && cart.type == OrderType.DELIVERY
    }

    /**
     * Builds one row per line item, keeping the cart's order.
     */
    private fun setUpCartRows(
        cart: Cart,
        restaurant: RestaurantSummary
    ) = cart.lineItems.map { orderItem ->
        createOrderItemRow(orderItem, cart, restaurant)
    }

    /**
     * Returns the first free item with remainderToQualify at or below 0. It returns null when
     * there are no offers, no free items or no eligible item.
     */
    private fun Cart.getEligibleOffer(): CartRfoOffers? {
        restaurantOffers?.freeItems?.let { freeItems ->
            return freeItems.firstOrNull { it.isEligible() }
        } ?: return null
    }

    /**
     * An offer counts as lost when the previous cart's first eligible offer was applied and the
     * new cart has no eligible offer at all.
     */
    private fun getLostOffer(previousCart: Option<Cart>, cart: Cart): Option<CartRfoOffers> {
        var offer = previousCart
            .flatMap { prevCart: Cart -> prevCart.getEligibleOffer().toOption() }

        val newCartEligibleOffer = cart.getEligibleOffer()

        // Any eligible offer in the new cart, even a different one, keeps this Option empty.
        offer = offer.filter {
            newCartEligibleOffer == null && it.isApplied == true
        }

        // A blank menuItemName is filled from the current cart's matching line item, or else from
        // the previous cart's.
        offer = offer.map {
            if (it.menuItemName.isBlank()) {
                val lineItem = cart.lineItems.firstOrNull { lineItem -> lineItem.id == it.appliedToLineItemId }
                if (lineItem != null) {
                    it.copy(
                        menuItemName = lineItem.name
                    )
                } else {
                    checkPreviousCartForMatch(previousCart, it)
                }
            } else {
                it
            }
        }

        return offer
    }

    /**
     * Returns the offer unchanged when neither cart has the applied line item.
     */
    private fun checkPreviousCartForMatch(previousCart: Option<Cart>, it: CartRfoOffers): CartRfoOffers =
        previousCart.orNull()?.lineItems
            ?.firstOrNull { prev -> prev.id == it.appliedToLineItemId }
            ?.let { prev -> it.copy(menuItemName = prev.name) }
            ?: it

    private fun isFreeItem(orderItem: OrderItem, restaurantOffers: Option<CalculatedRestaurantOffers>): Boolean {
        return getAssociatedOffer(orderItem, restaurantOffers).isDefined()
    }

    private fun getAssociatedOffer(
        orderItem: OrderItem,
        restaurantOffers: Option<CalculatedRestaurantOffers>
    ): Option<CartRfoOffers> = restaurantOffers.flatMap { offers ->
        offers.freeItems.firstOrNull { itemMatchesOffer(it, orderItem) }.toOption()
    }

    /**
     * A line item matches an offer only when it is the offer's applied line item and the offer is
     * applied and not rejected.
     */
    private fun itemMatchesOffer(rfo: CartRfoOffers, orderItem: OrderItem) =
        orderItem.id == rfo.appliedToLineItemId && rfo.isApplied && !rfo.isRejected

    /**
     * The associated offer is looked up once for isFreeItem, once for offerMinimum and once for
     * offerId. All three lookups use the same cart offers.
     */
    private fun createOrderItemRow(
        orderItem: OrderItem,
        cart: Cart,
        restaurant: RestaurantSummary
    ) = CartOrderItem(
        item = orderItem,
        orderType = orderManager.selectedOrderType,
        restaurantId = restaurant.id,
        showInstructions = shouldShowInstructions(),
        isFreeItem = isFreeItem(orderItem, cart.restaurantOffers.toOption()),
        offerMinimum = getAssociatedOffer(orderItem, cart.restaurantOffers.toOption()).map { it.orderMinimum },
        offerId = getAssociatedOffer(orderItem, cart.restaurantOffers.toOption()).map { it.offerId }
    )

    /**
     * For example, a remainder of 0 or -200 is eligible, and a remainder of 50 is not.
     */
    private fun CartRfoOffers.isEligible() = remainderToQualify <= 0L

    /**
     * Wires the free-item modal and the lost-offer warning. It is called once from init.
     */
    private fun setUpRfo() {
        val firstOrderIncentivesRelay = BehaviorRelay.create<CartNavigation.FreeItemModal>()

        // The modal is fetched once at construction and again on each view creation. None results
        // are dropped, and the BehaviorRelay keeps the latest modal.
        disposables += Observable.merge(
            rfoAndroidService.rfoModal(restaurantParcel.id.toOption()),
            viewCreatedRelay.flatMap { rfoAndroidService.rfoModal(restaurantParcel.id.toOption()) }
        ).flatten().map { CartNavigation.FreeItemModal(it) }.subscribe(firstOrderIncentivesRelay)

        // This debounce has no scheduler argument, so RxJava runs it on its computation scheduler,
        // not on the injected one.
        disposables += firstOrderIncentivesRelay.debounce(RFO_MODAL_DEBOUNCE, TimeUnit.MILLISECONDS).subscribe(navigateToRelay)

        // Either view creation or an item removal can start the lost-offer check.
        val triggerCartRelays = Observable.merge<Any>(
            viewCreatedRelay,
            removeCartItemRelay
        )

        // The first trigger with a cart starts a single zipWithPrevious subscription, so each cart
        // change is checked once. throttleFirst keeps the first within
        // RFO_BANNER_THROTTLE ms, and the warning is emitted 100 ms later.
        disposables += Observables.combineLatest(triggerCartRelays, cartRelay).take(1).flatMap {
            // zipWithPrevious supplies pairs of the previous cart (an Option) and the current
            // cart.
            cartRelay.zipWithPrevious()
        }.map { (previousCart, currentCart) ->
            getLostOffer(previousCart, currentCart)
        // Only emit when an offer was lost
        }.filterNot {
            // Pairs where no offer was lost are dropped here.
            it.isEmpty()
        }.throttleFirst(
            RFO_BANNER_THROTTLE,
            TimeUnit.MILLISECONDS,
            scheduler
        ).delay(
            100,
            TimeUnit.MILLISECONDS,
            scheduler
        ).subscribe(showRfoWarning)
    }

    /**
     * Read for each row. It is false when restaurantWithMenu has no value.
     */
    private fun shouldShowInstructions(): Boolean {
        return orderManager.restaurantWithMenu.map {
            it.menuItemSpecialInstructions
        }.orFalse()
    }

    /**
     * "Ana Maria Lopez" gives ("Ana Maria", Some("Lopez")). "Ana" or "" gives the input and None.
     * Blank pieces from repeated spaces are dropped before counting, but the one-word case returns
     * the untrimmed input.
     */
    internal fun splitCustomerName(fullName: String): Pair<String, Option<String>> {
        val splitCustomerName = fullName.split(" ").filter {
            it.isNotEmpty()
        }
        return when {
            splitCustomerName.size < 2 -> Pair(fullName, None)
            else -> Pair(
                splitCustomerName.dropLast(1).joinToString(" "),
                splitCustomerName.lastOrNull().toOption()
            )
        }
    }

    /**
     * True when any cart message has the STACKED_ALCOHOL_RESTRICTION content.
     */
    private fun doesCartHaveStackedAlcoholRestriction(cart: Cart) = cart.messages.any {
        it.content == Content.STACKED_ALCOHOL_RESTRICTION
    }

    /**
     * LOADING_TIMER is in seconds, and the other three are in milliseconds.
     */
    companion object {
        private const val LOADING_TIMER = 15L
        private const val NAVIGATION_DEBOUNCE = 300L
        private const val RFO_BANNER_THROTTLE = 1000L
        private const val RFO_MODAL_DEBOUNCE = 300L
    }
}

private const val NO_LONGER_ELIGIBLE_TOAST_VIEW_CREATED_DELAY = 100L
