/*
 * Builds the checkout payment footer, the payment selector row and the pay button, and decides
 * when to open the payment sheet or start payment. Callers push inputs through Consumer properties
 * backed by relays. initPaymentDetails joins these relays with the payment-details stream from
 * CheckoutDetailsService and the selected params from CheckoutPaymentManager, and each output is
 * delivered on the injected scheduler. Building the stubs also writes the switch-button visibility
 * and the skip-pay and skip-credits StateFlows as side effects. initPaymentDetails runs once from
 * init, and each later call adds a new set of subscriptions to disposables.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import androidx.lifecycle.viewModelScope
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.getOrElse
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.checkout.data.CheckoutDetailsService
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.model.PaymentDetails
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentButtonStub
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentFooterStub
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentSelectorStub
import ca.lorsazo.customer.features.payment.model.paymentparams.CashOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.CorporateOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SkipCreditsOrderPaymentParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import ca.lorsazo.customer.kotlin.result.Result
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.partnersandoffers.concrete.domain.repository.IEligibleCardsRepository
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.zipWithPrevious
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.SerialDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Every subscription made here goes into the inherited disposables. The only coroutine work is the
 * card eligibility check, which runs in viewModelScope.
 */
class CheckoutPaymentFooterViewModelImpl(
    var authentication: Authentication,
    var checkoutDetails: CheckoutDetailsService,
    val paymentManager: CheckoutPaymentManager,
    val currencyFormatter: ICurrencyFormatter,
    val formatter: Formatter,
    val resources: Resources,
    val scheduler: Scheduler,
    private val cardsRepository: IEligibleCardsRepository,
) : CheckoutPaymentFooterViewModel() {

    // Inputs
    private val restaurantRelay = BehaviorRelay.create<RestaurantWithMenu>()
    /**
     * Only the restaurant's acceptedPaymentTypes is read, when a selector click is turned into
     * CheckoutPaymentParams.
     */
    override val restaurant: Consumer<RestaurantWithMenu> = restaurantRelay

    /**
     * Starts as an empty list: the payment sheet opens without eligible cards until the checkout
     * pushes them.
     */
    private val eligibleCardListRelay = BehaviorRelay.createDefault<List<EligibleCard>>(listOf())
    /**
     * Besides being passed to the payment sheet, this list drives the switch-button visibility
     * while a saved card is selected (see compareCardSelection).
     */
    override val eligibleCardsList: Consumer<List<EligibleCard>>
        get() = eligibleCardListRelay

    /**
     * Has no default, so selector clicks are dropped until a value arrives.
     */
    private val hasGooglePayRelay = BehaviorRelay.create<Boolean>()
    override val hasGooglePay: Consumer<Boolean> = hasGooglePayRelay

    /**
     * Defaults to false. Each true value clears the selected payment, but only after
     * orderPaymentParamsRelay has emitted.
     */
    private val savedCreditCardOutageRelay = BehaviorRelay.createDefault<Boolean>(false)
    override val savedCreditCardOutage: Consumer<Boolean> = savedCreditCardOutageRelay

    /**
     * Passed through unchanged to CheckoutPaymentParams. The code does not check or convert it.
     */
    private val cashLimitCentsRelay = BehaviorRelay.create<Int>()
    override val cashLimitCents: Consumer<Int> = cashLimitCentsRelay

    /**
     * Receives taps from onSwitchPaymentclick, and also from buttonClick while the button shows
     * SelectPaymentMethod.
     */
    private val paymentSelectorClickRelay = PublishRelay.create<Unit>()
    override val paymentSelectorClick: Consumer<Unit> = paymentSelectorClickRelay

    /**
     * Each tap is routed by the current button stub, so the same tap either opens the selector or
     * requests payment.
     */
    private val buttonClickRelay = PublishRelay.create<Unit>()
    override val buttonClick: Consumer<Unit> = buttonClickRelay

    /**
     * Defaults to false. While true, selector clicks are ignored; the value is also copied into
     * every button stub.
     */
    private val isLoadingRelay = BehaviorRelay.createDefault<Boolean>(false)
    override val isLoading: Consumer<Boolean> = isLoadingRelay

    // Outputs
    private val payButtonClickedRelay = PublishRelay.create<Unit>()
    /**
     * Fires only for a button tap when the button stub is not SelectPaymentMethod.
     */
    override val payButtonClicked = payButtonClickedRelay
        .observeOn(scheduler)

    /**
     * None means no payment is selected. The only feed is paymentManager.selectedOrderParams(),
     * after distinctUntilChanged.
     */
    private val orderPaymentParamsRelay = BehaviorRelay.create<Option<OrderPaymentParams>>()
    override val orderPaymentParams = orderPaymentParamsRelay
        .observeOn(scheduler)

    /**
     * Has no default, so nothing is shown until paymentDetails first emits.
     */
    private val paymentFooterStubRelay = BehaviorRelay.create<PaymentFooterStub>()
    override val paymentFooterStub = paymentFooterStubRelay
        .observeOn(scheduler)

    /**
     * Starts hidden. It stays hidden until params, customer and payment details have each emitted
     * at least once.
     */
    internal val paymentSelectorStubRelay = BehaviorRelay.createDefault<PaymentSelectorStub>(PaymentSelectorStub.HidePaymentSelector)

    override val paymentSelectorStub = paymentSelectorStubRelay
        .observeOn(scheduler)

    /**
     * Starts as SelectPaymentMethod with loading off, until params, loading state and details have
     * all emitted.
     */
    private val paymentButtonStubRelay = BehaviorRelay.createDefault<PaymentButtonStub>(PaymentButtonStub.SelectPaymentMethod(false))
    override val paymentButtonStub = paymentButtonStubRelay
        .observeOn(scheduler)

    /**
     * Publish-only, so a sheet request is not replayed to subscribers that arrive later.
     */
    private val showCheckoutPaymentRelay = PublishRelay.create<CheckoutPaymentParams>()
    override val showCheckoutPayment = showCheckoutPaymentRelay
        .observeOn(scheduler)

    // Private
    private var paymentDetails = checkoutDetails.paymentDetails()
        .replay()
        .autoConnect()

    /**
     * Several writers share this flag: the hint chooser, compareCardSelection and the eligibility
     * coroutine. The last one to write sets the value.
     */
    internal val switchPaymentButtonVisibilityFlow = MutableStateFlow(true)

    override val isFullyPaidSkipCredits: StateFlow<Boolean>
        get() = isFullyPaidSkipCreditsFlow.asStateFlow()

    override val isFullyPaidSkipPay: StateFlow<Boolean>
        get() = isFullyPaidSkipPayFlow.asStateFlow()

    /**
     * Has the same effect as pushing Unit into paymentSelectorClick.
     */
    override fun onSwitchPaymentclick() {
        paymentSelectorClickRelay.accept(Unit)
    }

    override val switchPaymentButtonVisibility: StateFlow<Boolean>
        get() = switchPaymentButtonVisibilityFlow.asStateFlow()

    /**
     * Written only as a side effect of building the footer, selector and button stubs.
     */
    private val isFullyPaidSkipPayFlow = MutableStateFlow<Boolean>(false)

    private val isFullyPaidSkipCreditsFlow = MutableStateFlow<Boolean>(false)

    /**
     * Setting a new subscription disposes the previous one, so at most one eligible-list watcher
     * is live at a time. It is added to disposables, so it is cleared together with the view
     * model.
     */
    private val cardSelectionDisposable = SerialDisposable().also { disposables += it }

    /**
     * Kotlin runs initializers in declaration order. The relays, flows and cardSelectionDisposable
     * used by initPaymentDetails are declared above this block; if it moved earlier, it would see
     * them uninitialized.
     */
    init {
        // Subscriptions
        this.initPaymentDetails()
    }

    /**
     * replay().autoConnect(1) subscribes upstream once, on the first subscriber. Every later
     * derived stream gets all past details from the shared connection instead of opening its own.
     * The connection's disposable goes into disposables.
     */
    override fun initPaymentDetails() {
        paymentDetails = checkoutDetails.paymentDetails()
            .replay()
            .autoConnect(1) { disposables += it }

        // distinctUntilChanged means the subscriptions below react only when the flag flips, not
        // on every details update.
        val isOrderBeingPayedFullyWithSkipCredits = paymentDetails
            .map { it.isOrderBeingPaidFullyWithSkipCredits }
            .distinctUntilChanged()

        val isSkipPaySelectedAsPaymentType = paymentDetails
            .map { it.isSkipPaySelectedAsPaymentType }
            .distinctUntilChanged()

        // Each change of the fully-paid-with-skip-credits flag, in either direction, calls
        // payWithSkipCredits, but only while skip pay is the selected payment type.
        disposables += isOrderBeingPayedFullyWithSkipCredits
            .withLatestFrom(isSkipPaySelectedAsPaymentType)
            .filter { it.second }
            .subscribe {
                paymentManager.payWithSkipCredits()
            }

        // Passes only a change from false to true: the previous value must equal Some(false) and
        // the current value must be true. In that case, with skip pay selected, the selected
        // payment is removed.
        disposables += isOrderBeingPayedFullyWithSkipCredits.zipWithPrevious()
            .filter { it.first == Some(false) && it.second }
            .withLatestFrom(isSkipPaySelectedAsPaymentType)
            .filter { it.second }
            .subscribe {
                paymentManager.removeSelectedPayment()
            }

        // Every params value is re-checked UPDATE_PAYMENT_DELAY (1 ms) later on the scheduler. If
        // nothing is selected at that point and the order is fully covered by skip credits, the
        // manager is told to remove the selected payment.
        disposables += orderPaymentParamsRelay
            .delay(UPDATE_PAYMENT_DELAY, TimeUnit.MILLISECONDS, scheduler)
            .filter { it.isEmpty() }
            .withLatestFrom(isOrderBeingPayedFullyWithSkipCredits) { _, isFullyPaid -> isFullyPaid }
            .filter { it }
            .subscribe {
                paymentManager.removeSelectedPayment()
            }

        // The footer is rebuilt from each details value. createSkipCreditsStub may also update
        // isFullyPaidSkipPayFlow.
        disposables += paymentDetails
            .map(this::createSkipCreditsStub)
            .subscribe(paymentFooterStubRelay)

        // combineLatest waits until all three sources have emitted, then rebuilds the selector on
        // any change. For example, a customer update alone also re-runs the hint logic and its
        // visibility side effects.
        disposables += Observable
            .combineLatest(
                orderPaymentParamsRelay,
                authentication.customerLive,
                paymentDetails,
            ) { params, customer, details ->
                Triple(params, customer, details)
            }
            .map { (params, customer, details) ->
                createPaymentSelectorStub(params, details, customer)
            }
            .subscribe(paymentSelectorStubRelay)

        // orNull turns None into null, so no selection always yields SelectPaymentMethod whatever
        // the details say.
        disposables += Observable
            .combineLatest(
                orderPaymentParamsRelay,
                isLoadingRelay,
                paymentDetails,
            ) { params, isLoading, details ->
                Triple(params, isLoading, details)
            }
            .map { (params, isLoading, details) ->
                createButtonState(params.orNull(), details, isLoading)
            }
            .subscribe(paymentButtonStubRelay)

        // For example, if the button shows SelectPaymentMethod, a tap opens the selector. For
        // BuyWithGooglePay or PlaceOrder, the tap emits payButtonClicked.
        disposables += buttonClickRelay
            .withLatestFrom(paymentButtonStubRelay)
            .subscribe {
                when (it.second) {
                    is PaymentButtonStub.SelectPaymentMethod -> paymentSelectorClickRelay.accept(Unit)
                    else -> payButtonClickedRelay.accept(Unit)
                }
            }

        // Clear the selected payment when a saved credit card outage is reported
        disposables += savedCreditCardOutageRelay
            .withLatestFrom(orderPaymentParamsRelay)
            .filter { it.first }
            .subscribe {
                // The None goes back through selectedOrderParams into orderPaymentParamsRelay,
                // which resets the selector and button to their unselected states.
                paymentManager.selectedOrderParams().accept(None)
            }

        // The selector opens only when not loading; the eligible cards (often none) go to the sheet.
        // hasGooglePay, cashLimitCents and restaurant have no defaults, so clicks before all three
        // have emitted are dropped.
        disposables += paymentSelectorClickRelay
            .withLatestFrom(
                isLoadingRelay,
                eligibleCardListRelay,
            )
            .filter { !it.second }
            .withLatestFrom(
                hasGooglePayRelay,
                cashLimitCentsRelay,
                restaurantRelay,
                savedCreditCardOutageRelay,
            ) { clickState, hasGooglePay, cashLimitCents, restaurant, savedCreditCardOutage ->
                CheckoutPaymentParams(
                    hasGooglePay,
                    cashLimitCents,
                    restaurant.acceptedPaymentTypes,
                    savedCreditCardOutage,
                    clickState.third,
                )
            }
            .subscribe(showCheckoutPaymentRelay)

        // The manager is the single source of the selection. distinctUntilChanged stops a repeated
        // identical selection from re-running the combined stubs and the delayed check.
        disposables += paymentManager.selectedOrderParams()
            .distinctUntilChanged()
            .subscribe(orderPaymentParamsRelay)

        // True only when the current selection is cash; None maps to false.
        val currentPaymentSelectedIsCash = orderPaymentParamsRelay
            .map { it.orNull() is CashOrderPaymentParams }

        // Keyed distinctUntilChanged lets through the first details value and every flip of the
        // fully-paid-with-skip-pay flag. When cash is selected at that moment, the selection is
        // removed.
        disposables += paymentDetails
            .distinctUntilChanged { it.isOrderBeingPayedFullyWithSkippay }
            .withLatestFrom(currentPaymentSelectedIsCash)
            .filter { it.second }
            .subscribe {
                paymentManager.removeSelectedPayment()
            }
    }

    /**
     * The branches are checked in order, so earlier cases win. For example,
     * CorporateOrderPaymentParams with details fully paid by skip credits gives PlaceOrder through
     * the skip-credits case, and the corporate check never runs. The skip-credits flag is set true
     * only in that branch. When params is null or Google Pay, it only gets reset to false when
     * details say the order is not fully paid.
     */
    private fun createButtonState(
        params: OrderPaymentParams?,
        details: PaymentDetails,
        isLoading: Boolean,
    ): PaymentButtonStub {
        if (!details.isOrderBeingPaidFullyWithSkipCredits) {
            isFullyPaidSkipCreditsFlow.value = false
        }
        return when {
            params == null -> {
                PaymentButtonStub.SelectPaymentMethod(isLoading)
            }
            params is GooglePayPaymentParam -> PaymentButtonStub.BuyWithGooglePay(isLoading)
            details.isOrderBeingPaidFullyWithSkipCredits -> {
                isFullyPaidSkipCreditsFlow.value = true
                PaymentButtonStub.PlaceOrder(isLoading)
            }
            // A corporate selection counts as ready only when skip pay covers the whole order.
            // Otherwise the button asks for a payment method and the skip-pay flag is cleared.
            params is CorporateOrderPaymentParams -> {
                if (details.isOrderBeingPayedFullyWithSkippay.not()) {
                    isFullyPaidSkipPayFlow.value = false
                    PaymentButtonStub.SelectPaymentMethod(isLoading)
                } else {
                    PaymentButtonStub.PlaceOrder(isLoading)
                }
            }
            else -> PaymentButtonStub.PlaceOrder(isLoading)
        }
    }

    /**
     * A full payment uses a fixed string. Otherwise the partial-credits template is formatted with
     * amountOfSkipCreditsInUse, converted from cents by formatCentsToDollars.
     */
    private fun chooseSkipCreditsMessage(details: PaymentDetails) = if (details.isOrderBeingPaidFullyWithSkipCredits) {
        resources.getString(R.string.vsco_paid_in_full_with_skip_credits)
    } else {
        resources
            .getString(R.string.checkout_payment_footer_partial_skip_credits)
            .format(currencyFormatter.formatCentsToDollars(details.amountOfSkipCreditsInUse))
    }

    /**
     * The hint is computed before the hide checks, so its side effects run even when the selector
     * ends up hidden. The selector hides when skip pay covers the whole order (which also sets the
     * skip-pay flag) or when skip credits are the selection. Otherwise the icon is cash for a cash
     * selection and a credit card for any other selection, or for none.
     */
    private fun createPaymentSelectorStub(
        params: Option<OrderPaymentParams>,
        details: PaymentDetails,
        customer: Customer,
    ): PaymentSelectorStub {
        val (hint, id) = choosePaymentSelectorHint(params, customer)

        return if (details.isOrderBeingPayedFullyWithSkippay) {
            isFullyPaidSkipPayFlow.value = true
            PaymentSelectorStub.HidePaymentSelector
        } else if (params is Some<OrderPaymentParams> && params.t is SkipCreditsOrderPaymentParams) {
            PaymentSelectorStub.HidePaymentSelector
        } else {
            PaymentSelectorStub.ShowPaymentSelector(
                hint = hint,
                cardID = id,
                symbol = params
                    .map {
                        when (it) {
                            is CashOrderPaymentParams -> R.drawable.ic_cash
                            else -> R.drawable.ic_credit_card
                        }
                    }
                    .getOrElse { R.drawable.ic_credit_card },
            )
        }
    }

    /**
     * Returns the hint text and a card id. It first cancels any earlier eligible-list watcher, and
     * only the saved-card branch starts a new one. For example, a saved-card id missing from
     * customer.creditCards gives the unselected hint and an empty id.
     */
    private fun choosePaymentSelectorHint(
        params: Option<OrderPaymentParams>,
        customer: Customer,
    ): Pair<String, String> {
        cardSelectionDisposable.set(null)
        val hint = when (params) {
            is Some<OrderPaymentParams> -> when (val paramValue = params.t) {
                is SavedCreditCardOrderPaymentParams -> {
                    // Switch-button visibility now follows the eligible-card list, not the
                    // selected card.
                    compareCardSelection()
                    customer.creditCards.firstOption {
                        it.id == paramValue.cardId
                    }.map {
                        formatter.maskCreditCardNumber(
                            number = it.maskedNumber,
                            prepend = Some(it.type.name),
                        )
                    }.getOrElse {
                        resources.getString(
                            R.string.checkout_payment_footer_unselected_hint,
                        )
                    }
                }
                is CreditCardOrderPaymentParams -> {
                    // Fall back to the first six card digits when no BIN is set
                    val bin =
                        if (paramValue.bin.isNullOrBlank() && paramValue.cardNumber.length >= 6) {
                            // For example, a blank BIN with a 16-character card number uses its
                            // first six characters. A 5-character number keeps the blank or null
                            // BIN, and the eligibility check then does nothing.
                            paramValue.cardNumber.substring(0, 6)
                        } else {
                            paramValue.bin
                        }
                    // Runs asynchronously, so the hint is returned before eligibility is known.
                    checkCardEligibilty(bin)
                    formatter.maskCreditCardNumber(
                        number = paramValue.cardNumber,
                        prepend = Some(paramValue.cardType),
                    )
                }
                is GooglePayPaymentParam -> {
                    // Google Pay, cash, no selection and unknown types all hide the switch button
                    // straight away.
                    switchPaymentButtonVisibilityFlow.value = false
                    resources.getString(R.string.vppt_google_pay_payment)
                }
                is CashOrderPaymentParams,
                -> {
                    switchPaymentButtonVisibilityFlow.value = false
                    resources.getString(R.string.vppt_cash_payment)
                }
                is SkipCreditsOrderPaymentParams ->
                    ""
                else -> {
                    switchPaymentButtonVisibilityFlow.value = false
                    resources.getString(
                        R.string.checkout_payment_footer_unselected_hint,
                    )
                }
            }
            is None -> {
                switchPaymentButtonVisibilityFlow.value = false
                resources.getString(
                    R.string.checkout_payment_footer_unselected_hint,
                )
            }
        }
        // The id is the matched saved card's id or a new card's localId. Any other case, including
        // a saved card that was not found, gives an empty string.
        val id = when (params) {
            is Some<OrderPaymentParams> -> when (val paramValue = params.t) {
                is SavedCreditCardOrderPaymentParams -> customer.creditCards.firstOption {
                    it.id == paramValue.cardId
                }.map {
                    it.id
                }.getOrElse { "" }

                is CreditCardOrderPaymentParams -> paramValue.localId.toString()
                else -> ""
            }
            is None -> ""
        }

        return Pair(hint, id)
    }

    /**
     * eligibleCardListRelay is a BehaviorRelay, so the current list arrives immediately: the
     * button is visible only if the list is non-empty. The watcher stays live and follows later
     * lists until choosePaymentSelectorHint clears it.
     */
    private fun compareCardSelection() {
        cardSelectionDisposable.set(eligibleCardListRelay.subscribe { eligibleCards ->
            switchPaymentButtonVisibilityFlow.value = eligibleCards.isNotEmpty()
        })
    }

    /**
     * Checks are ordered: skip pay selected, then any skip credits in use, then full skip-credits
     * payment with rewards. For example, with skip pay not selected, 0 credits in use, full
     * skip-credits payment and skipRewards 0, the result is NotUsing.
     */
    private fun createSkipCreditsStub(details: PaymentDetails): PaymentFooterStub {
        if (details.isSkipPaySelectedAsPaymentType) {
            val remainingSkipPayAllowance =
                currencyFormatter.formatCentsToDollars(details.remainingSkipPayAllowanceAfterOrder)
            // Both skip-pay footers show the remaining allowance after the order. The full-payment
            // footer also sets isFullyPaidSkipPayFlow to true.
            return if (details.isOrderBeingPayedFullyWithSkippay) {
                isFullyPaidSkipPayFlow.value = true
                PaymentFooterStub.Using(
                    message = resources.getString(R.string.vsco_paid_in_full_with_skip_pay),
                    balanceMessage = Some(resources.getString(R.string.vsco_total_allowance_after_this_order)),
                    iconColor = 0,
                    balanceAfterThisOrder = Some(remainingSkipPayAllowance),
                    paymentIcon = R.drawable.ic_skip_credit_voucher,
                )
            } else {
                // A partial skip-pay payment clears the flag and shows skipPayDeductible in the
                // message.
                isFullyPaidSkipPayFlow.value = false
                PaymentFooterStub.Using(
                    message = resources.getString(
                        R.string.vsco_not_paid_in_full_with_skip_pay,
                        currencyFormatter.formatCentsToDollars(details.skipPayDeductible),
                    ),
                    balanceMessage = Some(resources.getString(R.string.vsco_total_allowance_after_this_order)),
                    iconColor = 0,
                    balanceAfterThisOrder = Some(remainingSkipPayAllowance),
                    paymentIcon = R.drawable.ic_skip_credit_voucher,
                )
            }
        } else if (details.amountOfSkipCreditsInUse > 0) {
            return PaymentFooterStub.Using(
                message = chooseSkipCreditsMessage(details),
                balanceMessage = Some(resources.getString(R.string.vsco_total_credits_after_this_order)),
                iconColor = ca.lorsazo.customer.uikit.R.attr.content_default,
                balanceAfterThisOrder = Some(currencyFormatter.formatCentsToDollars(details.remainingSkipCreditsBalanceAfterOrder)),
                paymentIcon = R.drawable.ic_skip_credit_voucher,
            )
        } else if (details.isOrderBeingPaidFullyWithSkipCredits) {
            // Reached only when no credits are in use. Full payment with skipRewards of 0 or less
            // falls through to NotUsing.
            if (details.skipRewards > 0) {
                return PaymentFooterStub.Using(
                    message = resources.getString(R.string.vsco_paid_in_full_with_skip_rewards),
                    balanceMessage = None,
                    iconColor = ca.lorsazo.customer.uikit.R.attr.content_default,
                    balanceAfterThisOrder = None,
                    paymentIcon = R.drawable.ic_skip_credit_voucher,
                )
            }
        }

        return PaymentFooterStub.NotUsing
    }

    /**
     * A null or blank BIN leaves visibility unchanged. Otherwise the repository is queried with a
     * fixed issuer string. A Success reply sets visibility to its isEligible() value, and any
     * other result sets it to false.
     */
    private fun checkCardEligibilty(bin: String?) {
        var isEligible = false
        if (bin.isNullOrBlank().not()) {
            viewModelScope.launch {
                val response = cardsRepository.checkBinEligibility("CIBC", bin!!)

                if (response is Result.Success) {
                    isEligible = response.value.isEligible()
                }

                switchPaymentButtonVisibilityFlow.value = isEligible
            }
        }
    }

    companion object {
        /**
         * The delay, in milliseconds, used before re-checking an empty selection when the order is
         * fully paid with skip credits.
         */
        private const val UPDATE_PAYMENT_DELAY = 1L
    }
}
