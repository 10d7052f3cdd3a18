/*
 * Runs the checkout screen as a reactive view model. User actions come in on relays that are
 * exposed as Consumers, and screen state goes out on relays exposed as Observables, which are
 * observed on the injected scheduler. A pay click gathers the cart, customer, address,
 * courier-meeting choice and selected payment params, then sends them to
 * orderManager.checkoutCart. A successful checkout is pushed onto payForOrderRelay. From there one
 * pipeline pays with card, saved-card or other non-Google-Pay params, while a second opens the
 * Google Pay sheet first; both end in onPaymentSuccess, a VBV dialog or handlePaymentError. The
 * init block seeds the behavior relays from params.preparation before any subscription is built,
 * so the withLatestFrom operators already find values on the first click.
 */
package ca.lorsazo.customer.features.checkout.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.instances.option.applicative.tupled
import arrow.core.left
import arrow.core.toOption
import ca.lorsazo.customer.address.api.model.Address
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.analytics.garsatia.getNullableDeviceId
import ca.lorsazo.customer.cart.api.domain.model.HighlightSavingsDetails
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.courier.chat.api.domain.usecase.IAuthenticateChatUserUseCase
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.address.data.preferences.IAddressPreferences
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.data.CheckoutDetailsService
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.data.CheckoutRewardsService
import ca.lorsazo.customer.features.checkout.data.PaymentService
import ca.lorsazo.customer.features.checkout.data.freedeliverypass.model.CheckoutPassData
import ca.lorsazo.customer.features.checkout.data.freedeliverypass.repository.ICheckoutFreePassRepository
import ca.lorsazo.customer.features.checkout.model.CheckoutError
import ca.lorsazo.customer.features.checkout.model.CheckoutStage
import ca.lorsazo.customer.features.checkout.model.VBVError
import ca.lorsazo.customer.features.checkout.ui.meetcourier.MeetWithCourierStub
import ca.lorsazo.customer.features.checkout.ui.stubs.ErrorDialogViewStub
import ca.lorsazo.customer.features.checkout.ui.stubs.VBVDialogStub
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.features.order.model.CartState
import ca.lorsazo.customer.features.order.model.OrderAndCart
import ca.lorsazo.customer.features.order.model.OrderAsync
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.order.model.OrderItem
import ca.lorsazo.customer.features.order.model.RequestedTime
import ca.lorsazo.customer.features.order.model.toInstant
import ca.lorsazo.customer.features.payment.IPaymentLogger
import ca.lorsazo.customer.features.payment.model.CheckoutCartParams
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.paymentparams.CorporateOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurantdetails.model.MenuItemData
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.logging.logs.Timber
import ca.lorsazo.customer.model.bridge.toRestaurantBuilder
import ca.lorsazo.customer.partnersandoffers.api.data.IPartnersOffersRemoteConfigProvider
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.domain.repository.IEligibleCardsRepository
import ca.lorsazo.customer.partnersandoffers.concrete.domain.usecase.IEligibleCardsUseCase
import ca.lorsazo.customer.partnersandoffers.concrete.ui.partnershipsandoffers.IPartnershipOffersModel
import ca.lorsazo.customer.payment.api.model.DeviceInformation
import ca.lorsazo.customer.payment.api.model.PaymentError
import ca.lorsazo.customer.payment.api.model.TokenizedPaymentGateway
import ca.lorsazo.customer.reactive.autoReplay
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.flattenRight
import ca.lorsazo.customer.reactive.orFalse
import ca.lorsazo.customer.reactive.toSingle
import ca.lorsazo.customer.redeemable.giftcard.concrete.data.provider.IGiftCardRemoteConfigProvider
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsConfigState
import ca.lorsazo.customer.rewardsold.rewards.data.RewardsService
import ca.lorsazo.customer.services.analytics.ConversionTracking
import ca.lorsazo.customer.services.analytics.payloads.Checkout
import ca.lorsazo.customer.services.analytics.payloads.GoogleTagManagerOrderPlaced
import ca.lorsazo.customer.services.environment.Configuration
import ca.lorsazo.customer.services.googlepay.GooglePay
import ca.lorsazo.customer.services.googlepay.GooglePayResponse
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.shim.order.OrderType
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayEmployeeAccountStatus
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayPaymentState
import ca.lorsazo.customer.skippay.api.domain.usecase.GetSkipPayEmployeeAccountStatusUseCase
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.garsatia.core.GarsatiaSDK
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Several collaborators are exposed with internal or public visibility, and some relays and the
 * two cost-code fields are internal, so code in the same module can read or push state directly.
 */
class CheckoutViewModelImpl(
    val network: LegacyNetwork,
    val authentication: Authentication,
    val preferences: IAddressPreferences,
    val remoteConfigService: RemoteConfigService,
    private val detailsService: CheckoutDetailsService,
    private val savingsPassRepository: ICheckoutFreePassRepository,
    private val accountLinkingInterface: IPartnershipOffersModel,
    val configuration: Configuration,
    val orderManager: OrderManager,
    internal val paymentService: PaymentService,
    val paymentManager: CheckoutPaymentManager,
    val rewardsService: RewardsService,
    private val checkoutRewardsService: CheckoutRewardsService,
    val resources: Resources,
    val formatter: Formatter,
    val dateFormatter: IDateFormatter,
    val currencyFormatter: ICurrencyFormatter,
    internal val googlePay: GooglePay,
    val params: CheckoutParams,
    private val iPaymentLogger: IPaymentLogger,
    val authenticateChatUserUseCase: IAuthenticateChatUserUseCase,
    val getSkipPayEmployeeAccountStatusUseCase: GetSkipPayEmployeeAccountStatusUseCase,
    private val giftCardRemoteConfigDataProvider: IGiftCardRemoteConfigProvider,
    val scheduler: Scheduler,
    private val cardsRepository: IEligibleCardsRepository,
    private val useCase: IEligibleCardsUseCase,
    private val partnersOffersRemoteConfig: IPartnersOffersRemoteConfigProvider
) : CheckoutViewModel() {

    /**
     * Publish relays carry one-off events (clicks, dialogs, navigation) and replay nothing. The
     * behavior relays keep their latest value, so withLatestFrom and late subscribers can see it.
     */
    private val payButtonClickedRelay = PublishRelay.create<Any>()
    private val removeAllVouchersClickedRelay = PublishRelay.create<Any>()
    /**
     * Carries the outcome of the VBV web step. A Left holds the failed order and is routed to
     * handlePaymentError as VBVFailed; a Right holds the confirmed order and leads to
     * onPaymentSuccess. Its first emission after a dialog also closes the 3DS timing measurement.
     */
    internal val vbvResponseRelay = PublishRelay.create<Either<VBVError, OrderDetailed>>()
    /**
     * Starts as None, so a pay click can be combined before the user chooses how to meet the
     * courier. cartSubscriptions pushes None again whenever the cart is not a delivery order.
     */
    internal val meetWithCourierRelay = BehaviorRelay.createDefault<Option<MeetWithCourierStub>>(None)
    private val paymentProcessCanceledRelay = PublishRelay.create<Unit>()
    private val backPressedRelay = PublishRelay.create<Unit>()
    internal val restaurantRelay = BehaviorRelay.create<RestaurantWithMenu>()
    /**
     * Seeded once from params.preparation and only re-emitted to the view.
     */
    internal val cashLimitCentsRelay = BehaviorRelay.create<Int>()
    /**
     * Seeded from preparation and set to true when checkout fails with SavedCreditCardOutage.
     */
    private val isSavedCreditCardOutageRelay = BehaviorRelay.create<Boolean>()
    private val customerTipVisibleRelay = BehaviorRelay.create<Boolean>()
    private val meetWithCourierVisibleRelay = BehaviorRelay.create<Boolean>()
    /**
     * Holds true while any of the six sources combined in loadingPaymentSubscriptions is true. A
     * back press is swallowed while it is true.
     */
    private val payButtonIsLoadingRelay = BehaviorRelay.create<Boolean>()
    private val highlightSavingsDetailsRelay = BehaviorRelay.create<HighlightSavingsDetails>()
    /**
     * Single channel for every navigation: back, phone verification and the order tracker after
     * payment.
     */
    private val navigateToRelay = PublishRelay.create<CheckoutNavigation>()
    private val showErrorDialogRelay = PublishRelay.create<ErrorDialogViewStub>()
    private val showStackVoucherDialogRelay = PublishRelay.create<ErrorDialogViewStub>()
    private val showConnectionErrorDialogRelay = PublishRelay.create<Unit>()
    private val showVBVDialogRelay = PublishRelay.create<VBVDialogStub>()
    private val menuOutOfStockErrorClickedRelay = PublishRelay.create<Unit>()
    /**
     * Seeded from preparation, then replaced by every emission of authentication.customerLive.
     */
    internal val customerRelay = BehaviorRelay.create<Customer>()
    /**
     * Seeded from preparation, then follows orderManager.cart. It is also overwritten with the
     * cart returned by each successful checkout.
     */
    internal val cartRelay = BehaviorRelay.create<Cart>()
    /**
     * Stays empty until preferences.getCurrentAddress() emits. It feeds both payment pipelines, so
     * a payment waits for it through withLatestFrom.
     */
    private val customerAddressRelay = BehaviorRelay.create<Option<Address>>()
    /**
     * Each value is an order created by a successful checkout. Every emission reaches both payment
     * pipelines, whose filters pick one of them, and the conversion-tracking subscription.
     */
    val payForOrderRelay = PublishRelay.create<OrderAndCart>()
    /**
     * Each emission marks the customer as loading and reruns the rewards payment-error handling
     * together with a customer fetch. Checkout errors, most payment errors, a cancel with points
     * and a gift card redemption all trigger it.
     */
    private val reloadCustomerAndRewardsRelay = PublishRelay.create<Unit>()
    /**
     * None until a PhoneNumberInUse checkout error sets POST_INITIAL_CHECKOUT. The current value
     * is copied into every later checkout request.
     */
    val checkoutStageRelay =
        BehaviorRelay.createDefault<Option<CheckoutStage>>(None)
    /**
     * These three flags join the pay-button loading state. They have no initial value, so
     * loadingPaymentSubscriptions prefixes each with false.
     */
    private val customerLoadingRelay = BehaviorRelay.create<Boolean>()
    private val placeOrderLoadingRelay = BehaviorRelay.create<Boolean>()
    private val removeVoucherLoadingRelay = BehaviorRelay.create<Boolean>()
    /**
     * Empty until fetchEligibleCardsList completes. A failed fetch publishes an empty list instead
     * of leaving the relay unset.
     */
    private val eligibleCardsListRelay = BehaviorRelay.create<List<EligibleCard>>()

    /**
     * Written only by storeCostCode. It is non-null only when the toggle was on at that time.
     */
    internal var receivedCostCode: String? = null
    /**
     * While true, card and saved-card payments get no cost code. Corporate params get the code
     * whatever this flag says.
     */
    internal var fullSkipPaidStatus = true

    /**
     * Each Consumer getter hands out the relay itself, so values the view accepts enter the
     * pipelines directly.
     */
    override val payButtonClicked: Consumer<Any>
        get() = payButtonClickedRelay
    override val vbvResponse: Consumer<Either<VBVError, OrderDetailed>>
        get() = vbvResponseRelay
    /**
     * Wraps every choice in Some, so the relay's Option type can also hold the None used for
     * reset.
     */
    override val meetWithCourier: Consumer<MeetWithCourierStub> =
        Consumer<MeetWithCourierStub> { meetWithCourierRelay.accept(Some(it)) }
    override val removeAllVouchersClicked: Consumer<Any>
        get() = removeAllVouchersClickedRelay
    /**
     * Routed through the shared reload relay rather than a dedicated one, so the customer-loading
     * flag is raised for it too.
     */
    override val reloadOnPaymentError: Consumer<Unit> =
        Consumer<Unit> { reloadCustomerAndRewardsRelay.accept(Unit) }
    override val paymentProcessCanceled: Consumer<Unit>
        get() = paymentProcessCanceledRelay
    override val backPressed: Consumer<Unit>
        get() = backPressedRelay
    override val menuOutOfStockErrorClicked: Consumer<Unit>
        get() = menuOutOfStockErrorClickedRelay
    /**
     * Outputs are switched to the injected scheduler, so the view receives them on that scheduler
     * whatever thread the relay was fed from.
     */
    override val restaurant: Observable<RestaurantWithMenu> = restaurantRelay.observeOn(scheduler)
    override val cashLimitCents: Observable<Int> = cashLimitCentsRelay.observeOn(scheduler)
    override val isSavedCreditCardOutage: Observable<Boolean> = isSavedCreditCardOutageRelay.observeOn(scheduler)
    override val customerTipVisible: Observable<Boolean> = customerTipVisibleRelay.observeOn(scheduler)
    /**
     * Derived on the fly from each cart: vouchers can be added only to delivery orders.
     */
    override val addVoucherVisible: Observable<Boolean> =
        cartRelay.map { it.type == OrderType.DELIVERY }.observeOn(scheduler)
    override val meetWithCourierVisible: Observable<Boolean> = meetWithCourierVisibleRelay.observeOn(scheduler)
    override val payButtonIsLoading: Observable<Boolean> = payButtonIsLoadingRelay.observeOn(scheduler)
    /**
     * Returned without observeOn. Its values are already emitted on the scheduler by the delay in
     * savingsSubscription.
     */
    override val highlightSavingsDetails: Observable<HighlightSavingsDetails>
        get() = highlightSavingsDetailsRelay
    override val navigateTo: Observable<CheckoutNavigation> = navigateToRelay.observeOn(scheduler)
    override val showErrorDialog: Observable<ErrorDialogViewStub> = showErrorDialogRelay.observeOn(scheduler)
    override val showStackVoucherDialog: Observable<ErrorDialogViewStub> = showStackVoucherDialogRelay.observeOn(scheduler)
    override val showConnectionErrorDialog: Observable<Unit> = showConnectionErrorDialogRelay.observeOn(scheduler)
    override val showVBVDialog: Observable<VBVDialogStub> = showVBVDialogRelay.observeOn(scheduler)
    /**
     * Written with postValue from a coroutine, so it may be set from a background thread.
     */
    override val skippayViewState: MutableLiveData<SkippayViewState> = MutableLiveData()

    init {
        // Built once and handed to the loading, checkout and payment subscription groups, so all
        // of them read the same selected payment params.
        val selectedOrderParamsRelay =
            paymentManager.selectedOrderParams().autoReplay()

        // Starts the account-status request before the relays are seeded. Its answer arrives later
        // through skippayViewState.
        getSkipPayData()

        // Seeding must precede the subscription calls below: the pay pipeline uses withLatestFrom
        // on cartRelay and customerRelay, and it would drop clicks while those relays were empty.
        params.preparation.let { preparation ->
            cartRelay.accept(preparation.cart)
            restaurantRelay.accept(preparation.restaurant)
            cashLimitCentsRelay.accept(preparation.cashLimitCents)
            paymentManager.setPhoneVerificationRequired(preparation.phoneVerificationTypes)
            // The customer is also handed to authentication, whose customerLive stream later keeps
            // customerRelay up to date.
            authentication.updateCustomer(preparation.customer)
            customerRelay.accept(preparation.customer)
            isSavedCreditCardOutageRelay.accept(preparation.savedCreditCardOutage)
        }

        // Order of setup: the cart and voucher streams first, then the customer, loading,
        // checkout, payment and savings streams.
        cartSubscriptions()
        voucherSubscriptions()
        customerSubscriptions()
        loadingPaymentSubscriptions(selectedOrderParamsRelay)
        checkoutSubscriptions(selectedOrderParamsRelay)
        paymentSubscriptions(selectedOrderParamsRelay)
        savingsSubscription()

        // A back press becomes navigation only while the pay button is idle. Presses made during
        // checkout or payment are dropped, not queued.
        this.disposables += backPressedRelay.withLatestFrom(payButtonIsLoadingRelay)
            .filter { (_, isLoading) -> !isLoading }
            .map { CheckoutNavigation.Back }
            .subscribe(navigateToRelay)

        // A failure of this address stream would also reach customerAddressRelay and stop it.
        this.disposables += preferences.getCurrentAddress().subscribe(customerAddressRelay)

        payButtonClickedRelay
            .trigger(GoogleTagManager.Engagement.PlaceOrderClicked)
    }

    /**
     * Keeps the cart relay following the order manager and derives the tip and courier-meeting
     * visibility from the order type.
     */
    private fun cartSubscriptions() {
        // Boolean stream, true for delivery carts, shared by the three subscribers below.
        val cartDeliveryOrderRelay = cartRelay.map { it.type == OrderType.DELIVERY }.autoReplay()
        disposables += orderManager.cart.subscribe(cartRelay)

        // take(1) reads the cart seeded in init, so the checkout analytics payload is sent once
        // per view model and not on later cart updates.
        this.disposables += cartRelay
            .take(1)
            .map { cart ->
                Checkout(
                    orderManager.restaurantWithMenu,
                    params,
                    cart,
                )
            }
            .subscribe(::trackPayload)
        // Tips can be set only for delivery; the request also sends a tip of 0 for other order
        // types.
        disposables += cartDeliveryOrderRelay.subscribe(customerTipVisibleRelay)

        disposables += cartDeliveryOrderRelay.subscribe(meetWithCourierVisibleRelay)

        // Outside of delivery orders the courier meeting choice is reset
        disposables += cartDeliveryOrderRelay
            .filter { !it }
            .map { None }
            .subscribe(meetWithCourierRelay)
    }

    /**
     * Builds the checkout request from a pay click and handles its result, either handing the
     * order to payment or turning the error into dialogs and navigation.
     */
    private fun checkoutSubscriptions(selectedOrderParamsRelay: Observable<Option<OrderPaymentParams>>) {
        // The current address is an Option. A click made with no address yields None here and is
        // removed by flatten, so the checkout never starts.
        disposables += payButtonClickedRelay.withLatestFrom(
            cartRelay,
            customerRelay,
            preferences.getCurrentAddress(),
        ) { _, cart, customer, address -> address.map { Tuple3(cart, customer, it) } }
            .flatten()
            .withLatestFrom(
                meetWithCourierRelay,
                selectedOrderParamsRelay,
                checkoutStageRelay,
                detailsService.paymentDetails(),
            ) { (cart, customer, address), deliveryPreference, paymentParams, checkoutStage, paymentDetails ->
                Triple(
                    cart,
                    CheckoutCartParams(
                        customerId = customer.id,
                        name = customer.name,
                        phoneNumber = customer.phone,
                        email = customer.email,
                        streetAddress1 = address.shortAddress,
                        city = address.city,
                        province = address.province,
                        postalCode = address.postalCode,
                        accuracy = address.accuracy.toString(),
                        availableCredits = if (paymentDetails.isSkipPaySelectedAsPaymentType) 0L else customer.credit,
                        availableCorporateCredits = paymentDetails.skipPayAllowance,
                        orderDeviceInformation = DeviceInformation(
                            deviceType = if (configuration.isTablet) ANDROID_TABLET else ANDROID_PHONE,
                            deviceModel = configuration.deviceName,
                            appVersion = configuration.appVersion,
                            deviceOS = configuration.deviceOS,
                            deviceId = GarsatiaSDK.getNullableDeviceId()
                        ),
                        tip = if (cart.type == OrderType.DELIVERY) paymentManager.courierTipValue else 0L,
                        specialInstructions = deliveryPreference.map { meetWithCourier -> meetWithCourier.specialInstructions }
                            .orNull(),
                        paymentType = paymentManager.currentPaymentType.orNull(),
                        curbsidePickup = deliveryPreference.isDefined() and (deliveryPreference.orNull() is MeetWithCourierStub.MeetAtCurb),
                        checkoutStage = checkoutStage.orNull(),
                        pointsToRedeem = paymentManager.skipRewardsPointsToRedeem,
                        walletType = paymentParams.map { if (it is GooglePayPaymentParam) "GOOGLE_PAY" else null }
                            .orNull(),
                        cardNetwork = paymentParams.flatMap { it.evaluateCardNetwork() }.orNull(),
                        creditCardBin = paymentParams.map { orderParams ->
                            when (orderParams) {
                                is SavedCreditCardOrderPaymentParams -> orderParams.bin
                                is CreditCardOrderPaymentParams -> orderParams.cardNumber.takeIf { it.length >= BIN_MAX_LENGTH }
                                    ?.substring(0, BIN_MAX_LENGTH)

                                else -> null
                            }
                        }.orNull()
                    ),
                    paymentParams.map { it is SavedCreditCardOrderPaymentParams }
                        .orFalse()
                )
            }
            .doOnNext {
                // The loading state is raised before the request. On success it stays raised until
                // a payment pipeline clears it.
                placeOrderLoadingRelay.accept(true)
            }
            .switchMap { (cart, checkoutCartParams, isSavedCreditCardOrder) ->
                orderManager
                    .checkoutCart(
                        total = cart.total,
                        restaurantId = cart.restaurantId,
                        cartId = cart.id,
                        request = checkoutCartParams,
                        isSavedCardSelected = isSavedCreditCardOrder
                    )
                    .withLatestFrom(cartRelay, orderManager.requestedTime)
            }
            .subscribe { (checkoutCartResult, cart, requestedTime) ->
                when (checkoutCartResult) {
                    is Either.Left -> {
                        // Only the error branch clears the loading flag here. handleCheckoutError
                        // then also triggers a customer and rewards reload.
                        placeOrderLoadingRelay.accept(false)
                        handleCheckoutError(
                            error = checkoutCartResult.a,
                            cart = cart,
                            requestedTime = requestedTime
                        )
                    }
                    is Either.Right -> {
                        // A successful checkout whose cart has both a cha-ching offer and vouchers
                        // is not paid for. Loading stops and the case is only logged, so the user
                        // can press pay again.
                        if (checkoutCartResult.b.cart.hasChaChingOffer() && checkoutCartResult.b.cart.vouchers.isNotEmpty()) {
                            placeOrderLoadingRelay.accept(false)
                            Timber.e("EdgeCase: user got braze offer while at step4 which removed the vouchers as well as braze offer.")
                        } else {
                            // The order is emitted before the cart is replaced. The payment
                            // pipelines read customer and params through withLatestFrom, while the
                            // VBV handler later reads this updated cart.
                            payForOrderRelay.accept(checkoutCartResult.b)
                            cartRelay.accept(checkoutCartResult.b.cart)
                        }
                    }
                }
            }

        // For every checkout-created order, the customer, the cart, a builder from the last
        // displayed restaurant (null if none) and the rewards redeem option are stored for
        // conversion tracking.
        disposables += payForOrderRelay.withLatestFrom(customerRelay) { orderAndCart, customer ->
            Triple(
                orderAndCart,
                customer,
                orderManager.lastDisplayedRestaurant.map { it.toRestaurantBuilder() }
                    .orNull()
            )
        }.subscribe { (orderAndCart, customer, restaurantBuilder) ->
            ConversionTracking
                .storeOnCheckout(
                    orderAndCart.order.id,
                    customer,
                    orderAndCart.cart,
                    restaurantBuilder,
                    paymentManager.skipRewardsRedeemOption
                )
        }
    }

    /**
     * Keeps the customer relay live and runs reload requests while raising and lowering the
     * customer-loading flag.
     */
    private fun customerSubscriptions() {
        disposables += authentication.customerLive.subscribe(customerRelay)

        disposables += reloadCustomerAndRewardsRelay
            .doOnNext { customerLoadingRelay.accept(true) }
            .switchMapSingle {
                // switchMapSingle drops a reload still in flight when a new request arrives. Only
                // the newest reload clears the loading flag.
                Singles.zip(
                    checkoutRewardsService.handlePaymentError(),
                    authentication.customer.toSingle(None)
                )
            }
            .subscribe {
                // The zipped values are ignored: the refreshed customer reaches customerRelay
                // through customerLive, not through this subscriber.
                customerLoadingRelay.accept(false)
            }
    }

    /**
     * Finishes the selected payment params before payment. Each branch returns the params wrapped
     * in Option, and the final map bundles them with the order and customer for payAsyncOrder.
     */
    private fun getPaymentParams(
        order: OrderAndCart,
        customer: Customer,
        orderPaymentParams: OrderPaymentParams,
        address: Option<Address>,
    ): Single<Triple<OrderAndCart, Customer, Option<OrderPaymentParams>>> {
        return when (orderPaymentParams) {
            is CreditCardOrderPaymentParams -> {
                // A new card is tokenized first. A Left result turns into None through toOption,
                // so payAsyncOrder then gets no params for this order.
                paymentService
                    .tokenize(
                        creditCard = orderPaymentParams,
                        payerId = customer.id
                    ).map { tokenizeResult ->
                        // The tokenized card carries the same metadata and cost code as a saved card.
                        tokenizeResult.toOption().map { tokenized ->
                            tokenized.customerMetadata = tokenized.createMetadata(address, customer)
                            // Cost codes are attached to card payments only when storeCostCode
                            // reported a status of false. With the default of true, the card is
                            // paid with no cost code.
                            if (!fullSkipPaidStatus) {
                                tokenized.costCodeValue = receivedCostCode
                            }
                            tokenized
                        }
                    }
            }

            is SavedCreditCardOrderPaymentParams -> {
                // The saved card is mutated in place: it gets the customer's billing address and
                // metadata before being passed on.
                orderPaymentParams.address = customer.billingAddress.toOption()
                orderPaymentParams.customerMetadata =
                    orderPaymentParams.createMetadata(
                        address,
                        customer
                    )
                if (!fullSkipPaidStatus) {
                    orderPaymentParams.costCodeValue = receivedCostCode
                }

                // Saved cards need no network step, so they are wrapped in an already-completed
                // Single.
                Single.just(orderPaymentParams.toOption<OrderPaymentParams>())
            }

            is CorporateOrderPaymentParams -> {
                // Corporate params take any stored cost code regardless of fullSkipPaidStatus. A
                // null code leaves the params unchanged.
                receivedCostCode?.let {
                    orderPaymentParams.costCodeValue = it
                }
                Single.just(orderPaymentParams.toOption<OrderPaymentParams>())
            }

            else -> Single.just(orderPaymentParams.toOption())
        }.map { Triple(order, customer, it) }
    }

    /**
     * Fills the Google Pay params from the sheet's response and pays with them. A Left response is
     * passed on without a payment.
     */
    private fun payWithGooglePay(
        tokenized: Tuple4<OrderAndCart, GooglePayPaymentParam, TokenizedPaymentGateway, Either<PaymentError, GooglePayResponse>>,
        customer: Customer,
        address: Option<Address>,
    ): Observable<Either<PaymentError, OrderAsync>> = tokenized.d.fold({ Observable.just<Either<PaymentError, OrderAsync>>(it.left()) }) { response ->
        tokenized.b.apply {
            // The payment token is built from the sheet's token plus the gateway chosen in the
            // Google Pay pipeline. The other fields copy the card details from the response into
            // the same param object.
            token = googlePay.getToken(response.token, tokenized.c)
            cardNetwork = response.cardNetwork.toOption()
            lastFourDigits = response.lastFourDigits
            accountVerified = response.accountVerified
            cardHolderAuthenticated = response.cardHolderAuthenticated
            customerMetadata = createMetadata(address, customer)
        }
        // The mutated param object is sent as Some, so payAsyncOrder always gets Google Pay params
        // on this path.
        paymentService.payAsyncOrder(tokenized.a, Some(tokenized.b)).toObservable()
    }

    /**
     * Resolves whether the allowance payment option is shown, enabled or disabled, and clears the
     * stored payment state whenever the option cannot be used.
     */
    @Suppress("ReturnCount")
    private fun getSkipPayData() {
        // When remote config turns the feature off, any stored payment state is cleared and no
        // request is made.
        if (!remoteConfigService.isSkipPayCheckoutEnabled()) {
            paymentManager.clearSkipPayPaymentState()
            return
        }
        // The requested time is read synchronously before the coroutine starts, so the status
        // matches the time selected when the screen opened.
        val requestTime = orderManager.selectedRequestedTime.toInstant()
        viewModelScope.launch {
            when (val skipPayStatus = getSkipPayEmployeeAccountStatusUseCase(requestTime)) {
                is Either.Left -> {
                    // A failed status request only hides the option. It does not clear the payment
                    // state, unlike the two account cases below.
                    skippayViewState.postValue(SkippayViewState.SkippayHiddenState)
                }

                is Either.Right -> {
                    val result = skipPayStatus.b
                    // An activated account enables the option with its allowance in cents.
                    // Restricted and deactivated accounts both clear the state but differ in what
                    // the view shows.
                    when (result) {
                        is SkipPayEmployeeAccountStatus.ActivatedAccount -> skippayViewState.postValue(
                            SkippayViewState.SkippayEnabledState(result.allowanceCents)
                        )

                        SkipPayEmployeeAccountStatus.RestrictedAccount -> {
                            skippayViewState.postValue(SkippayViewState.SkippayDisabledState)
                            paymentManager.clearSkipPayPaymentState()
                        }

                        SkipPayEmployeeAccountStatus.DeactivatedOrNoAccount -> {
                            skippayViewState.postValue(SkippayViewState.SkippayHiddenState)
                            paymentManager.clearSkipPayPaymentState()
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps each checkout error to one of these: an error dialog, the connection dialog,
     * navigation, a benefit removal or an out-of-stock flow. exhaustive makes the when cover every
     * error type.
     */
    private fun handleCheckoutError(
        error: CheckoutError,
        cart: Cart,
        requestedTime: Either<ASAP, RequestedTime>,
    ) {
        // Every checkout error reloads the customer and rewards before the error-specific
        // handling, so balances shown after a failure are refreshed.
        reloadCustomerAndRewardsRelay.accept(Unit)
        when (error) {
            is CheckoutError.PickupNotAvailableProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_pickup_unavailable_title),
                        message = resources.getString(R.string.ca_pickup_unavailable_message)
                    )
                )
            }

            is CheckoutError.RestaurantClosedProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_restaurant_closed_title),
                        message = resources.getString(R.string.ca_restaurant_closed_message)
                    )
                )
            }

            is CheckoutError.EmptyCartCheckoutProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_empty_cart_title),
                        message = resources.getString(R.string.ca_empty_cart_message),
                        shouldNavigateToStep2 = true
                    )
                )
            }

            is CheckoutError.RequestTimeInvalidProblem -> {
                // Title and message are formatted from resources. For example, for an ASAP
                // delivery order, the ASAP string fills the first and third message arguments and
                // the formatted order type fills the second. A scheduled time would instead be
                // formatted with formatShortTime.
                val orderType = formatter.formatOrderType(cart.type)
                val requestTimeString = requestedTime.fold(
                    { resources.getString(R.string.fopdd_asap) },
                    { requestedTime ->
                        dateFormatter.formatShortTime(requestedTime.requestedTime)
                    }
                )

                val title = String.format(
                    resources.getString(R.string.ca_requested_time_invalid_title),
                    orderType
                )
                val message = String.format(
                    resources.getString(R.string.ca_requested_time_invalid_message),
                    requestTimeString,
                    orderType,
                    requestTimeString
                )

                showErrorDialogRelay.accept(ErrorDialogViewStub(title = title, message = message))
            }

            is CheckoutError.DoesNotDeliverToLocationProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_outside_zone_title),
                        message = resources.getString(R.string.ca_outside_zone_message)
                    )
                )
            }

            is CheckoutError.ZeroDollarOrderProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_zero_dollar_cart_title),
                        message = resources.getString(R.string.ca_zero_dollar_cart_message)
                    )
                )
            }
            is CheckoutError.MenuRestrictionProblem -> {
                // Uses the zero-dollar title but shows the message carried by the error itself.
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_zero_dollar_cart_title),
                        message = error.message
                    )
                )
            }

            is CheckoutError.NoDeliveryFeeForRestaurantProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_delivery_mininum_dialog_title),
                        message = resources.getString(R.string.ca_delivery_mininum_dialog_message)
                    )
                )
            }

            is CheckoutError.TotalChangeProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_total_changed_title),
                        message = resources.getString(R.string.ca_total_changed_message)
                    )
                )
            }

            is CheckoutError.ConnectivityProblem -> {
                // Connectivity failures use the separate connection dialog instead of a titled
                // error dialog.
                showConnectionErrorDialogRelay.accept(Unit)
            }

            is CheckoutError.SavedCreditCardOutage -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_card_outage_title),
                        message = resources.getString(R.string.ca_card_outage_message)
                    )
                )
                // Besides the dialog, the outage flag turns true, so the view can react to saved
                // cards being unavailable.
                isSavedCreditCardOutageRelay.accept(true)
            }

            is CheckoutError.PhoneVerificationPending -> {
                // No dialog here: the view is sent to phone verification with the cart's country
                // and an unverified-number message.
                navigateToRelay.accept(
                    CheckoutNavigation.PhoneVerificationPending(
                        cartCountry = cart.country,
                        message = resources.getString(R.string.phone_number_unverified_message)
                    )
                )
            }

            is CheckoutError.PhoneNumberInUse -> {
                // The stage is set first, so the next checkout request carries
                // POST_INITIAL_CHECKOUT. Benefits are then removed from the cart on the server.
                checkoutStageRelay.accept(
                    Some(CheckoutStage.POST_INITIAL_CHECKOUT)
                )

                // On success, the returned cart replaces the current one before the
                // invalid-voucher dialog appears. On failure, only the connection dialog is shown.
                this.disposables += orderManager.removeBenefits(
                    cart.restaurantId,
                    cart.id
                ).subscribe { removeBenefitsResult ->
                    when (removeBenefitsResult) {
                        is Either.Left -> {
                            showConnectionErrorDialogRelay.accept(Unit)
                        }

                        is Either.Right -> {
                            orderManager.updateCurrentCart(removeBenefitsResult.b)
                            showErrorDialogRelay.accept(
                                ErrorDialogViewStub(
                                    title = resources.getString(R.string.invalid_voucher_error_title),
                                    message = resources.getString(R.string.benefits_removed_message)
                                )
                            )
                        }
                    }
                }
            }

            is CheckoutError.AdjustCreditsFailed -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_rewards_error_title),
                        message = resources.getString(R.string.ca_credit_limit_exceeded_message)
                    )
                )
            }

            is CheckoutError.PointsRedemptionFailed -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_rewards_error_title),
                        message = resources.getString(R.string.ca_rewards_redemtion_failed_message)
                    )
                )
            }

            is CheckoutError.PointsRedemptionTotalExceeded -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ca_rewards_error_title),
                        message = resources.getString(R.string.ca_rewards_redemtion_total_exceeded_message)
                    )
                )
            }

            is CheckoutError.RestoConnectionIssue -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = null,
                        message = resources.getString(R.string.checkout_restaurant_error)
                    )
                )
            }

            is CheckoutError.MenuItemOutOfStockProblem -> {
                // An error with no item data shows nothing and leaves the cart unchanged.
                error.data?.let { menuItemData ->
                    removeOutOfStockItemsFromCart(menuItemData)
                }
            }

            // Offline and unknown restaurant problems share the untitled restaurant-error dialog
            // with RestoConnectionIssue.
            CheckoutError.RestoOfflineProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = null,
                        message = resources.getString(R.string.checkout_restaurant_error)
                    )
                )
            }

            CheckoutError.RestoUnknownProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = null,
                        message = resources.getString(R.string.checkout_restaurant_error)
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Maps each payment error to a dialog, analytics, logging or a success path. gpPaymentParam is
     * given only by the Google Pay pipeline.
     */
    private fun handlePaymentError(
        error: PaymentError,
        order: OrderDetailed,
        customer: Customer,
        gpPaymentParam: GooglePayPaymentParam? = null,
        cart: Cart,
    ) {
        // Every error reloads the customer and rewards except an already-added payment (treated as
        // success) and a user cancel.
        if (error !is PaymentError.PaymentAlreadyAdded && error !is PaymentError.Canceled) {
            reloadCustomerAndRewardsRelay.accept(Unit)
        }
        when (error) {
            is PaymentError.VoucherValidationProblem -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ap_voucher_out_title),
                        message = resources.getString(R.string.ap_voucher_out_message)
                    )
                )
            }

            is PaymentError.UnknownError -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.ap_payment_failed_title),
                        message = resources.getString(R.string.ap_payment_failed_message)
                    )
                )
            }

            is PaymentError.VBVFailed -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.fpfd_payment_failed),
                        message = resources.getString(R.string.fpfd_payment_failed_message)
                    )
                )
            }

            is PaymentError.PaymentAlreadyAdded -> {
                // A payment reported as already added counts as a successful, non-VBV Google Pay
                // payment and leads to the order tracker.
                onPaymentSuccess(
                    order,
                    false,
                    customer,
                    PaymentType.GOOGLE_PAY,
                    cart.isFreeItemApplied()
                )
            }

            is PaymentError.Canceled -> {
                // A cancel feeds paymentProcessCanceledRelay. That relay shows a rewards dialog
                // only when points were being redeemed.
                paymentProcessCanceledRelay.accept(Unit)
                analytics.trackEvent(GoogleTagManager.Payment.Cancelled)
            }

            is PaymentError.GooglePayError -> {
                analytics.trackEvent(GoogleTagManager.Payment.Error(error.message))
                // Shows no dialog. The merchant is the lowercased token type name, or "No
                // merchant" when no param was given or its token type is None.
                iPaymentLogger.googlePayError(
                    message = error.message,
                    orderId = order.id,
                    orderNumber = order.number.toString(),
                    merchant = gpPaymentParam.toOption().flatMap { it.paymentTokenType }
                        .map { paymentTokenType -> paymentTokenType.name.lowercase() }
                        .fold({ "No merchant" }) { merchant -> merchant }
                )
            }

            PaymentError.Timeout -> {
                showErrorDialogRelay.accept(
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.payment_timeout),
                        message = resources.getString(R.string.payment_timeout_message)
                    )
                )
            }
        }.exhaustive
    }

    /**
     * Combines every loading source into the pay-button state. Each source starts with false so
     * combineLatest emits at once instead of waiting for all six.
     */
    private fun loadingPaymentSubscriptions(selectedOrderParamsRelay: Observable<Option<OrderPaymentParams>>) {
        val customerLoadingObservable = customerLoadingRelay.startWith(false)
        val placeOrderLoadingObservable = placeOrderLoadingRelay.startWith(false)
        val removeVoucherLoadingObservable = removeVoucherLoadingRelay.startWith(false)
        // Only the Loading rewards config state counts as loading; the two streams above default
        // to false.
        val updatePaymentLoadingObservable =
            paymentManager.updatePaymentTypeLoading().startWith(false)
        // Only the Loading rewards config state counts as loading.
        val rewardsConfigStateObservable =
            rewardsService.rewardsConfigState.map { it is RewardsConfigState.Loading }.startWith(false)
        // Each modal-loading emission yields true, then false 300 ms later on the scheduler.
        // flatMap keeps earlier timers running, so overlapping emissions each produce their own
        // true and false pair.
        val payButtonLoadingObservable: Observable<Boolean> =
            paymentManager.updatePaymentModalLoading()
                .flatMap {
                    Observable.just(false)
                        .delay(PAYMENT_BUTTON_LOADING_DELAY, TimeUnit.MILLISECONDS, scheduler)
                        .startWith(true)
                }.startWith(false)

        // The six flags stay in a fixed order in one list. For example, [false, true, false,
        // false, false, false] means only the place-order request is pending.
        val loadingState = Observables.combineLatest(
            customerLoadingObservable,
            placeOrderLoadingObservable,
            removeVoucherLoadingObservable,
            updatePaymentLoadingObservable,
            rewardsConfigStateObservable,
            payButtonLoadingObservable
        ) { lc, lpo, rv, upl, rcs, plb -> listOf(lc, lpo, rv, upl, rcs, plb) }
            .autoReplay()

        // The button counts as loading if any of the six flags is true.
        disposables += loadingState
            .map { states -> states.any { it } }.subscribe(payButtonIsLoadingRelay)

        // Emits once the loading state has lasted for LOADING_TIMER seconds
        disposables +=
            loadingState
                .switchMap { states ->
                    if (states.any { it }) {
                        // switchMap drops a pending timer as soon as every flag is false again, so
                        // the timer fires only after 15 seconds of continuous loading.
                        Observable.timer(LOADING_TIMER, TimeUnit.SECONDS, scheduler)
                    } else {
                        Observable.empty()
                    }
                }
                .withLatestFrom(selectedOrderParamsRelay)
                .subscribe { }
    }

    /**
     * Sends the success analytics event and the order-placed payload, then navigates to the order
     * tracker with the VBV flag and free-item state.
     */
    private fun onPaymentSuccess(
        order: OrderDetailed,
        isVBVPayment: Boolean,
        customer: Customer,
        paymentType: PaymentType?,
        isFreeItemApplied: Boolean
    ) {
        trackEvent(GoogleTagManager.Engagement.PaymentSuccessful)
        trackPayload(GoogleTagManagerOrderPlaced(customer, order, paymentType))
        navigateToRelay.accept(
            CheckoutNavigation.OrderTrackerV2(
                order = order,
                isVbv = isVBVPayment,
                paymentType = paymentType,
                isFreeItemApplied = isFreeItemApplied
            )
        )
    }

    /**
     * Builds the payment pipelines that start from payForOrderRelay, plus the handlers for VBV
     * responses, cancels and 3DS timing.
     */
    private fun paymentSubscriptions(selectedOrderParamsRelay: Observable<Option<OrderPaymentParams>>) {

        // The filter passes only orders whose selected params exist and are not Google Pay. That
        // is the precondition for the non-null assertion in getPaymentParams below, and it leaves
        // Google Pay orders to the second pipeline.
        disposables += payForOrderRelay.withLatestFrom(
            customerRelay,
            selectedOrderParamsRelay
        ).filter { (_, _, paymentParams) -> paymentParams.exists { it !is GooglePayPaymentParam } }
            .withLatestFrom(customerAddressRelay) { (orderAndCart, customer, paymentParams), address ->
                Tuple4(orderAndCart, customer, paymentParams, address)
            }
            .switchMapSingle { (orderAndCart, customer, paymentParams, address) ->
                getPaymentParams(
                    order = orderAndCart,
                    customer = customer,
                    orderPaymentParams = paymentParams.orNull()!!,
                    address = address
                )
            }
            .switchMap { (orderAndCart, customer, paymentParams) ->
                paymentService.payAsyncOrder(orderAndCart, paymentParams)
                    .map { result -> Triple(orderAndCart, customer, result) }
                    .toObservable()
            }
            .doOnNext { placeOrderLoadingRelay.accept(false) }
            .subscribe { (payForOrderMergeResult, customer, payAsyncOrderResult) ->
                when (payAsyncOrderResult) {
                    is Either.Left -> {
                        // Loading is already cleared by the doOnNext above, before either branch
                        // runs.
                        handlePaymentError(
                            error = payAsyncOrderResult.a,
                            order = payForOrderMergeResult.order,
                            customer = customer,
                            cart = payForOrderMergeResult.cart
                        )
                    }
                    is Either.Right -> {
                        // A form counts only when the result is flagged isVBV. A form on a non-VBV
                        // result is ignored and the payment is treated as done.
                        val form = payAsyncOrderResult.b.form.toOption().flatMap {
                            if (payAsyncOrderResult.b.isVBV) {
                                Some(it)
                            } else {
                                None
                            }
                        }

                        // With no form, the order is finished. With a form, the VBV dialog opens,
                        // and the flow continues when vbvResponseRelay receives the result.
                        when (form) {
                            is None -> onPaymentSuccess(
                                order = payForOrderMergeResult.order,
                                isVBVPayment = false,
                                customer = customer,
                                paymentType = payForOrderMergeResult.cart.paymentType,
                                isFreeItemApplied = payForOrderMergeResult.cart.isFreeItemApplied()
                            )
                            is Some -> showVBVDialogRelay.accept(
                                VBVDialogStub(
                                    order = payForOrderMergeResult.order,
                                    postUrl = form.t.postUrl,
                                    md = form.t.md,
                                    paReq = form.t.paReq,
                                    termUrl = form.t.termUrl
                                )
                            )
                        }
                    }
                }
            }

        // Google Pay pipeline. It runs only when params allow Google Pay and the selected params
        // are Google Pay. An order with no gateway in params yields None from tupled and is
        // removed by flatten.
        disposables +=
            payForOrderRelay
                .withLatestFrom(selectedOrderParamsRelay)
                .filter { (_, paymentParams) ->
                    paymentParams.map { params.hasGooglePay && it is GooglePayPaymentParam }.orFalse()
                }
                .map { (orderAndCart, paymentMethod) -> tupled(Some(orderAndCart), paymentMethod, params.gateway.toOption()) }
                .flatten()
                .map { (orderAndCart, paymentMethod, gateway) ->
                    Triple(orderAndCart, (paymentMethod as GooglePayPaymentParam).also { it.paymentTokenType = gateway.provider.toOption() }, gateway)
                }.doOnNext { placeOrderLoadingRelay.accept(false) }
                .switchMapSingle { (orderAndCart, googlePayParam, gateway) ->
                    googlePay.launchGooglePay(
                        orderAmount = currencyFormatter.formatCentsToDollarsGooglePay(orderAndCart.order.centsTotalAfterCredits),
                        gateway = gateway
                    ).onErrorReturnItem(PaymentError.UnknownError.left()).map { result ->
                        Tuple4(orderAndCart, googlePayParam, gateway, result)
                    }
                }.doOnNext { placeOrderLoadingRelay.accept(true) }
                .withLatestFrom(customerRelay, customerAddressRelay) { tokenized, customer, address ->
                    Triple(tokenized, customer, address)
                }
                .switchMap { (tokenized, customer, address) ->
                    payWithGooglePay(tokenized, customer, address)
                        .map { result ->
                            Tuple4(tokenized.a, customer, result, tokenized.b)
                        }
                }.doOnNext {
                    // Loading is cleared before the sheet opens and raised again when the sheet
                    // returns. This lowers it once the payment result arrives. An error from
                    // launchGooglePay is turned into UnknownError, so the stream keeps running.
                    placeOrderLoadingRelay.accept(false)
                }.subscribe { (orderAndCart, customer, result, googlePayParam) ->
                    when (result) {
                        is Either.Left -> {
                            handlePaymentError(
                                result.a,
                                orderAndCart.order,
                                customer,
                                googlePayParam,
                                orderAndCart.cart
                            )
                        }
                        is Either.Right -> {
                            val form = result.b.form.toOption().flatMap {
                                if (result.b.isVBV) {
                                    Some(it)
                                } else {
                                    None
                                }
                            }

                            when (form) {
                                is None -> onPaymentSuccess(
                                    order = orderAndCart.order,
                                    isVBVPayment = false,
                                    customer = customer,
                                    paymentType = orderAndCart.cart.paymentType,
                                    isFreeItemApplied = orderAndCart.cart.isFreeItemApplied()
                                )
                                is Some -> showVBVDialogRelay.accept(
                                    VBVDialogStub(
                                        order = orderAndCart.order,
                                        postUrl = form.t.postUrl,
                                        md = form.t.md,
                                        paReq = form.t.paReq,
                                        termUrl = form.t.termUrl
                                    )
                                )
                            }
                        }
                    }
                }

        // Pairs the VBV result with the latest customer and cart. Success is reported with the
        // credit card payment type and is always marked as a VBV payment.
        disposables += vbvResponseRelay.withLatestFrom(customerRelay, cartRelay)
            .subscribe { (vbvResponse, customer, cart) ->
                when (vbvResponse) {
                    is Either.Left -> {
                        handlePaymentError(
                            PaymentError.VBVFailed,
                            vbvResponse.a.order,
                            customer,
                            cart = cart
                        )
                    }
                    is Either.Right -> {
                        onPaymentSuccess(
                            vbvResponse.b,
                            true,
                            customer,
                            PaymentType.CREDIT_CARD,
                            isFreeItemApplied = cart.isFreeItemApplied()
                        )
                    }
                }
            }

        // A cancel matters here only when rewards points were set to be redeemed. The reload then
        // restores the balances and a dialog explains the points conversion.
        disposables += paymentProcessCanceledRelay
            .filter { paymentManager.skipRewardsPointsToRedeem > 0 }
            .subscribe {
                reloadCustomerAndRewardsRelay.accept(Unit)
                showErrorDialogRelay.accept(ErrorDialogViewStub(title = resources.getString(R.string.fpfd_checkout_fail_rewards_converted),
                    message = resources.getString(R.string.fpfd_checkout_fail_rewards_converted_message)))
            }

        // Measures how long the 3DS dialog stays open until a response arrives
        disposables +=
            showVBVDialogRelay
                .switchMapMaybe { dialog ->
                    vbvResponseRelay
                        .timeInterval(TimeUnit.SECONDS, scheduler)
                        .firstElement()
                        .map { timed -> dialog to timed.time() }
                }
                .filter { (_, seconds) ->
                    seconds > remoteConfigService.timeout3dsWarningSeconds()
                }
                .subscribe { (dialog, seconds) ->
                    iPaymentLogger.timeout3dsWarning(
                        dialog,
                        seconds
                    )
                }
    }

    /**
     * Shows the out-of-stock dialog at once. The matching items are removed from the cart only
     * when the user clicks it.
     */
    private fun removeOutOfStockItemsFromCart(data: MenuItemData) {
        val inputIds = data.ids
        // take(1) takes a snapshot of the local items whose ids match the error's ids. Items that
        // do not match stay in the cart.
        val removableItemsObservable = orderManager.localItems.map { items ->
            items.filter { inputIds.contains(it.id) }
        }.take(1)
        showMenuItemOutOfStockError(data.names)
        // A new subscription is added on each call. It removes the snapshot when a click arrives
        // on menuOutOfStockErrorClickedRelay.
        this.disposables += menuOutOfStockErrorClickedRelay
            .withLatestFrom(removableItemsObservable)
            .flatMap { (_, removableItems) ->
                val items = arrayListOf<OrderItem>()
                items.addAll(removableItems)
                orderManager.removeFromCart(items)
            }
            .subscribe { result ->
                if (result is CartState.Success) {
                    // Only successful removals are handled. None means nothing remains in the
                    // order and shows the empty-cart warning; Some replaces the cart.
                    when (val value = result.value) {
                        is None -> {
                            showNoItemsInOrderWarning()
                        }

                        is Some -> {
                            orderManager.setCart(value.t)
                        }
                    }
                }
            }
    }

    /**
     * The 100 ms delay on the scheduler also sets the thread that highlightSavingsDetails emits
     * on.
     */
    private fun savingsSubscription() {
        disposables += orderManager.cart
            .map { it.highlightSavingsDetails }
            .delay(STACK_DIALOG_DELAY, TimeUnit.MILLISECONDS, scheduler)
            .subscribe(highlightSavingsDetailsRelay)
    }

    private fun showMenuItemOutOfStockError(nameList: List<String>) {
        // Names are joined with a bare comma, for example a list of Soup and Salad becomes
        // "Soup,Salad" in the message.
        val names = nameList.joinToString(",")
        showErrorDialogRelay.accept(
            ErrorDialogViewStub(
                title = resources.getString(R.string.menu_item_out_of_stock_title),
                message = resources.getString(R.string.menu_item_out_of_stock_message, names)
            )
        )
    }

    /**
     * Uses the same texts as the empty-cart checkout error, and it too asks the view to go back to
     * step 2.
     */
    private fun showNoItemsInOrderWarning() {
        showErrorDialogRelay.accept(
            ErrorDialogViewStub(
                title = resources.getString(R.string.ca_empty_cart_title),
                message = resources.getString(R.string.ca_empty_cart_message),
                shouldNavigateToStep2 = true
            )
        )
    }

    /**
     * Handles removing all vouchers and warns whenever the cart holds vouchers.
     */
    private fun voucherSubscriptions() {
        this.disposables +=
            removeAllVouchersClickedRelay.withLatestFrom(cartRelay)
                .doOnNext {
                    removeVoucherLoadingRelay.accept(true)
                }
                .switchMapSingle { (_, cart) ->
                    network.deleteAllVoucher(cart.restaurantId, cart.id)
                }
                .doOnNext {
                    // Loading is cleared for both results. flattenRight then passes only
                    // successful carts to the order manager, so a failed removal leaves the cart
                    // unchanged.
                    removeVoucherLoadingRelay.accept(false)
                }
                .flattenRight()
                .subscribe(orderManager::updateCurrentCart)

        // Every cart emission that holds any voucher shows the stack warning again after 100 ms,
        // not just the first one.
        this.disposables +=
            cartRelay.filter { it.vouchers.isNotEmpty() }
                .delay(
                    STACK_DIALOG_DELAY,
                    TimeUnit.MILLISECONDS,
                    scheduler
                )
                .map {
                    ErrorDialogViewStub(
                        title = resources.getString(R.string.stack_voucher_warning_title),
                        message = resources.getString(R.string.stack_voucher_warning_message)
                    )
                }
                .subscribe(showStackVoucherDialogRelay)
    }

    /**
     * Chat authentication runs only when the remote-config flag is on, and it runs in
     * viewModelScope.
     */
    override fun courierChatAuthentication() {
        if (remoteConfigService.isSendBirdChatEnabled()) {
            viewModelScope.launch {
                authenticateChatUserUseCase()
            }
        }
    }

    /**
     * A successful fetch is filtered by the use case before publishing. An error publishes an
     * empty list, so observers still get a value.
     */
    override fun fetchEligibleCardsList() {
        viewModelScope.launch {
            when (val result = cardsRepository.getEligibleCards(PARTNER_NAME)) {
                is Result.Success -> {
                    val cardList = result.value

                    val eligibleCards = useCase(cardList)

                    eligibleCardsListRelay.accept(eligibleCards)
                }

                is Result.Error -> {
                    eligibleCardsListRelay.accept(emptyList())
                }
            }
        }
    }

    override suspend fun fetchOrderTotal(valueCents: Long): Double {
        // Converts cents to dollars. For example, 1250 becomes 12.5.
        return valueCents.toDouble() / 100
    }

    override suspend fun fetchSavingsPassDetails(): CheckoutPassData? {
        // Returns the checkout offers for PARTNER_NAME, or null when the repository reports an
        // error.
        return when (val savingsPassResults = savingsPassRepository.getCheckoutOffers(PARTNER_NAME)) {
            is Result.Success -> {
                savingsPassResults.value
            }

            is Result.Error -> {
                null
            }
        }
    }

    /**
     * Returns the relay unchanged, without observeOn, unlike most outputs.
     */
    override val eligibleCardsList: Observable<List<EligibleCard>> get() {
        return eligibleCardsListRelay
    }

    /**
     * Both visibility checks read remote config on each call instead of caching the value.
     */
    override fun partnerOffersIsVisible(): Boolean = partnersOffersRemoteConfig.isPartnersOffersToggleEnabled()

    override fun giftCardViewIsVisible(): Boolean = giftCardRemoteConfigDataProvider.isGiftCardToggleOnCheckoutEnabled

    /**
     * Starts false and becomes true after the first non-null redemption. Nothing here sets it
     * back.
     */
    override val isGiftCardRedeemed: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun getRedeemedGiftCard(amount: Long?) {
        // A null amount means nothing was redeemed: no reload happens and the flag stays
        // unchanged.
        if (amount == null) return
        // The redeemed amount is credit on the customer's account: reload the customer.
        reloadCustomerAndRewardsRelay.accept(Unit)
        // Set with value instead of postValue, so this method must be called on the main thread.
        isGiftCardRedeemed.value = true
    }

    override suspend fun observeAccountStatus(
        hasDeliveryPass: Boolean,
        orderSubTotal: Double,
        orderMinimumCents: Double
    ): Boolean {
        // True if any partner offer has a linked account name while the pass is held and the
        // subtotal reaches the minimum. For example, a subtotal of 20.0 with a minimum of 15.0 and
        // one linked offer returns true; the same offer without the pass returns false.
        val partners = accountLinkingInterface.observePartnerList()
        return partners.any { offer ->
            offer.linkedAccountDisplayName != null && hasDeliveryPass && orderSubTotal >= orderMinimumCents
        }
    }

    override fun onSkipPayToggleChange(
        enabled: Boolean,
        allowance: Long
    ) {
        // Every toggle change replaces the stored payment state with one built from the new flag
        // and allowance.
        paymentManager.setSkipPayPaymentState(
            state = SkipPayPaymentState.createSkipPayPaymentState(
                isEnabled = enabled,
                allowance = allowance
            )
        )
    }

    override fun storeCostCode(
        skipPayToggle: Boolean,
        value: String,
        status: Boolean
    ) {
        // For example, a toggle that is off stores null even when a value is given. The status is
        // stored either way and controls whether card payments get the code.
        receivedCostCode = if (skipPayToggle) value else null
        fullSkipPaidStatus = status
    }

    companion object {
        /**
         * Partner key passed to both the eligible-cards and checkout-offer requests.
         */
        const val PARTNER_NAME = "CIBC"
        /**
         * Milliseconds to delay the stack-voucher dialog and the savings highlight after a cart
         * update.
         */
        private const val STACK_DIALOG_DELAY = 100L
        private const val ANDROID_TABLET = "Android Tablet"
        private const val ANDROID_PHONE = "Android Phone"
        /**
         * Milliseconds the pay button stays loading after each payment-modal loading event.
         */
        private const val PAYMENT_BUTTON_LOADING_DELAY = 300L
        /**
         * Seconds of continuous loading before the timer in loadingPaymentSubscriptions fires.
         */
        private const val LOADING_TIMER = 15L
        /**
         * Number of leading card digits sent as the BIN. For example, a new 16-digit card sends
         * its first 6 digits, while a number shorter than 6 sends no BIN.
         */
        const val BIN_MAX_LENGTH = 6
    }
}
