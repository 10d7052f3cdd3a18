/*
 * Turns the sheet's inputs into state streams through Rx relays that are wired once in init. The
 * inputs are clicks, row taps, form validity, new-card results, phone verification results and
 * view heights. Each setup method subscribes into shared relays. The payment type relay drives the
 * tab, the button text and validity. The selected-card relay and the rebuilt card rows feed each
 * other. A pending phone verification request is held until its result arrives. Every subscription
 * goes into disposables, and navigation out of the sheet waits until the payment manager reports
 * that its update is no longer loading.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.extras.utilities.Validator
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.checkout.data.CheckoutDetailsService
import ca.lorsazo.customer.features.checkout.data.CheckoutPaymentManager
import ca.lorsazo.customer.features.checkout.data.CheckoutRewardsService
import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.paymentparams.CashOrderPaymentParams
import ca.lorsazo.customer.payment.api.model.CreditCard
import ca.lorsazo.customer.payment.api.model.CreditCardType
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.reactive.relayObserveOn
import ca.lorsazo.customer.reactive.zipWithPrevious
import ca.lorsazo.customer.shim.order.OrderType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom
import java.util.UUID
import java.util.concurrent.TimeUnit
import ca.lorsazo.customer.uikit.R as UikitR

/**
 * The payment method sheet of checkout: a credit card tab (Google Pay, saved, added and eligible
 * cards, or the add-card form) and a cash tab. The chosen method is committed through the
 * CheckoutPaymentManager when the button is pressed.
 */
class CheckoutPaymentViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val currencyFormatter: ICurrencyFormatter,
    val orderManager: OrderManager,
    val authenticationService: Authentication,
    private val checkoutPaymentManager: CheckoutPaymentManager,
    private val checkoutDetailsService: CheckoutDetailsService,
    rewardsService: CheckoutRewardsService,
    val validator: Validator,
    val params: CheckoutPaymentParams,
    val androidMainScheduler: Scheduler,
) : CheckoutPaymentViewModel() {

    /**
     * These are input relays fed by the view through the Consumer properties near the end of the
     * class. PublishRelay does not replay past taps to later subscribers.
     */
    private val addCreditCardClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val creditCardRowClickedRelay: PublishRelay<PaymentCreditCardRow> = PublishRelay.create()
    private val selectPaymentButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * true means the verification succeeded. A result is acted on only while a request is pending.
     */
    private val phoneVerificationResultRelay: PublishRelay<Boolean> = PublishRelay.create()

    /** Stays None until the add form delivers a card. */
    private val newCreditCardResultRelay: BehaviorRelay<Option<CreditCardTemp>> = BehaviorRelay.createDefault(None)
    /** Whether the add-card form's inputs are currently valid. */
    private val creditCardFormValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Seeded from params and only read afterwards; the outage warning chain samples it.
     */
    private val savedCreditCardOutageRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(params.savedCreditCardOutage)
    /**
     * Has no default, so the view gets nothing until the customer stream first emits.
     */
    private val showOutageWarningMessageRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * Whether the add-card form is open. The auto-open rule, toggle clicks and a successful phone
     * verification all write it.
     */
    private val addCreditCardVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Derived from the card messages and the form's visibility by TabCreditCardStateMapper.
     */
    private val creditCardStateRelay: BehaviorRelay<PaymentCreditCardState> = BehaviorRelay.create()
    /**
     * Rows in display order: the Google Pay row first when it is available, then cards, merged
     * with eligible-card rows.
     */
    private val creditCardsRelay: BehaviorRelay<List<PaymentCreditCardRow>> = BehaviorRelay.create()
    /**
     * Starts at -1. It is internal, so it can be written from outside the class as well.
     */
    internal val eligibleCardHeaderIndexRelay: BehaviorRelay<Int> = BehaviorRelay.createDefault(-1)
    private val selectPaymentButtonTextRelay: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * setupPaymentButton recomputes it from the tab, validity and the add form.
     */
    private val selectPaymentButtonEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Mirrors the payment manager's update-loading flag. It also blocks user interaction and gates
     * button clicks.
     */
    private val selectPaymentButtonLoadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val creditCardMessagesRelay: BehaviorRelay<List<PaymentModalMessage>> = BehaviorRelay.create()
    private val cashMessagesRelay: BehaviorRelay<List<PaymentModalMessage>> = BehaviorRelay.create()
    private val isDisableUserInteractionRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Has no default. Every chain combined with it waits until the committed order params first
     * emit.
     */
    private val paymentTypeSelectedRelay: BehaviorRelay<PaymentModalType> = BehaviorRelay.create()
    private val showKeyboardRelay: PublishRelay<Unit> = PublishRelay.create()
    /**
     * Every value pushed in this class is true; each emission is a request to hide the keyboard.
     */
    private val hideKeyboardAndClearFocusRelay: PublishRelay<Boolean> = PublishRelay.create()
    /**
     * Carries BottomSheetBehavior state codes, such as 3 for expanded.
     */
    private val updateDialogStateRelay: PublishRelay<Int> = PublishRelay.create()
    /**
     * Final navigation commands that the view observes.
     */
    private val navigateToRelay: PublishRelay<CheckoutPaymentNavigation> = PublishRelay.create()
    /**
     * Navigation requests that are held until the payment type update stops loading, then
     * forwarded to navigateToRelay.
     */
    private val updatePaymentTypeAndNavigateToRelay: PublishRelay<CheckoutPaymentNavigation> = PublishRelay.create()

    /** No default: empty until rows are built or a row is tapped. */
    private val selectedCreditCardRelay: BehaviorRelay<Option<String>> = BehaviorRelay.create()
    /**
     * Validity per tab, read by the button's enabled rule. Both start false, so the button starts
     * disabled.
     */
    private val cashPaymentValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val creditCardPaymentValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * Layout heights reported by the view. All three must arrive before the sheet can be expanded.
     */
    private val mainContentViewHeightRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val cashContentViewHeightRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val creditCardContentViewHeightRelay: BehaviorRelay<Int> = BehaviorRelay.create()

    /** Fixed for the lifetime of this view model: Google Pay must be both accepted and present. */
    private val googlePayIsAvailableRelay: BehaviorRelay<Boolean> =
        BehaviorRelay.createDefault(params.acceptedPaymentTypes.androidPay && params.hasGooglePay)

    /** The request that a phone verification result resumes. */
    private val pendingPhoneVerificationRelay: BehaviorRelay<Option<PhoneVerificationParams>> = BehaviorRelay.create()

    /**
     * cardsObservable uses replay().autoConnect(). It connects when setupListCreditCard subscribes
     * and replays every list to setupNavigateTo, so both share one customer subscription.
     */
    init {
        // Saved cards on the left, cards added during this checkout on the right.
        val cardsObservable = authenticationService.customerLive
            .map(CreditCardsOfCustomer)
            .distinctUntilChanged()
            .map { cards ->
                cards.map { Either.Left(it) as Either<CreditCard, CreditCardTemp> } +
                    checkoutPaymentManager.addedCreditCards.orEmpty().map { Either.Right(it) }
            }
            .replay().autoConnect()

        // The outage warning needs saved cards, an outage and accepted card payments.
        disposables += authenticationService.customerLive
            .map(AvailableCreditCardsMapper)
            .distinctUntilChanged()
            .withLatestFrom(savedCreditCardOutageRelay)
            .map { (cards, outage) -> cards.isNotEmpty() && outage && params.acceptedPaymentTypes.creditCard }
            .subscribe(showOutageWarningMessageRelay)

        // Because BehaviorRelays keep their latest value, the order of these calls matters little.
        // The exception is the shared add-card click stream, noted at setupPhoneVerification.
        setupViewState()
        setupPaymentType()
        setupPaymentButton()
        // Must come before setupAddCreditCard. Its add-card click subscriber then reads the form's
        // visibility before the toggle changes it. If the order were reversed, closing an open
        // form while verification is required would also start phone verification.
        setupPhoneVerification()
        setupCash()
        setupTabCreditCard()
        setupAddCreditCard()
        // Both this call and setupNavigateTo take the same replayed cards stream.
        setupListCreditCard(cardsObservable)
        setupNavigateTo(cardsObservable)
    }

    /**
     * The add-card form calls this on each change of validity. It feeds the button's enabled rule
     * while the form is open.
     */
    override fun updateCreditCardFormInputStatus(isValid: Boolean) {
        creditCardFormValidRelay.accept(isValid)
    }

    /**
     * Once the three heights and a tab are known, the sheet is expanded when the shown content has
     * a positive height. Bursts of layout updates within 100 ms count once.
     */
    private fun setupViewState() {
        // Example: on the card tab with a main height of 200 and a card height of 300, the sum is
        // 500, which is positive, so one expand request goes out. The cash height is ignored on
        // that tab. A sum of 0 emits nothing.
        disposables += Observables.combineLatest(
            paymentTypeSelectedRelay.distinctUntilChanged(),
            mainContentViewHeightRelay,
            creditCardContentViewHeightRelay,
            cashContentViewHeightRelay
        ) { selectedPaymentType, mainHeight, creditCardHeight, cashHeight ->
            Tuple4(selectedPaymentType, mainHeight, creditCardHeight, cashHeight)
        }.debounce(100, TimeUnit.MILLISECONDS, androidMainScheduler)
            .map { (selectedPaymentType, mainHeight, creditCardHeight, cashHeight) ->
                mainHeight + if (selectedPaymentType == PaymentModalType.CASH) cashHeight else creditCardHeight
            }
            .filter { it > 0 }
            .observeOn(androidMainScheduler)
            .subscribe {
                // BottomSheetBehavior.STATE_EXPANDED
                updateDialogStateRelay.accept(3)
            }
    }

    /** With no committed payment, or any non-cash payment, the credit card tab is shown. */
    private fun setupPaymentType() {
        // fold's first branch handles None, so with no committed params the card tab is used.
        // distinctUntilChanged stops repeated param updates from firing every tab listener again.
        disposables += checkoutPaymentManager.selectedOrderParams()
            .map { orderParams ->
                orderParams.fold(
                    { PaymentModalType.CREDIT_CARD },
                    { if (it is CashOrderPaymentParams) PaymentModalType.CASH else PaymentModalType.CREDIT_CARD }
                )
            }
            .distinctUntilChanged()
            .subscribe(paymentTypeSelectedRelay)
    }

    /**
     * Builds the card tab's messages and state. The availability relay is seeded once and never
     * written, so the message list is computed once.
     */
    private fun setupTabCreditCard() {
        // Messages take precedence over the add form, and the add form over the list.
        disposables += Observables.combineLatest(creditCardMessagesRelay, addCreditCardVisibleRelay)
            .map(TabCreditCardStateMapper)
            .subscribe(creditCardStateRelay)

        // The unavailable message is shown only when neither cards nor Google Pay can be used.
        disposables += googlePayIsAvailableRelay
            .map { googlePayIsAvailable ->
                if (!params.acceptedPaymentTypes.creditCard && !googlePayIsAvailable) {
                    // For example, with cards not accepted and no Google Pay, there is one
                    // unavailable message. With cards accepted, the list is empty, which lets the
                    // add form or the list show.
                    listOf(
                        PaymentModalMessage(
                            resources.getString(R.string.vcpf_credit_unavailable),
                            resources.getString(R.string.vcpf_credit_not_available)
                        )
                    )
                } else emptyList()
            }
            .subscribe(creditCardMessagesRelay)
    }

    /**
     * The Google Pay row checks the Google Pay requirement. Any other id, whether saved, added or
     * eligible, checks the credit card requirement.
     */
    private fun isPhoneVerificationNeededFor(referenceId: String): Boolean =
        checkoutPaymentManager.requiresPhoneVerification(
            if (IsGooglePaySelected(referenceId)) PaymentType.GOOGLE_PAY else PaymentType.CREDIT_CARD
        )

    /**
     * Five chains live here: keyboard hiding on a tap, selection on a tap, validity of the
     * selection, row building, and resetting and applying the selection. selectedCreditCardRelay
     * and creditCardsRelay feed each other through them.
     */
    private fun setupListCreditCard(cardsObservable: Observable<List<Either<CreditCard, CreditCardTemp>>>) {
        // Any row tap hides the keyboard, including taps that go on to phone verification.
        disposables += creditCardRowClickedRelay
            .map { true }
            .subscribe(hideKeyboardAndClearFocusRelay)

        // Taps on disabled rows, and on rows that need phone verification, leave the selection
        // alone. setupPhoneVerification selects the latter after a successful result.
        disposables += creditCardRowClickedRelay
            .filter { !it.isDisabled }
            .map { it.referenceId }
            .filter { referenceId -> !isPhoneVerificationNeededFor(referenceId) }
            .map { it.toOption() }
            .subscribe(selectedCreditCardRelay)

        // Valid when cards are accepted, a row is selected, and its CVV is absent (validated card)
        // or filled in.
        disposables += selectedCreditCardRelay
            .map { selectedId ->
                val selectedCvv: Option<String> = selectedId.fold({ None }, { id ->
                    creditCardsRelay.value.orEmpty().firstOrNull(SelectedCvvMatcher(id)).toOption().flatMap { it.cvvNumber }
                })
                // Example: the Google Pay row carries None as its CVV, so selecting it is valid at
                // once, but only when cards are accepted. A row with Some("") stays invalid. The
                // rows' current value is read only when the selection emits.
                params.acceptedPaymentTypes.creditCard && selectedId.isDefined() &&
                    selectedCvv.fold({ true }, { it.isNotEmpty() })
            }
            .subscribe(creditCardPaymentValidRelay)

        // Rows are rebuilt when the cards, the cart or Google Pay availability change; the
        // committed order params are only sampled.
        disposables += Observables.combineLatest(cardsObservable, orderManager.cart, googlePayIsAvailableRelay)
            .withLatestFrom(checkoutPaymentManager.selectedOrderParams()) { (cards, cart, googlePayIsAvailable), selectedParams ->
                Tuple5(cards, cart.currency, params.acceptedPaymentTypes, googlePayIsAvailable, selectedParams)
            }
            .map { (cards, currency, acceptedPaymentTypes, googlePayIsAvailable, selectedParams) ->
                val selectedId: Option<String> = selectedParams.flatMap { orderParams ->
                    when (orderParams) {
                        is ca.lorsazo.customer.features.payment.model.paymentparams.SavedCreditCardOrderPaymentParams -> Some(orderParams.cardId)
                        is ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams -> orderParams.localId
                        else -> None
                    }
                }
                // When the committed card has a CVV, the rebuilt row for that card reuses it.
                val selectedCvv: Option<String> = selectedParams.flatMap { orderParams ->
                    when (orderParams) {
                        is ca.lorsazo.customer.features.payment.model.paymentparams.SavedCreditCardOrderPaymentParams -> orderParams.cvv
                        is ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams -> Some(orderParams.cvv)
                        else -> None
                    }
                }

                // The Google Pay row comes first and is shown only when available.
                val googlePayRows = if (googlePayIsAvailable) listOf(getGooglePayRow()) else emptyList()

                // Cards are dropped when card payments aren't accepted. Saved cards must match the
                // cart currency; added cards are always kept.
                googlePayRows + cards
                    .filter { acceptedPaymentTypes.creditCard }
                    .filter { card ->
                        when (card) {
                            is Either.Right -> true
                            is Either.Left -> card.a.currency.name == currency
                        }
                    }
                    .map { card ->
                        val cardId = card.fold({ it.id }, { it.id })
                        // Example: if saved card "abc" is committed with Some("123"), its row gets
                        // Some("123"). Another validated saved card gets None. An unvalidated
                        // saved card gets Some(""). An added card keeps its own CVV.
                        val cvvNumber: Option<String> = when {
                            cardId == selectedId.getOrElse { "" } && selectedCvv.isDefined() -> selectedCvv
                            card is Either.Right -> Some(card.b.cvvNumber)
                            card is Either.Left && card.a.isValidated -> None
                            else -> Some("")
                        }
                        // Each rebuild makes fresh rows, each with its own unselected relay.
                        // ApplyCreditCardSelection then marks the selected one.
                        getCreditCardRow(card, cvvNumber)
                    }
            }
            .map { rows -> EligibleCardsMerger(this)(Pair(rows, getEligibleCardRows())) }
            .subscribe(creditCardsRelay)

        // Every rebuild of the rows resets the selection to the row of the committed order params.
        disposables += creditCardsRelay
            .withLatestFrom(checkoutPaymentManager.selectedOrderParams()) { rows, selectedParams -> Pair(rows, selectedParams) }
            .map { ListCreditCardSelector(it).flatMap { id -> id.toOption() } }
            .subscribe(selectedCreditCardRelay)

        // The previous row is deselected and the current one selected.
        disposables += selectedCreditCardRelay
            .distinctUntilChanged()
            .zipWithPrevious()
            .withLatestFrom(creditCardsRelay) { ids, rows -> Pair(ids, rows) }
            .subscribe { ApplyCreditCardSelection(it) }
    }

    /**
     * The form's visibility relay is both the input and the output of these chains, so each chain
     * checks its current value before writing.
     */
    private fun setupAddCreditCard() {
        // Skips the replayed initial false, so the keyboard is hidden only when the form closes.
        disposables += addCreditCardVisibleRelay
            .skip(1)
            .filter { addFormVisible -> !addFormVisible }
            .map { true }
            .subscribe(hideKeyboardAndClearFocusRelay)

        // The add form opens by itself on the card tab when there is nothing else to pick: cards
        // are accepted, Google Pay is unavailable and the customer has no saved cards.
        disposables += paymentTypeSelectedRelay
            .withLatestFrom(addCreditCardVisibleRelay)
            .filter { (paymentType, addFormVisible) -> paymentType == PaymentModalType.CREDIT_CARD && !addFormVisible }
            .withLatestFrom(googlePayIsAvailableRelay, authenticationService.customerLive) { _, googlePayIsAvailable, customer ->
                arrow.core.Tuple3(params.acceptedPaymentTypes, googlePayIsAvailable, customer.creditCards)
            }
            .filter(CreditCardEligibility)
            .map { true }
            .subscribe(addCreditCardVisibleRelay)

        // A click toggles the form; opening it waits for phone verification when that is needed.
        disposables += addCreditCardClickedRelay
            .withLatestFrom(addCreditCardVisibleRelay, SetupAddCreditCardWithLatestFrom<Unit, Boolean, Boolean>())
            .filter { showForm -> !showForm || !checkoutPaymentManager.requiresPhoneVerification(PaymentType.CREDIT_CARD) }
            .subscribe(addCreditCardVisibleRelay)
    }

    /**
     * Keyboard handling and cash validity and messages for the cash tab.
     */
    private fun setupCash() {
        // Every tab emission that passes IsCashModal hides the keyboard and clears focus.
        disposables += paymentTypeSelectedRelay.filter(IsCashModal).map { true }.subscribe(hideKeyboardAndClearFocusRelay)

        // Re-evaluated on each cart; the first failing check wins: cash not accepted, over the
        // limit, paid in full with credits.
        disposables += orderManager.cart
            .withLatestFrom(checkoutDetailsService.paymentDetails()) { cart, paymentDetails -> Pair(cart, paymentDetails) }
            .subscribe { (cart, paymentDetails) ->
                val unavailable = resources.getString(R.string.vcpf_cash_order_unavailable)
                // paymentDetails is sampled with withLatestFrom. Carts that arrive before its
                // first value are dropped, and a change to payment details alone does not rerun
                // this.
                when {
                    !params.acceptedPaymentTypes.cash -> {
                        cashPaymentValidRelay.accept(false)
                        cashMessagesRelay.accept(listOf(PaymentModalMessage(unavailable, resources.getString(R.string.vcpf_cash_payment_not_accepted_restaurant))))
                    }
                    // Example: with a cashLimitCents of 5000 and a cart total of 5200, cash is
                    // refused and the message shows the limit formatted as dollars.
                    cart.total > params.cashLimitCents -> {
                        cashPaymentValidRelay.accept(false)
                        cashMessagesRelay.accept(listOf(PaymentModalMessage(
                            unavailable,
                            String.format(resources.getString(R.string.vcpf_cash_order_over_limit), currencyFormatter.formatCentsToSmartDollars(params.cashLimitCents.toLong()))
                        )))
                    }
                    // Reached only after the acceptance and limit checks pass.
                    paymentDetails.isOrderBeingPaidFullyWithSkipCredits -> {
                        cashPaymentValidRelay.accept(false)
                        cashMessagesRelay.accept(listOf(PaymentModalMessage(unavailable, resources.getString(R.string.vcpf_cash_payment_not_available_with_skip_credits))))
                    }
                    else -> {
                        // Cash becomes valid here. The button still stays disabled while cash
                        // phone verification is required.
                        cashPaymentValidRelay.accept(true)
                        // This when is an expression with no else, so these two cases cover every
                        // OrderType.
                        val howToPay = when (cart.type) {
                            OrderType.DELIVERY -> listOf(
                                PaymentModalMessage(
                                    resources.getString(R.string.vcpf_cash_payment_no_machine),
                                    resources.getString(R.string.vcpf_cash_payment_no_machine_courier)
                                ),
                                PaymentModalMessage(
                                    resources.getString(R.string.vcpf_large_bills_not_accepted),
                                    resources.getString(R.string.vcpf_courier_not_accepted_large_bills)
                                )
                            )
                            OrderType.PICKUP -> listOf(
                                PaymentModalMessage(
                                    resources.getString(R.string.vcpf_pay_with_cash),
                                    String.format(resources.getString(R.string.vcpf_restaurant_collect_upon_arrival), orderManager.restaurantName())
                                )
                            )
                        }
                        // Credits, offers and vouchers do not apply to cash payments.
                        val discountsLost = paymentDetails.amountOfSkipCreditsInUse > 0 ||
                            cart.offers.any { it.discountAmount > 0 } ||
                            cart.vouchers.any { it.isValid }
                        // Example: a delivery cart with a valid voucher gets the two delivery
                        // messages plus the discounts-lost message, three in all.
                        cashMessagesRelay.accept(
                            howToPay + if (discountsLost) listOf(
                                PaymentModalMessage(
                                    resources.getString(R.string.vcpf_cash_payment_offer_not_valid),
                                    resources.getString(R.string.vcpf_cash_payment_voucher_offer_credits_not_valid)
                                )
                            ) else emptyList()
                        )
                    }
                }
            }
    }

    /**
     * Three triggers each store a pending request and navigate to verification. One chain consumes
     * the result and clears the request.
     */
    private fun setupPhoneVerification() {
        // Fires only while the form is closed, because opening the form is the step that needs
        // verification. Closing the form is left to the toggle.
        disposables += addCreditCardClickedRelay
            .filter { addCreditCardVisibleRelay.value != true && checkoutPaymentManager.requiresPhoneVerification(PaymentType.CREDIT_CARD) }
            .withLatestFrom(orderManager.cart) { _, cart -> cart.country }
            .subscribe { country ->
                pendingPhoneVerificationRelay.accept(PhoneVerificationParams(PaymentType.CREDIT_CARD).toOption())
                // The country is read from the cart at the moment of the click.
                navigateToRelay.accept(CheckoutPaymentNavigation.PhoneVerification(country))
            }

        // The request keeps the row id, so a successful result selects that row.
        disposables += creditCardRowClickedRelay
            .filter { row -> !row.isDisabled && isPhoneVerificationNeededFor(row.referenceId) }
            .withLatestFrom(orderManager.cart) { row, cart -> Pair(row, cart) }
            .subscribe { (row, cart) ->
                pendingPhoneVerificationRelay.accept(PhoneVerificationParams(PaymentType.CREDIT_CARD, row.referenceId.toOption()).toOption())
                // The tapped row's id goes into the pending request.
                navigateToRelay.accept(CheckoutPaymentNavigation.PhoneVerification(cart.country))
            }

        // Fires on each switch to the cash tab while cash is valid and verification is required.
        // Validity is sampled, so cash becoming valid later while on the tab does not trigger it.
        disposables += paymentTypeSelectedRelay
            .withLatestFrom(cashPaymentValidRelay)
            .filter { (paymentType, valid) ->
                paymentType == PaymentModalType.CASH && valid && checkoutPaymentManager.requiresPhoneVerification(PaymentType.CASH)
            }
            .withLatestFrom(orderManager.cart) { _, cart -> cart.country }
            .subscribe { country ->
                pendingPhoneVerificationRelay.accept(PhoneVerificationParams(PaymentType.CASH).toOption())
                navigateToRelay.accept(CheckoutPaymentNavigation.PhoneVerification(country))
            }

        // A result with no pending request is dropped; the pending request is always cleared, so a
        // repeated result cannot act twice.
        disposables += phoneVerificationResultRelay
            .withLatestFrom(pendingPhoneVerificationRelay) { success, pending -> pending.map { Pair(success, it) } }
            .flatten()
            .subscribe { (success, verification) ->
                if (success) {
                    // Tells the payment manager before any state change, so the checks that follow
                    // see the verified state.
                    checkoutPaymentManager.phoneSuccessfullyVerified()
                    if (verification.paymentType == PaymentType.CREDIT_CARD) {
                        // No reference id means the add-card button started the request, so the
                        // form opens. A row id selects that row directly, past the tap filter that
                        // held it back.
                        when (val referenceId = verification.referenceId) {
                            is None -> addCreditCardVisibleRelay.accept(true)
                            is Some -> selectedCreditCardRelay.accept(Some(referenceId.t))
                        }
                    } else if (verification.paymentType == PaymentType.CASH) {
                        // Marks cash as valid again for the button rule.
                        cashPaymentValidRelay.accept(true)
                    }
                } else if (verification.paymentType == PaymentType.CASH) {
                    // A failed cash verification falls back to the credit card tab.
                    paymentTypeSelectedRelay.accept(PaymentModalType.CREDIT_CARD)
                }
                pendingPhoneVerificationRelay.accept(None)
            }
    }

    /**
     * Cash needs a valid cart and no pending phone verification; with the add form open, the form
     * must be valid and have produced a card; otherwise the selected card must be valid.
     */
    private fun setupPaymentButton() {
        // Example: on the card tab with the add form open and the form valid, the button stays
        // disabled while the new card is still None. It enables once the form sends Some(card).
        disposables += Observables.combineLatest(
            paymentTypeSelectedRelay,
            cashPaymentValidRelay,
            creditCardPaymentValidRelay,
            addCreditCardVisibleRelay,
            Observables.combineLatest(newCreditCardResultRelay, creditCardFormValidRelay)
        ) { paymentType, cashValid, creditCardValid, addCreditCardVisible, (newCreditCard, formValid) ->
            when {
                // requiresPhoneVerification is read only when a combined stream emits, so a change
                // in it alone does not update the button.
                paymentType == PaymentModalType.CASH -> cashValid && !checkoutPaymentManager.requiresPhoneVerification(PaymentType.CASH)
                addCreditCardVisible -> formValid && newCreditCard.isDefined()
                else -> creditCardValid
            }
        }.subscribe(selectPaymentButtonEnabledRelay)

        // The text follows the same priority as the enabled rule: the cash tab first, then the
        // open add form, then the card list.
        disposables += Observables.combineLatest(paymentTypeSelectedRelay, addCreditCardVisibleRelay)
            .map { (paymentType, addCreditCardVisible) ->
                when {
                    paymentType == PaymentModalType.CASH -> R.string.vcpf_pay_with_cash
                    addCreditCardVisible -> R.string.vcpf_add_credit_card
                    else -> R.string.vcpf_pay_with_credit_card
                }
            }
            .map { resources.getString(it) }
            .subscribe(selectPaymentButtonTextRelay)

        // The manager's loading stream drives the button spinner. Through the line below, it also
        // drives the interaction lock.
        disposables += checkoutPaymentManager.updatePaymentTypeLoading()
            .subscribe(selectPaymentButtonLoadingRelay)

        // User interaction is locked for exactly as long as the button shows loading.
        disposables += selectPaymentButtonLoadingRelay
            .subscribe(isDisableUserInteractionRelay)
    }

    /**
     * All button branches share one click stream, ignored while the payment type is being
     * updated; each branch applies its own tab and form checks, so at most one acts on a click.
     */
    private fun setupNavigateTo(cardsObservable: Observable<List<Either<CreditCard, CreditCardTemp>>>) {
        // Clicks made while loading are dropped. replay().autoConnect() shares one upstream with
        // all four branches below and connects when the cash branch subscribes.
        val completeObservable = selectPaymentButtonClickedRelay
            .withLatestFrom(selectPaymentButtonLoadingRelay)
            .filter { (_, isLoading) -> !isLoading }
            .replay()
            .autoConnect()

        // The cash branch ignores the add form and the selection.
        disposables += completeObservable
            .withLatestFrom(paymentTypeSelectedRelay) { _, paymentType -> paymentType }
            .filter(IsCashModal)
            .subscribe {
                // Commits cash. Navigation back waits for the update to stop loading.
                checkoutPaymentManager.payWithCash()
                updatePaymentTypeAndNavigateToRelay.accept(CheckoutPaymentNavigation.GoBack)
            }

        // Acts only once the add form has produced a card.
        disposables += completeObservable
            .withLatestFrom(paymentTypeSelectedRelay, addCreditCardVisibleRelay) { _, paymentType, addVisible -> Pair(paymentType, addVisible) }
            .filter { (paymentType, addVisible) -> paymentType == PaymentModalType.CREDIT_CARD && addVisible }
            .withLatestFrom(newCreditCardResultRelay) { _, newCard -> newCard }
            .flatten()
            .subscribe { creditCard ->
                checkoutPaymentManager.addNewAndPayWithCreditCardTemp(creditCard)
                // The relay passes GoBack on only after loading ends.
                updatePaymentTypeAndNavigateToRelay.accept(CheckoutPaymentNavigation.GoBack)
            }

        // A click with no selected card goes no further.
        val selectedCardClicks = completeObservable
            .withLatestFrom(paymentTypeSelectedRelay, addCreditCardVisibleRelay) { _, paymentType, addFormVisible -> Pair(paymentType, addFormVisible) }
            .filter { (paymentType, addFormVisible) -> paymentType == PaymentModalType.CREDIT_CARD && !addFormVisible }
            .withLatestFrom(selectedCreditCardRelay) { _, selectedId -> selectedId }
            .flatten()
            .replay()
            .autoConnect()

        // Google Pay is chosen by its row id, not by a card lookup.
        disposables += selectedCardClicks
            .filter { IsGooglePaySelected(it) }
            .subscribe {
                // Commits Google Pay and asks to go back once loading ends.
                checkoutPaymentManager.payWithGooglePay()
                updatePaymentTypeAndNavigateToRelay.accept(CheckoutPaymentNavigation.GoBack)
            }

        // The card is looked up by id among the saved and added cards, with the CVV of its row.
        disposables += selectedCardClicks
            .filter { NotGooglePaySelected(it) }
            .withLatestFrom(cardsObservable) { selectedId, cards -> cards.firstOrNull(CardMatchesSelectedId(selectedId)).toOption() }
            .flatten()
            .withLatestFrom(creditCardsRelay) { creditCard, rows ->
                val cardId = creditCard.fold({ it.id }, { it.id })
                // The CVV comes from the card's row in the latest rows, or None when no row
                // matches. An added card then falls back to an empty string, while a saved card
                // passes the Option as it is.
                Pair(creditCard, rows.firstOrNull { it.referenceId == cardId }.toOption().flatMap { it.cvvNumber })
            }
            .subscribe { (creditCard, cvvNumber) ->
                when (creditCard) {
                    is Either.Right -> checkoutPaymentManager.payWithCreditCardTemp(creditCard.b, cvvNumber.getOrElse { "" })
                    is Either.Left -> checkoutPaymentManager.payWithCreditCard(creditCard.a, cvvNumber)
                }
                // All three card branches end with the same deferred GoBack.
                updatePaymentTypeAndNavigateToRelay.accept(CheckoutPaymentNavigation.GoBack)
            }

        // Navigation waits for the payment type update to finish; meanwhile the sheet shows its
        // loading state.
        val navigationAndLoading = Observables.combineLatest(
            updatePaymentTypeAndNavigateToRelay,
            checkoutPaymentManager.updatePaymentTypeLoading()
        )
        // Example: GoBack with loading true is held while the other chain shows the sheet's
        // loading state. When loading turns false, combineLatest emits GoBack again and it reaches
        // navigateToRelay.
        disposables += navigationAndLoading
            .filter { (_, isLoading) -> !isLoading }
            .map { (navigation, _) -> navigation }
            .subscribe(navigateToRelay)
        // Each true loading value, paired with a pending navigation, asks the manager to show the
        // sheet's loading state.
        disposables += navigationAndLoading
            .filter { (_, isLoading) -> isLoading }
            .subscribe { checkoutPaymentManager.showPaymentModalLoading() }
    }

    /** The Google Pay row never carries a CVV. */
    private fun getGooglePayRow(): PaymentCreditCardRow = PaymentCreditCardRow(
        isNewCreditCard = false,
        referenceId = googlePayId,
        iconId = CreditCardType.OTHER.resourceId,
        maskedNumber = resources.getString(R.string.vcpf_google_pay),
        cvvNumber = None,
        selected = BehaviorRelay.createDefault(false).relayObserveOn(androidMainScheduler),
    )

    /**
     * isNewCreditCard is true only for cards added in this checkout. Outage styling applies only
     * to saved cards.
     */
    private fun getCreditCardRow(card: Either<CreditCard, CreditCardTemp>, cvvNumber: Option<String>): PaymentCreditCardRow =
        when (card) {
            is Either.Right -> PaymentCreditCardRow(
                isNewCreditCard = true,
                referenceId = card.b.id,
                iconId = card.b.type.resourceId,
                maskedNumber = formatter.maskCreditCardNumber(card.b.cardNumber),
                cvvNumber = cvvNumber,
                selected = BehaviorRelay.createDefault(false).relayObserveOn(androidMainScheduler),
                bin = card.b.bin,
            )
            is Either.Left -> PaymentCreditCardRow(
                isNewCreditCard = false,
                referenceId = card.a.id,
                iconId = card.a.type.resourceId,
                maskedNumber = formatter.maskCreditCardNumber(card.a.maskedNumber),
                cvvNumber = cvvNumber,
                selected = BehaviorRelay.createDefault(false).relayObserveOn(androidMainScheduler),
                isDisabled = params.savedCreditCardOutage,
                iconAlpha = if (params.savedCreditCardOutage) 0.5f else 1f,
                numberTextColor = if (params.savedCreditCardOutage) UikitR.attr.content_disabled else UikitR.attr.content_default,
                bin = card.a.bin,
            )
        }

    /** Rows of the cards eligible for the restaurant's card offers, from the checkout params. */
    private fun getEligibleCardRows(): List<PaymentCreditCardRow>? = params.list?.map { card ->
        PaymentCreditCardRow(
            isNewCreditCard = false,
            referenceId = card.cardId,
            iconId = card.logoDrawableId,
            maskedNumber = formatter.maskCreditCardNumber(card.maskedCardNumber.orEmpty()),
            cvvNumber = None,
            selected = BehaviorRelay.createDefault(false).relayObserveOn(androidMainScheduler),
            isDisabled = card.isDisabled,
            bin = card.bin,
        )
    }

    /**
     * Inputs are handed to the view as Consumers, so the view can push values but not observe
     * them.
     */
    override val addCreditCardClicked: Consumer<Unit> = addCreditCardClickedRelay
    override val creditCardRowClicked: Consumer<PaymentCreditCardRow> = creditCardRowClickedRelay
    override val selectPaymentButtonClicked: Consumer<Unit> = selectPaymentButtonClickedRelay
    override val newCreditCardResult: Consumer<Option<CreditCardTemp>> = newCreditCardResultRelay
    override val phoneVerificationResult: Consumer<Boolean> = phoneVerificationResultRelay
    /**
     * Outputs are observed on the main scheduler, and BehaviorRelay-backed ones replay their
     * latest value to the view.
     */
    override val addCreditCardVisible: Observable<Boolean> = addCreditCardVisibleRelay.observeOn(androidMainScheduler)
    override val creditCardState: Observable<PaymentCreditCardState> = creditCardStateRelay.observeOn(androidMainScheduler)
    override val creditCards: Observable<List<PaymentCreditCardRow>> = creditCardsRelay.observeOn(androidMainScheduler)
    override val eligibleCardHeaderIndex: Observable<Int> = eligibleCardHeaderIndexRelay.observeOn(androidMainScheduler)
    override val selectPaymentButtonText: Observable<String> = selectPaymentButtonTextRelay.observeOn(androidMainScheduler)
    override val selectPaymentButtonEnabled: Observable<Boolean> = selectPaymentButtonEnabledRelay.observeOn(androidMainScheduler)
    override val selectPaymentButtonLoading: Observable<Boolean> = selectPaymentButtonLoadingRelay.observeOn(androidMainScheduler)
    override val creditCardMessages: Observable<List<PaymentModalMessage>> = creditCardMessagesRelay.observeOn(androidMainScheduler)
    override val cashMessages: Observable<List<PaymentModalMessage>> = cashMessagesRelay.observeOn(androidMainScheduler)
    override val isDisableUserInteraction: Observable<Boolean> = isDisableUserInteractionRelay.observeOn(androidMainScheduler)
    /**
     * The view reads the outage flag directly, apart from the warning.
     */
    override val savedCreditCardOutage: Observable<Boolean> = savedCreditCardOutageRelay.observeOn(androidMainScheduler)
    override val showOutageWarningMessage: Observable<Boolean> = showOutageWarningMessageRelay.observeOn(androidMainScheduler)

    /** Height inputs are written by the view and are not moved onto the scheduler. */
    override val mainContentViewHeight: Relay<Int> = mainContentViewHeightRelay
    override val cashContentViewHeight: Relay<Int> = cashContentViewHeightRelay
    override val creditCardContentViewHeight: Relay<Int> = creditCardContentViewHeightRelay
    /**
     * Unlike the heights, these are wrapped with relayObserveOn on the main scheduler before being
     * handed to the view.
     */
    override val paymentTypeSelected: Relay<PaymentModalType> = paymentTypeSelectedRelay.relayObserveOn(androidMainScheduler)
    override val showKeyboard: Relay<Unit> = showKeyboardRelay.relayObserveOn(androidMainScheduler)
    override val hideKeyboardAndClearFocus: Relay<Boolean> = hideKeyboardAndClearFocusRelay.relayObserveOn(androidMainScheduler)
    override val updateDialogState: Relay<Int> = updateDialogStateRelay.relayObserveOn(androidMainScheduler)
    override val navigateTo: Observable<CheckoutPaymentNavigation> = navigateToRelay.observeOn(androidMainScheduler)

    /**
     * Shared by every instance. googlePayId is random per process, so it cannot collide with a
     * card id by design of any server.
     */
    companion object {
        /** Reference id of the Google Pay row, distinct from any card id. */
        val googlePayId: String = UUID.randomUUID().toString()

        // Hand-offs used by CheckoutPaymentFunctionConsumer: each gives the value to the function.
        fun forwardToFunction(o: Any?, function: (Any?) -> Any?) { function(o) }
        // Same as forwardToFunction: calls function with o and drops the result.
        fun passToFunction(o: Any?, function: (Any?) -> Any?) { function(o) }
        fun applyFunction(o: Any?, function: (Any?) -> Any?) { function(o) }
        fun invokeFunction(o: Any?, function: (Any?) -> Any?) { function(o) }
        fun deliverToFunction(o: Any?, function: (Any?) -> Any?) { function(o) }
        fun sendToFunction(o: Any?, function: (Any?) -> Any?) { function(o) }
        fun handToFunction(o: Any?, function: (Any?) -> Any?) { function(o) }
    }
}
