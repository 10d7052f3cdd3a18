/*
 * Drives the checkout screen: the constructor seeds the latest cart, restaurant, customer and
 * outage state from params.preparation, then wires Rx streams that turn view inputs into outputs.
 * A pay click reads the latest cart, customer, address, courier note, selected payment and
 * checkout stage, builds CheckoutCartParams and calls orderManager.checkoutCart. A successful
 * checkout pushes the order into payForOrderRelay, where either the card path or the Google Pay
 * path pays for it, ending in navigation to the order tracker or an error dialog. BehaviorRelays
 * hold the shared latest values that the withLatestFrom calls read, so each must hold a value
 * before the click that needs it. Every loading flag is merged into payButtonIsLoading, which also
 * blocks back navigation.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.some
import arrow.core.toOption
import arrow.instances.option.applicative.tupled

import ca.lorsazo.customer.extras.extensions.autoReplay
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.flattenRight
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.BillingAddress
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.CheckoutError
import ca.lorsazo.customer.model.CheckoutError.ConnectivityProblem
import ca.lorsazo.customer.model.CheckoutError.DoesNotDeliverToLocationProblem
import ca.lorsazo.customer.model.CheckoutError.EmptyCartCheckoutProblem
import ca.lorsazo.customer.model.CheckoutError.MenuRestrictionProblem
import ca.lorsazo.customer.model.CheckoutError.NoDeliveryFeeForRestaurantProblem
import ca.lorsazo.customer.model.CheckoutError.PhoneNumberInUse
import ca.lorsazo.customer.model.CheckoutError.PhoneVerificationPending
import ca.lorsazo.customer.model.CheckoutError.RequestTimeInvalidProblem
import ca.lorsazo.customer.model.CheckoutError.RestaurantClosedProblem
import ca.lorsazo.customer.model.CheckoutError.SavedCreditCardOutage
import ca.lorsazo.customer.model.CheckoutError.TotalChangeProblem
import ca.lorsazo.customer.model.CheckoutError.ZeroDollarOrderProblem
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.OrderAndCart
import ca.lorsazo.customer.model.OrderDetailed
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.PaymentError
import ca.lorsazo.customer.model.PaymentError.Canceled
import ca.lorsazo.customer.model.PaymentError.GooglePayError
import ca.lorsazo.customer.model.PaymentError.PaymentAlreadyAdded
import ca.lorsazo.customer.model.PaymentError.UnknownError
import ca.lorsazo.customer.model.PaymentError.VBVFailed
import ca.lorsazo.customer.model.PaymentError.VoucherValidationProblem
import ca.lorsazo.customer.model.RequestTime
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.model.parameters.CheckoutCartParams
import ca.lorsazo.customer.model.parameters.CreditCardOrderPaymentParams
import ca.lorsazo.customer.model.parameters.DeviceInformation
import ca.lorsazo.customer.model.parameters.GooglePayPaymentParam
import ca.lorsazo.customer.model.parameters.OrderPaymentParams
import ca.lorsazo.customer.model.parameters.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.GooglePay
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Garsatia
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import ca.lorsazo.customer.services.analytics.payloads.Checkout
import ca.lorsazo.customer.services.network.CheckoutStage
import ca.lorsazo.customer.services.network.LegacyNetwork

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.AppMetricUtilities

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Each subscription made below is added to disposables. All outputs are observed on the injected
 * scheduler, which also drives the voucher-dialog and modal-loading delays.
 */
class CheckoutViewModelImpl(val network: LegacyNetwork,
                            val authentication: Authentication,
                            val preferences: Preferences,
                            val configuration: Configuration,
                            val orderManager: OrderManager,
                            val paymentManager: CheckoutPaymentManager,
                            val resources: Resources,
                            val formatter: Formatter,
                            val googlePay: GooglePay,
                            val params: CheckoutParams,
                            val garsatia: Garsatia,
                            val scheduler: Scheduler) : CheckoutViewModel() {

    // region DEFINITIONS
    private val payButtonClickedRelay = PublishRelay.create<Unit>()
    private val removeAllVouchersClickedRelay = PublishRelay.create<Unit>()
    /**
     * The Left side carries a VBVError whose order is used when reporting VBVFailed.
     */
    private val vbvResponseRelay = PublishRelay.create<Either<VBVError, OrderDetailed>>()
    /**
     * It starts as None so the withLatestFrom that builds the checkout params always has a value.
     * Without a default, pay clicks would be dropped until a courier stub arrived.
     */
    internal val meetWithCourierRelay = BehaviorRelay.createDefault<Option<MeetWithCourierStub>>(None)
    private val backPressedRelay = PublishRelay.create<Unit>()

    /**
     * The restaurant, cash limit and outage relays below are seeded once in init from the
     * preparation data. Only isSavedCreditCardOutageRelay changes later, on a
     * SavedCreditCardOutage error.
     */
    internal val restaurantRelay = BehaviorRelay.create<RestaurantWithMenu>()
    internal val cashLimitCentsRelay = BehaviorRelay.create<Int>()
    private val isSavedCreditCardOutageRelay = BehaviorRelay.create<Boolean>()
    private val customerTipVisibleRelay = BehaviorRelay.create<Boolean>()
    private val meetWithCourierVisibleRelay = BehaviorRelay.create<Boolean>()
    /**
     * Read by the back-press stream. It gets its first value as soon as
     * loadingPaymentSubscriptions subscribes, because every merged flag there starts with false.
     */
    private val payButtonIsLoadingRelay = BehaviorRelay.create<Boolean>()
    /**
     * The navigation and dialog relays are PublishRelays, so an event accepted while nothing
     * observes the matching output is not replayed later.
     */
    private val navigateToRelay = PublishRelay.create<CheckoutNavigation>()
    private val showErrorDialogRelay = PublishRelay.create<ErrorDialogViewStub>()
    private val showStackVoucherDialogRelay = PublishRelay.create<ErrorDialogViewStub>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showVBVDialogRelay = PublishRelay.create<VBVDialogStub>()

    /**
     * Holds the latest customer and cart, read through withLatestFrom by the checkout and payment
     * streams.
     */
    internal val customerRelay = BehaviorRelay.create<Customer>()
    internal val cartRelay = BehaviorRelay.create<Cart>()
    /**
     * Accepts an OrderAndCart only after checkoutCart succeeds. Three subscribers react to it:
     * purchase tracking, the card payment path and the Google Pay path.
     */
    val payForOrderRelay = PublishRelay.create<OrderAndCart>()
    /**
     * Each emission refetches the customer while customerLoadingRelay keeps the pay button
     * loading.
     */
    private val reloadCustomerRelay = PublishRelay.create<Unit>()

    /**
     * Used to track the stage of the checkout, sent along with the checkout cart params
     */
    val checkoutStageRelay = BehaviorRelay.createDefault<Option<CheckoutStage>>(None)

    /**
     * These three flags are combined with the payment manager's loading streams into
     * payButtonIsLoadingRelay.
     */
    private val customerLoadingRelay = BehaviorRelay.create<Boolean>()
    private val placeOrderLoadingRelay = BehaviorRelay.create<Boolean>()
    private val removeVoucherLoadingRelay = BehaviorRelay.create<Boolean>()
    // endregion

    init {
        // This one stream is passed to both checkoutSubscriptions and paymentSubscriptions. Both
        // read it only through withLatestFrom, so a click or order that arrives before it has
        // emitted is dropped.
        val selectedOrderParamsRelay = paymentManager.selectedOrderParams().autoReplay()
        val preparation = params.preparation
        // region INITIALS
        cartRelay.accept(preparation.cart)
        restaurantRelay.accept(preparation.restaurant)
        cashLimitCentsRelay.accept(preparation.cashLimitCents)
        // Phone verification requirements reach the payment manager before any checkout can start.
        paymentManager.setPhoneVerificationRequired(preparation.phoneVerificationTypes)
        // The customer goes to authentication and to customerRelay. customerSubscriptions later
        // pipes authentication.customerLive into the same relay, so the live value can replace
        // this one.
        authentication.updateCustomer(preparation.customer)
        customerRelay.accept(preparation.customer)
        isSavedCreditCardOutageRelay.accept(preparation.savedCreditCardOutage)
        // endregion

        // region SUBSCRIPTIONS
        cartSubscriptions()
        voucherSubscriptions()
        customerSubscriptions()
        loadingPaymentSubscriptions()
        checkoutSubscriptions(selectedOrderParamsRelay)
        // The selected-payment stream is passed in so both methods share the same instance.
        paymentSubscriptions(selectedOrderParamsRelay)
        // Back navigation is ignored while the pay button is loading
        disposables += backPressedRelay
                .withLatestFrom(payButtonIsLoadingRelay)
                .filter { (_, isLoading) -> !isLoading }
                .map { CheckoutNavigation.Back }
                .subscribe(navigateToRelay)
        // endregion

        // region TRACKERS
        payButtonClickedRelay.trigger(GoogleTagManager.Engagement.PlaceOrderClicked)
        // endregion
    }

    private fun cartSubscriptions() {
        // Delivery is true only for OrderType.DELIVERY carts. It drives tip visibility,
        // courier-note visibility and the clearing of the courier note.
        val isDeliveryRelay = cartRelay.map { it.type == OrderType.DELIVERY }.autoReplay()
        // Cart updates from the order manager flow into cartRelay, so every cart-driven stream
        // runs again on each change, including the voucher warning and addVoucherVisible.
        disposables += orderManager.getCart().subscribe(cartRelay)
        // take(1) builds the checkout analytics payload once, from whichever cart the relay holds
        // first.
        disposables += cartRelay.take(1).map { cart -> Checkout(orderManager.restaurantWithMenu, params, cart) }.subscribe(::trackPayload)
        disposables += isDeliveryRelay.subscribe(customerTipVisibleRelay)
        disposables += isDeliveryRelay.subscribe(meetWithCourierVisibleRelay)
        // Switching to a non-delivery cart resets the courier stub to None, so its special
        // instructions and curb flag are not sent with a pickup order.
        disposables += isDeliveryRelay.filter { !it }.map { None }.subscribe(meetWithCourierRelay)
    }

    private fun voucherSubscriptions() {
        // Each click marks voucher removal as loading and deletes all vouchers for the latest
        // cart. switchMapSingle drops the reply of an earlier request when the user clicks again.
        // The loading flag clears on every reply, and only what flattenRight passes on reaches
        // updateCurrentCart.
        disposables += removeAllVouchersClickedRelay
                .withLatestFrom(cartRelay)
                .doOnNext { removeVoucherLoadingRelay.accept(true) }
                .switchMapSingle { (_, cart) -> network.deleteAllVoucher(cart.restaurantId, cart.id) }
                .doOnNext { removeVoucherLoadingRelay.accept(false) }
                .flattenRight()
                .subscribe(orderManager::updateCurrentCart)

        // Every cart emission with two or more vouchers shows the stack warning after 100 ms on
        // the scheduler. There is no de-duplication, so a later cart update that still holds two
        // vouchers shows the dialog again.
        disposables += cartRelay
                .filter { it.vouchers.size > 1 }
                .delay(100, TimeUnit.MILLISECONDS, scheduler)
                .map { ErrorDialogViewStub(resources.getString(R.string.stack_voucher_warning_title), resources.getString(R.string.stack_voucher_warning_message)) }
                .subscribe(showStackVoucherDialogRelay)
    }

    private fun customerSubscriptions() {
        // The live customer keeps customerRelay current for the params built on the next pay
        // click.
        disposables += authentication.customerLive.subscribe(customerRelay)
        // The loading flag turns on before authentication.customer is requested and turns off on
        // each value that the request emits.
        disposables += reloadCustomerRelay
                .doOnNext { customerLoadingRelay.accept(true) }
                .flatMap { authentication.customer }
                .subscribe { customerLoadingRelay.accept(false) }
    }

    private fun loadingPaymentSubscriptions() {
        // Each of the five flags starts with false, so combineLatest emits at once and the button
        // begins in the not-loading state.
        disposables += Observables.combineLatest(
                customerLoadingRelay.startWith(false),
                placeOrderLoadingRelay.startWith(false),
                removeVoucherLoadingRelay.startWith(false),
                paymentManager.updatePaymentTypeLoading().startWith(false),
                paymentManager.updatePaymentModalLoading()
                        .flatMap { Observable.just(false).delay(300, TimeUnit.MILLISECONDS, scheduler).startWith(true) }
                        .startWith(false)) { customerLoading, placeOrderLoading, removeVoucherLoading, paymentTypeLoading, paymentModalLoading ->
                    listOf(customerLoading, placeOrderLoading, removeVoucherLoading, paymentTypeLoading, paymentModalLoading)
                }
                .map { loadingFlags -> loadingFlags.any { it } }
                .subscribe(payButtonIsLoadingRelay)
    }

    private fun checkoutSubscriptions(selectedOrderParamsRelay: Observable<Option<OrderPaymentParams>>) {
        // Each click takes the latest cart, customer and current address. address.map yields None
        // when there is no address, and flatten unwraps the Option before the params are built.
        disposables += payButtonClickedRelay
                .withLatestFrom(cartRelay, customerRelay, preferences.currentAddress) { _, cart, customer, address ->
                    address.map { Tuple3(cart, customer, it) }
                }
                .flatten()
                .withLatestFrom(meetWithCourierRelay, selectedOrderParamsRelay, checkoutStageRelay) { (cart, customer, address), meetWithCourierStub, selectedOrderParams, checkoutStage ->
                    val cartParams = CheckoutCartParams(
                            customer.id,
                            customer.name,
                            customer.phone,
                            customer.email,
                            address.shortAddress,
                            address.city,
                            address.province,
                            address.postalCode,
                            address.accuracy.toString(),
                            customer.credit,
                            DeviceInformation(
                                    if (configuration.isTablet) "Android Tablet" else "Android Phone",
                                    configuration.deviceName,
                                    configuration.appVersion,
                                    configuration.deviceOS,
                                    garsatia.getDeviceId().orNull()),
                            if (cart.type == OrderType.DELIVERY) paymentManager.customerTipValue else 0L,
                            meetWithCourierStub.map { it.specialInstructions }.orNull(),
                            paymentManager.currentPaymentType.orNull(),
                            meetWithCourierStub.exists(MeetAtCurbChecker::invoke),
                            checkoutStage.orNull(),
                            selectedOrderParams.flatMap { if (it is GooglePayPaymentParam) Some("GOOGLE_PAY") else None }.orNull(),
                            selectedOrderParams.flatMap { it.evaluateCardNetwork() }.orNull())
                    // The third value is true only when the selected payment is a saved credit
                    // card. No selection, a new card or Google Pay all give false, and it is
                    // passed to checkoutCart as onlinePayment.
                    Tuple3(cart, cartParams, selectedOrderParams.map { it is SavedCreditCardOrderPaymentParams }.orFalse())
                }
                .doOnNext { placeOrderLoadingRelay.accept(true) }
                .switchMap { (cart, cartParams, onlinePayment) ->
                    orderManager.checkoutCart(cart.total, cart.restaurantId, cart.id, cartParams, onlinePayment)
                            .withLatestFrom(cartRelay, orderManager.getRequestedTime())
                }
                .subscribe { (checkoutResult, cart, requestTime) ->
                    checkoutResult.fold({
                        // A failed checkout clears the place-order loading flag here. On success
                        // the flag stays on until a payment path finishes.
                        placeOrderLoadingRelay.accept(false)
                        handleCheckoutError(it, cart, requestTime)
                    }, {
                        // When the returned cart carries that offer and still has vouchers,
                        // payment is not started. Loading is cleared so the user can try again.
                        if (it.cart.hasBrazeOffer()) {
                            if (!it.cart.vouchers.isEmpty()) {
                                placeOrderLoadingRelay.accept(false)
                                Timber.e("EdgeCase: user got braze offer while at step4 which removed the vouchers as well as braze offer.")
                                return@subscribe
                            }
                        }
                        // Hands the created order to the payment paths and to purchase tracking.
                        payForOrderRelay.accept(it)
                    })
                }

        // A purchase is tracked when the order reaches payment, before the payment result is
        // known, and only when orderManager.jRestaurant yields a restaurant.
        disposables += payForOrderRelay.withLatestFrom(customerRelay) { orderAndCart, customer ->
                    orderManager.jRestaurant.map { Tuple3(orderAndCart, customer, it) }
                }
                .flatten()
                .subscribe { (orderAndCart, customer, restaurant) ->
                    AppMetricUtilities.trackPurchase(orderAndCart.order, customer, restaurant)
                }
    }

    private fun paymentSubscriptions(selectedOrderParamsRelay: Observable<Option<OrderPaymentParams>>) {
        // This is the card path, for any selected payment other than Google Pay. The filter
        // ensures a selection exists, which getParams relies on. switchMap drops a pending payment
        // reply when a newer order arrives.
        disposables += payForOrderRelay
                .withLatestFrom(selectedOrderParamsRelay, customerRelay)
                .filter { (_, selectedOrderParams, _) -> selectedOrderParams.exists { it !is GooglePayPaymentParam } }
                .map { (cart, selectedOrderParams, customer) -> Tuple3(cart.order, getParams(cart.order, selectedOrderParams, customer.billingAddress), customer) }
                .switchMap { (order, params, customer) -> orderManager.payForOrder(order.restaurant.id, order.id, params).map { Tuple3(order, customer, it) } }
                .doOnNext { placeOrderLoadingRelay.accept(false) }
                .subscribe { (order, customer, result) ->
                    result.fold({ handlePaymentError(it, order, customer) }, {
                        // A 3-D Secure challenge is needed. The dialog receives the form fields,
                        // and its outcome returns through vbvResponse.
                        if (it.isVBV && it.form.isDefined()) {
                            // The form is known to be defined on this branch, so orNull() returns
                            // the form itself.
                            val form = it.form.orNull()!!
                            showVBVDialogRelay.accept(VBVDialogStub(order, form.postUrl, form.md, form.paReq, form.termUrl))
                        } else {
                            // A payment without a challenge completes directly, with isVBVPayment
                            // false.
                            onPaymentSuccess(order, false, customer)
                        }
                    })
                }

        // This is the Google Pay path. It runs only when Google Pay is enabled in params and the
        // selection is a GooglePayPaymentParam. tupled gives None when params.gateway is None, and
        // flatten then unwraps the Option.
        disposables += payForOrderRelay
                .withLatestFrom(selectedOrderParamsRelay)
                .filter { (cart, orderParam) -> orderParam.fold({ false }, { params.hasGooglePay && it is GooglePayPaymentParam }) }
                .map { (cart, orderParam) -> tupled(cart.some(), orderParam, params.gateway) }
                .flatten()
                .map { (orderAndCart, orderParam, gateway) -> Tuple3(orderAndCart.order, orderParam as GooglePayPaymentParam, gateway) }
                .switchMapSingle { (order, orderParam, gateway) ->
                    googlePay.requestPayment(order, gateway).map { Tuple4(order, orderParam, gateway, it) }
                }
                .withLatestFrom(customerRelay) { (order, orderParam, gateway, paymentResult), customer ->
                    Tuple5(order, orderParam, gateway, paymentResult, customer)
                }
                .switchMap {
                    // The tuple fields are positional: a is the order, b the Google Pay params, c
                    // the gateway, d the sheet result and e the customer.
                    val order = it.a
                    val customer = it.e
                    val paymentResult = it.d
                    when (paymentResult) {
                        is Either.Right -> {
                            // On success, the first element of the returned pair and the gateway
                            // produce the token. The second element is the card network. Both are
                            // written into the selected params object before it is sent.
                            it.b.token = googlePay.getToken(paymentResult.b.first, it.c)
                            it.b.cardNetwork = paymentResult.b.second.toOption()

                            // The mutated params' params value is sent to payForOrder, and the
                            // reply is wrapped with the order and customer.
                            orderManager.payForOrder(order.restaurant.id, order.id, it.b.params).map {
                                Tuple3(order, customer, it)
                            }
                        }
                        is Either.Left -> Observable.just(Tuple3(order, customer, Either.left(paymentResult.a)))
                    }
                }
                .doOnNext { placeOrderLoadingRelay.accept(false) }
                .subscribe { (order, customer, result) ->
                    result.fold({ handlePaymentError(it, order, customer) }, { onPaymentSuccess(order, false, customer) })
                }

        // A VBV failure reports VBVFailed against the order carried in the error. Success
        // navigates with isVBVPayment true.
        disposables += vbvResponseRelay
                .withLatestFrom(customerRelay)
                .subscribe { (result, customer) ->
                    result.fold({ handlePaymentError(VBVFailed, it.order, customer) }, { onPaymentSuccess(it, true, customer) })
                }
    }

    // region HELPERS
    private fun getParams(order: OrderDetailed, selectedOrderParams: Option<OrderPaymentParams>, paymentGatewayAddressRequired: Option<BillingAddress>) = selectedOrderParams.orNull()!!.apply {
        // The selected params object is mutated in place: saved and new cards get the order's
        // return URL and the customer's billing address. Other payment types are sent unchanged.
        // The caller's filter guarantees a selection exists.
        when (this) {
            is SavedCreditCardOrderPaymentParams -> {
                url = orderManager.getPaymentReturnURL(order.restaurant.id, order.id).toOption()
                address = paymentGatewayAddressRequired
            }
            is CreditCardOrderPaymentParams -> {
                url = orderManager.getPaymentReturnURL(order.restaurant.id, order.id).toOption()
                address = paymentGatewayAddressRequired
            }
            else -> {}
        }
    }.params

    /**
     * Voucher, unknown and VBV failures show a dialog. PaymentAlreadyAdded counts as success.
     * Cancellation and Google Pay errors are only tracked, with no dialog.
     */
    private fun handlePaymentError(paymentError: PaymentError, order: OrderDetailed, customer: Customer) {
        when (paymentError) {
            is VoucherValidationProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ap_voucher_out_title), resources.getString(R.string.ap_voucher_out_message)))
            is UnknownError -> {
                // Reloading the customer also keeps the pay button loading until the fresh
                // customer arrives.
                reloadCustomerRelay.accept(Unit)
                showErrorDialogRelay.accept(ErrorDialogViewStub(
                        resources.getString(R.string.ap_payment_failed_title),
                        resources.getString(R.string.ap_payment_failed_message)))
            }
            is VBVFailed -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.fpfd_payment_failed), resources.getString(R.string.fpfd_payment_failed_message)))
            is PaymentAlreadyAdded -> onPaymentSuccess(order, false, customer)
            is Canceled -> AppMetricUtilities.trackEvent("PaymentTracking", "Cancelled")
            is GooglePayError -> AppMetricUtilities.trackEvent("PaymentTracking", "Error", paymentError.message)
        }.exhaustive
    }

    /**
     * Each checkout error maps to one dialog, a connection dialog or a navigation. Only
     * SavedCreditCardOutage and PhoneNumberInUse also change state.
     */
    private fun handleCheckoutError(checkoutError: CheckoutError, cart: Cart, requestTime: Either<ASAP, RequestTime>) {
        when (checkoutError) {
            is CheckoutError.PickupNotAvailableProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_pickup_unavailable_title), resources.getString(R.string.ca_pickup_unavailable_message)))
            is RestaurantClosedProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_restaurant_closed_title), resources.getString(R.string.ca_restaurant_closed_message)))
            is EmptyCartCheckoutProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_empty_cart_title), resources.getString(R.string.ca_empty_cart_message)))
            is RequestTimeInvalidProblem -> {
                // The title gets the order-type text, and the message gets the time, type and time
                // again. An ASAP request uses the ASAP string in place of a formatted time.
                val orderTypeText = formatter.formatOrderType(cart.type)
                val requestedTimeText = requestTime.fold({ resources.getString(R.string.fopdd_asap) }, { formatter.formatShortTime(it.time) })
                showErrorDialogRelay.accept(ErrorDialogViewStub(
                        String.format(resources.getString(R.string.ca_requested_time_invalid_title), orderTypeText),
                        String.format(resources.getString(R.string.ca_requested_time_invalid_message), requestedTimeText, orderTypeText, requestedTimeText)))
            }
            is DoesNotDeliverToLocationProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_outside_zone_title), resources.getString(R.string.ca_outside_zone_message)))
            is ZeroDollarOrderProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_zero_dollar_cart_title), resources.getString(R.string.ca_zero_dollar_cart_message)))
            is MenuRestrictionProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_zero_dollar_cart_title), checkoutError.message))
            is NoDeliveryFeeForRestaurantProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_delivery_mininum_dialog_title), resources.getString(R.string.ca_delivery_mininum_dialog_message)))
            is TotalChangeProblem -> showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_total_changed_title), resources.getString(R.string.ca_total_changed_message)))
            is ConnectivityProblem -> showConnectionErrorDialogRelay.accept(Unit)
            is SavedCreditCardOutage -> {
                // Setting the outage flag updates isSavedCreditCardOutage for the view after the
                // dialog is queued.
                showErrorDialogRelay.accept(ErrorDialogViewStub(resources.getString(R.string.ca_card_outage_title), resources.getString(R.string.ca_card_outage_message)))
                isSavedCreditCardOutageRelay.accept(true)
            }
            is PhoneVerificationPending -> navigateToRelay.accept(CheckoutNavigation.PhoneVerificationPending(cart.country, resources.getString(R.string.phone_number_unverified_message)))
            is PhoneNumberInUse -> {
                // The checkout stage is read on the next pay click, so the retry sends
                // POST_INITIAL_CHECKOUT in its cart params.
                checkoutStageRelay.accept(CheckoutStage.POST_INITIAL_CHECKOUT.some())
                //We need to delete the benefits
                disposables += orderManager.removeBenefits(cart.restaurantId, cart.id)
                    .subscribe {
                        // On Right, the cart without benefits becomes the current cart and the
                        // user is told the benefits were removed. On Left, only the connection
                        // dialog is shown.
                        when(it) {
                            is Either.Right -> {
                                //we want to update the cart
                                orderManager.updateCurrentCart(it.b)
                                showErrorDialogRelay.accept(ErrorDialogViewStub(
                                    resources.getString(R.string.invalid_voucher_error_title),
                                    resources.getString(R.string.benefits_removed_message)))

                            }
                            is Either.Left -> {
                                showConnectionErrorDialogRelay.accept(Unit)
                            }
                        }
                    }
            }
        }.exhaustive
    }

    /**
     * Called from the card, Google Pay and VBV paths and for PaymentAlreadyAdded. It tracks the
     * engagement and then navigates to the order tracker with the customer id and restaurant id.
     */
    private fun onPaymentSuccess(order: OrderDetailed, isVBVPayment: Boolean, customer: Customer) {
        trackEvent(GoogleTagManager.Engagement.PaymentSuccessful)
        navigateToRelay.accept(CheckoutNavigation.OrderTracker(order, customer.id, isVBVPayment, order.restaurant.id))
    }
    // endregion

    // region INPUTS
    override val payButtonClicked: Consumer<Unit> = payButtonClickedRelay
    override val vbvResponse: Consumer<Either<VBVError, OrderDetailed>> = vbvResponseRelay
    /**
     * The view sends a plain stub, which is wrapped in Some so the checkout params pick up its
     * instructions.
     */
    override val meetWithCourier: Consumer<MeetWithCourierStub> = Consumer { meetWithCourierRelay.accept(it.some()) }
    override val removeAllVouchersClicked: Consumer<Unit> = removeAllVouchersClickedRelay
    override val backPressed: Consumer<Unit> = backPressedRelay
    // endregion

    // region OUTPUTS
    override val restaurant: Observable<RestaurantWithMenu> = restaurantRelay.observeOn(scheduler)
    override val cashLimitCents: Observable<Int> = cashLimitCentsRelay.observeOn(scheduler)
    override val isSavedCreditCardOutage: Observable<Boolean> = isSavedCreditCardOutageRelay.observeOn(scheduler)
    override val customerTipVisible: Observable<Boolean> = customerTipVisibleRelay.observeOn(scheduler)
    /**
     * The add-voucher control is hidden for carts marked alcoholDelivery. The value is derived on
     * each cart emission, not stored in a relay.
     */
    override val addVoucherVisible: Observable<Boolean> = cartRelay.map { !it.alcoholDelivery }.observeOn(scheduler)
    override val meetWithCourierVisible: Observable<Boolean> = meetWithCourierVisibleRelay.observeOn(scheduler)
    override val payButtonIsLoading: Observable<Boolean> = payButtonIsLoadingRelay.observeOn(scheduler)
    /**
     * Navigation and the dialog outputs come from PublishRelays, so events accepted while the view
     * is not subscribed are lost.
     */
    override val navigateTo: Observable<CheckoutNavigation> = navigateToRelay.observeOn(scheduler)
    override val showErrorDialog: Observable<ErrorDialogViewStub> = showErrorDialogRelay.observeOn(scheduler)
    override val showStackVoucherDialog: Observable<ErrorDialogViewStub> = showStackVoucherDialogRelay.observeOn(scheduler)
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(scheduler)
    override val showVBVDialog: Observable<VBVDialogStub> = showVBVDialogRelay.observeOn(scheduler)
    // endregion

    companion object
}
