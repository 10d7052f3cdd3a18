/*
 * Turns the order manager's streams and the screen's inputs into the cart screen's state,
 * navigation and alerts. Inputs come in through Consumer relays, the pipelines in init combine
 * them, and results leave through output relays that are observed on the given scheduler. Checkout
 * is a chain: a click or an alcohol acknowledgement passes a busy guard, then an
 * alcohol-instructions check, then a checkout-allowed check, then a login check, cart sync and
 * checkout preparation. It ends with payment-gateway lookup and navigation to checkout.
 * showProgressBarRelay is shared by every stage as both the spinner state and the busy flag, and
 * isLoginInitiated carries checkout across a login round trip.
 */
package ca.lorsazo.customer.view

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.lastOrNone
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.filterNot
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.CheckoutError
import ca.lorsazo.customer.model.CheckoutPreparation
import ca.lorsazo.customer.model.OrderItem
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.RestaurantSummary
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.GooglePay
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.RemoteConfigService
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.view.checkout.CheckoutParams
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.atomic.AtomicBoolean
import com.lorretor.lorsazo_android.R

class CartViewModelImpl(
        orderManager: OrderManager,
        checkoutPaymentManager: CheckoutPaymentManager,
        resources: Resources,
        formatter: Formatter,
        googlePay: GooglePay,
        authentication: Authentication,
        preferences: Preferences,
        restaurantParcel: RestaurantSummary,
        shouldRestartOnAddMore: Boolean,
        val remoteConfig: RemoteConfigService,
        val scheduler: Scheduler
) : CartViewModel() {
    /**
     * Also serves as the busy flag: add-more clicks and checkout starts are dropped while it holds
     * true, so every stage that stops checkout must set it back to false.
     */
    internal val showProgressBarRelay = BehaviorRelay.createDefault(false)
    /**
     * Starts at true so checkout is not blocked before the order manager's first emission replaces
     * it.
     */
    private val shouldAllowCheckoutRelay = BehaviorRelay.createDefault(true)
    private val restaurantSummaryRelay = BehaviorRelay.create<RestaurantSummary>()
    /**
     * Holds the bare label until both the restaurant and the cart have emitted, after which the
     * pipeline at the end of init adds the total.
     */
    private val checkoutButtonTextRelay = BehaviorRelay.createDefault(resources.getString(R.string.ac_checkout))
    private val cartRelay = BehaviorRelay.create<Cart>()
    private val cartRowsRelay = BehaviorRelay.create<List<CartRows>>()
    /**
     * Wrapped in Option so that a navigation result without an item is ignored by the flatten step
     * further down.
     */
    private val onNavigationResultRelay = PublishRelay.create<Option<OrderItem>>()
    private val removeCartItemRelay = PublishRelay.create<OrderItem>()
    private val backPressedRelay = PublishRelay.create<Unit>()
    private val addMoreItemsClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<CartNavigation>()
    private val showAlertsRelay = PublishRelay.create<CartAlerts>()
    private val prepareCheckoutClickRelay = PublishRelay.create<Unit>()
    private val proceedWithCheckoutRelay = PublishRelay.create<Unit>()
    private val prepareCheckoutSuccessRelay = PublishRelay.create<CheckoutPreparation>()
    private val messagesRelay = PublishRelay.create<List<String>>()
    internal val showContactlessAlcoholModalRelay = PublishRelay.create<AlcoholInstructionsParams>()
    private val acknowledgeAlcoholRestrictionsRelay = PublishRelay.create<Boolean>()
    private val showContactlessAlcoholModalErrorRelay = PublishRelay.create<Unit>()
    // Set when checkout sent the user to log in, so checkout resumes once a login id is present
    private val isLoginInitiated = AtomicBoolean(false)

    /**
     * Inputs are exposed only as Consumers and outputs only as Observables, so callers can feed or
     * watch a relay but not do both.
     */
    override val onNavigationResult = onNavigationResultRelay as Consumer<Option<OrderItem>>
    override val addMoreItemsClicked = addMoreItemsClickedRelay as Consumer<Unit>
    override val setProgress = showProgressBarRelay as Consumer<Boolean>
    override val prepareCheckoutClicked = prepareCheckoutClickRelay as Consumer<Unit>
    override val proceedWithCheckout = proceedWithCheckoutRelay as Consumer<Unit>
    override val backPressed = backPressedRelay as Consumer<Unit>
    override val removeCartItem = removeCartItemRelay as Consumer<OrderItem>
    override val acknowledgeAlcoholRestrictions = acknowledgeAlcoholRestrictionsRelay as Consumer<Boolean>
    /**
     * Every output switches to the given scheduler before delivery, but the work upstream runs on
     * whatever thread emitted.
     */
    override val navigateTo = navigateToRelay.observeOn(scheduler) as Observable<CartNavigation>
    override val showAlerts = showAlertsRelay.observeOn(scheduler) as Observable<CartAlerts>
    override val showProgressBar = showProgressBarRelay.observeOn(scheduler) as Observable<Boolean>
    override val shouldAllowCheckout = shouldAllowCheckoutRelay.observeOn(scheduler) as Observable<Boolean>
    override val checkoutButtonText = checkoutButtonTextRelay.observeOn(scheduler) as Observable<String>
    override val cart = cartRelay.observeOn(scheduler) as Observable<Cart>
    override val cartRows = cartRowsRelay.observeOn(scheduler) as Observable<List<CartRows>>
    /**
     * Only the restaurant name reaches the screen, and it is re-emitted whenever the restaurant
     * summary changes.
     */
    override val restaurantTitle = restaurantSummaryRelay.map { it.name }.observeOn(scheduler) as Observable<String>
    override val messages = messagesRelay.observeOn(scheduler) as Observable<List<String>>
    override val showContactlessAlcoholModal = showContactlessAlcoholModalRelay.observeOn(scheduler) as Observable<AlcoholInstructionsParams>
    override val showContactlessAlcoholModalError = showContactlessAlcoholModalErrorRelay.observeOn(scheduler) as Observable<Unit>

    init {
        // Seeding from the parcel gives combineLatest and withLatestFrom a restaurant before the
        // order manager reports one.
        restaurantSummaryRelay.accept(restaurantParcel)

        // Mirrors the order manager's loading state, so its emissions can also change the busy
        // flag that the checkout pipelines set.
        orderManager.getCartState()
                .map { it.isLoading }
                .subscribe(showProgressBarRelay)
                .addTo(disposables)

        orderManager.shouldAllowCheckout()
                .subscribe(shouldAllowCheckoutRelay)
                .addTo(disposables)

        orderManager.getCart()
                .subscribe(cartRelay)
                .addTo(disposables)

        // skip(1) drops the selected restaurant's first emission, so the parcel value seeded above
        // stays. Only later, distinct Some values replace it, and None values are turned into
        // nothing.
        orderManager.getSelectedRestaurant()
                .skip(1)
                .distinctUntilChanged()
                .flatMap {
                    it.fold({ Observable.empty<RestaurantSummary>() }, { restaurant -> Observable.just(restaurant) })
                }
                .subscribe(restaurantSummaryRelay)
                .addTo(disposables)

        // distinctUntilChanged keeps repeated equal empty lists from clearing the cart and
        // navigating back more than once in a row.
        orderManager.getLocalItems()
                .distinctUntilChanged()
                .subscribe {
                    if (it.isEmpty()) {
                        orderManager.clearCart()
                        navigateToRelay.accept(CartNavigation.Back)
                    }
                }
                .addTo(disposables)

        // Rows are rebuilt whenever the cart, the restaurant or the local items change, and
        // nothing is built until each of the three has emitted once.
        Observables.combineLatest(cartRelay, restaurantSummaryRelay, orderManager.getLocalItems())
                .map { (cart, restaurant, items) ->
                    orderManager.buildCartRows(cart, restaurant, items)
                }
                .subscribe(cartRowsRelay)
                .addTo(disposables)

        // The click is ignored while the busy flag is true. Otherwise it navigates with the
        // current restaurant and the constructor's restart flag.
        addMoreItemsClickedRelay
                .withLatestFrom(showProgressBarRelay)
                .filter { !it.second }
                .withLatestFrom(restaurantSummaryRelay) { _, restaurant ->
                    CartNavigation.AddMoreItems(restaurant, shouldRestartOnAddMore)
                }
                .subscribe(navigateToRelay)
                .addTo(disposables)

        // Holds the user's last answer to the alcohol instructions. It starts at false, meaning
        // they have not been acknowledged, and is passed to shouldDisplayAlcoholInstructions as
        // wasDisplayed.
        val shouldShowAlcoholModal = BehaviorRelay.createDefault(false)

        // A declined acknowledgement (false) is reported to the screen as a modal error.
        acknowledgeAlcoholRestrictionsRelay
                .filterNot { it }
                .map { Unit }
                .subscribe(showContactlessAlcoholModalErrorRelay)
                .addTo(disposables)

        // Every answer is stored, and a true answer also restarts checkout through the merge
        // below.
        acknowledgeAlcoholRestrictionsRelay
                .subscribe(shouldShowAlcoholModal)
                .addTo(disposables)

        // Checkout starts on a button click or when the alcohol instructions are accepted, so
        // after acceptance checkout resumes without another click.
        Observable.merge(prepareCheckoutClickRelay,
                shouldShowAlcoholModal.filter { it }
        )
                .withLatestFrom(showProgressBarRelay)
                .filter { !it.second }
                .doOnNext {
                    // The flag is set before the checks so a second click during them is dropped,
                    // and each branch below that stops checkout resets it.
                    showProgressBarRelay.accept(true)
                }
                .withLatestFrom(
                        cartRelay,
                        restaurantSummaryRelay,
                        shouldShowAlcoholModal
                ) { _, cart, restaurant, isAlcoholModalAcknowledged ->
                    Triple(cart, restaurant, isAlcoholModalAcknowledged)
                }
                .filter { (cart, _, isAlcoholModalAcknowledged) ->
                    val (firstName, lastName) = splitCustomerName(authentication.customer.name)
                    // Example: "Ann" splits to ("Ann", None), so the name is invalid and the modal
                    // is shown again even after an earlier acknowledgement.
                    val nameInvalid = isNameInvalid(firstName, lastName)
                    // Example: a DELIVERY cart with alcoholDelivery, the modal enabled in remote
                    // config and no acknowledgement yet shows the modal. The flag is cleared and
                    // false stops the stream here. A later true answer comes back in through the
                    // merge.
                    if (shouldDisplayAlcoholInstructions(nameInvalid, cart, isAlcoholModalAcknowledged)) {
                        showProgressBarRelay.accept(false)
                        showContactlessAlcoholModalRelay.accept(AlcoholInstructionsParams(firstName, lastName))
                        false
                    } else {
                        true
                    }
                }
                .switchMap { orderManager.shouldAllowCheckout().take(1) }
                .subscribe {
                    // take(1) reads the current checkout allowance once per attempt, and switchMap
                    // drops an earlier pending read if a new attempt arrives. A false value ends
                    // the attempt with the minimum-order dialog.
                    if (!it) {
                        showProgressBarRelay.accept(false)
                        showAlertsRelay.accept(
                                CartAlerts.ShowAlertDialog(
                                        title = resources.getString(R.string.ca_delivery_mininum_dialog_title),
                                        message = resources.getString(R.string.ca_delivery_mininum_dialog_message)
                                )
                        )
                    } else {
                        // Hands over to the proceed pipeline, which sets the busy flag again and
                        // continues.
                        proceedWithCheckoutRelay.accept(Unit)
                    }
                }
                .addTo(disposables)

        // Besides the path above, this pipeline is also re-entered after a login round trip by the
        // loginId pipeline further down.
        proceedWithCheckoutRelay
                .doOnNext {
                    showProgressBarRelay.accept(true)
                }
                .withLatestFrom(
                        cartRelay,
                        preferences.loginId
                ) { _, cart, accessToken ->
                    Tuple2(cart, accessToken)
                }
                .doOnNext { checkoutPaymentManager.reset() }
                .switchMap {
                    // The loginId value decides the branch: None sends the user to log in and ends
                    // this attempt, and Some continues with the cart.
                    val (cart, accessToken) = it

                    when (accessToken) {
                        is None -> {
                            // Marked before navigating so the loginId pipeline below can resume
                            // checkout once a login id appears.
                            isLoginInitiated.set(true)
                            navigateToRelay.accept(CartNavigation.Login)
                            showProgressBarRelay.accept(false)
                            Observable.empty()
                        }
                        is Some -> {
                            Observable.just(cart)
                        }
                    }
                }
                .switchMap { cart -> orderManager.syncCart(cart) }
                .flatMap { orderManager.prepareCheckout(it, checkoutPaymentManager) }
                .subscribe {
                    // On success the busy flag stays true, because the success pipeline clears it
                    // only after navigating to checkout.
                    when (it) {
                        is arrow.core.Either.Right -> {
                            val value = it.b

                            prepareCheckoutSuccessRelay.accept(value)
                        }
                        is arrow.core.Either.Left -> {
                            // Closed restaurant, out-of-zone address and empty cart each get their
                            // own dialog, and any other error shows the generic connection error.
                            // The flag is cleared after the alert in every error case.
                            val error = it.a
                            showAlertsRelay.accept(
                                    when (error) {
                                        is CheckoutError.RestaurantClosedProblem -> {
                                            CartAlerts.ShowAlertDialog(
                                                    title = resources.getString(R.string.default_error_alert_restaurant_closed_title),
                                                    message = resources.getString(R.string.default_error_alert_restaurant_closed_message)
                                            )
                                        }
                                        is CheckoutError.DoesNotDeliverToLocationProblem -> {
                                            CartAlerts.ShowAlertDialog(
                                                    title = resources.getString(R.string.ca_outside_zone_title),
                                                    message = resources.getString(R.string.ca_outside_zone_message)
                                            )
                                        }
                                        is CheckoutError.EmptyCartCheckoutProblem -> {
                                            CartAlerts.ShowAlertDialog(
                                                    title = resources.getString(R.string.ca_empty_cart_title),
                                                    message = resources.getString(R.string.ca_empty_cart_message)
                                            )
                                        }
                                        else -> CartAlerts.ConnectionError
                                    }
                            )
                            showProgressBarRelay.accept(false)
                        }
                    }
                }
                .addTo(disposables)

        // withLatestFrom drops a preparation if customerLive has not yet emitted, and
        // switchMapSingle cancels a pending gateway lookup when a newer preparation arrives.
        prepareCheckoutSuccessRelay
                .doOnNext { GoogleTagManager.startTrace(GoogleTagManager.Trace.PROCEED_TO_PAYMENT_TOKEN) }
                .withLatestFrom(authentication.customerLive)
                .switchMapSingle { (preparation, customer) ->
                    googlePay.getTokenizedGateway(preparation).map { Tuple3(preparation, customer, it) }
                }
                .subscribe {
                    val (checkoutPreparation, customer, tokenizedGateway) =
                            it

                    // True only when a tokenized gateway is present and the restaurant's accepted
                    // payment types allow androidPay. An absent gateway gives false.
                    val isAndroidPayEnabled: Boolean = tokenizedGateway.map {
                        checkoutPreparation.restaurant.acceptedPaymentTypes.androidPay
                    }.orFalse()

                    // The prepared cart is stored before a default payment is chosen for it. The
                    // original delivery fee is the fee returned for 0L, if any.
                    orderManager.updateCurrentCart(checkoutPreparation.cart)
                    checkoutPaymentManager.chooseDefaultPayment(customer, checkoutPreparation.cart, isAndroidPayEnabled)
                    checkoutPaymentManager.setOriginalDeliveryFee(
                            checkoutPreparation.restaurant.getDeliveryFeeFor(0L).map {
                                it.fee
                            }
                    )
                    // The busy flag is cleared only after navigation has been requested.
                    navigateToRelay.accept(CartNavigation.Checkout(
                            CheckoutParams(isAndroidPayEnabled = isAndroidPayEnabled,
                                    preparation = checkoutPreparation,
                                    availableGateways = tokenizedGateway)
                    ))
                    showProgressBarRelay.accept(false)
                }
                .addTo(disposables)

        // The restaurant only gates the first emission. Each cart change gives the checkout label,
        // a space and the formatted cart total.
        Observables.combineLatest(restaurantSummaryRelay, cartRelay)
                .map { (_, cart) -> cart.total }
                .map { total -> resources.getString(R.string.ac_checkout) + " " + formatter.formatCurrency(total) }
                .subscribe(checkoutButtonTextRelay)
                .addTo(disposables)

        // Fires when the view is created or the login id changes. getAndSet(false) clears the flag
        // as it is read, so at most one checkout resumes per login trip.
        Observables.combineLatest(viewCreatedRelay, preferences.loginId)
                .filter { isLoginInitiated.getAndSet(false) && it.second.isDefined() }
                .subscribe {
                    proceedWithCheckoutRelay.accept(Unit)
                }
                .addTo(disposables)

        // Items are removed by id, not by the whole item.
        removeCartItemRelay
                .map { it.id }
                .subscribe(orderManager::removeFromCart)
                .addTo(disposables)

        // Empty results are dropped, and an edited item is converted to a cart item and written
        // back to the cart.
        onNavigationResultRelay
                .flatten()
                .map { it.toCartItem() }
                .subscribe(orderManager::updateCartItem)
                .addTo(disposables)

        // Messages reach the screen only when the list differs from the previous one.
        cartRelay
                .map { it.messages }
                .distinctUntilChanged()
                .subscribe(messagesRelay)
                .addTo(disposables)

        // Each of these inputs also records an analytics engagement event.
        trigger(removeCartItemRelay, GoogleTagManager.Engagement.RemoveCartItemClicked)
        trigger(prepareCheckoutClickRelay, GoogleTagManager.Engagement.CheckoutClicked)
        trigger(backPressedRelay, GoogleTagManager.Engagement.LeavingCart)
    }

    /**
     * Invalid when the first name is empty or no last name was found, for example "" or "Cher".
     */
    internal fun isNameInvalid(firstName: String, lastName: Option<String>): Boolean =
            firstName.isEmpty() || lastName.isEmpty()

    /**
     * The modal is needed only for alcohol delivery carts of type DELIVERY with the modal enabled
     * in remote config. In that case it shows when the name is invalid or the instructions have
     * not been acknowledged.
     */
    internal fun shouldDisplayAlcoholInstructions(isNameInvalid: Boolean, cart: Cart,
                                                  wasDisplayed: Boolean): Boolean =
            (isNameInvalid || !wasDisplayed) && cart.alcoholDelivery &&
                    remoteConfig.isAlcoholModalEnabled() && cart.type == OrderType.DELIVERY

    /**
     * Example: "Ann Marie Lee" gives ("Ann Marie", Some("Lee")), and "Cher" gives ("Cher", None).
     */
    internal fun splitCustomerName(fullName: String): Pair<String, Option<String>> {
        // Splits on single spaces, and the empty pieces left by repeated or edge spaces are
        // dropped.
        val nameParts = fullName.split(" ").filter { it.isNotEmpty() }

        // With fewer than two words the full input is returned unchanged, so " Cher " keeps its
        // spaces, and "" gives ("", None).
        if (nameParts.size < 2) {
            return fullName to None
        }
        // Everything but the last word is rejoined with single spaces, so "Ann  Marie Lee" gives
        // "Ann Marie" as the first name.
        return nameParts.dropLast(1).joinToString(" ") to nameParts.lastOrNone()
    }
}
