/*
 * Drives a checkout payment modal in which the customer picks cash, a saved or newly added card,
 * or a Google Pay row, and the modal then confirms the choice with the payment manager. All state
 * lives in relays: view events enter through the Consumer properties at the bottom, the init block
 * wires every derived stream, and the results leave as Observables delivered on the injected
 * scheduler. A selection flows from a row click or the stored order params into
 * selectedCreditCardRelay, through the validity and button-enabled streams, and on a button click
 * into one of the paymentManager pay calls. Any choice that needs phone verification is parked in
 * pendingPhoneVerificationRelay and applied only when the verification result arrives. Navigation
 * back is held until the manager's payment-type update stops loading.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either
import arrow.core.Left
import arrow.core.None
import arrow.core.Option
import arrow.core.Right
import arrow.core.Some
import arrow.core.Tuple2
import arrow.core.Tuple3
import arrow.core.Tuple4
import arrow.core.Tuple5
import arrow.core.getOrElse
import arrow.core.toOption
import arrow.instances.list.foldable.nonEmpty
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.components.CvvComponentViewModelImpl
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.relayObserveOn
import ca.lorsazo.customer.extras.extensions.zipWithPrevious
import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.features.payment.model.CreditCardType
import ca.lorsazo.customer.model.OrderType
import ca.lorsazo.customer.model.PaymentType
import ca.lorsazo.customer.model.parameters.CreditCardOrderPaymentParams
import ca.lorsazo.customer.model.parameters.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.CheckoutDetailsService
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.OrderManager
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.Validator

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The collaborators supply live customer and cart data, order params and the pay calls. The
 * scheduler is used both for the debounce timer and for delivering every output.
 */
class CheckoutPaymentViewModelImpl(
    val resources: Resources,
    val formatter: Formatter,
    val orderManager: OrderManager,
    val authentication: Authentication,
    private val paymentManager: CheckoutPaymentManager,
    private val checkoutDetails: CheckoutDetailsService,
    val validator: Validator,
    val params: CheckoutPaymentParams,
    val scheduler: Scheduler
) : CheckoutPaymentViewModel() {

    /**
     * Publish relays carry one-off view events and replay nothing, so a click made before a stream
     * subscribes is lost.
     */
    private val addCreditCardClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val creditCardRowClickedRelay: PublishRelay<PaymentCreditCardRow> = PublishRelay.create()
    private val selectPaymentButtonClickedRelay: PublishRelay<Unit> = PublishRelay.create()
    private val phoneVerificationResultRelay: PublishRelay<Boolean> = PublishRelay.create()

    /**
     * Holds the card produced by the add-card form. None keeps the button disabled while the form
     * is open.
     */
    private val newCreditCardResultRelay: BehaviorRelay<Option<CreditCardTemp>> = BehaviorRelay.createDefault(None)
    /**
     * Seeded from params and never updated in this class. It also drives the disabled styling of
     * saved-card rows through params.
     */
    private val savedCreditCardOutageRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(params.savedCreditCardOutage)
    /**
     * No default, so the outage warning stays silent until the customer's card list first emits.
     */
    private val showOutageWarningMessageRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()
    /**
     * Starts false, so the add-card form is hidden at first. setupAddCreditCard skips this initial
     * value.
     */
    private val addCreditCardVisibleRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val creditCardStateRelay: BehaviorRelay<PaymentCreditCardState> = BehaviorRelay.create()
    private val creditCardsRelay: BehaviorRelay<List<PaymentCreditCardRow>> = BehaviorRelay.create()
    private val selectPaymentButtonTextRelay: BehaviorRelay<String> = BehaviorRelay.create()
    /**
     * Stays false until all five inputs of the enabled-state combineLatest have emitted, which
     * includes a resolved payment type.
     */
    private val selectPaymentButtonEnabledRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val selectPaymentButtonLoadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val creditCardMessagesRelay: BehaviorRelay<List<PaymentModalMessage>> = BehaviorRelay.create()
    private val cashMessagesRelay: BehaviorRelay<List<PaymentModalMessage>> = BehaviorRelay.create()

    /**
     * Mirrors the button's loading flag, so the view blocks input while the payment type is being
     * updated.
     */
    private val isDisableUserInteractionRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    /**
     * Fed from the stored order params, from the view through paymentTypeSelected, and from a
     * failed cash verification.
     */
    private val paymentTypeSelectedRelay: BehaviorRelay<PaymentModalType> = BehaviorRelay.create()
    private val showKeyboardRelay: PublishRelay<Unit> = PublishRelay.create()
    private val hideKeyboardAndClearFocusRelay: PublishRelay<Boolean> = PublishRelay.create()
    private val updateDialogStateRelay: PublishRelay<Int> = PublishRelay.create()
    private val navigateToRelay: PublishRelay<CheckoutPaymentNavigation> = PublishRelay.create()
    /**
     * Holds a navigation request until the manager is no longer updating the payment type. Only
     * then is it forwarded to navigateToRelay.
     */
    private val updatePaymentTypeAndNavigateToRelay: PublishRelay<CheckoutPaymentNavigation> = PublishRelay.create()

    /**
     * The referenceId of the selected row. The Google Pay row uses googlePayId, and None means
     * nothing is selected.
     */
    private val selectedCreditCardRelay: BehaviorRelay<Option<String>> = BehaviorRelay.create()
    /**
     * Both validity flags start false, so neither tab can pay before its rules have been
     * evaluated.
     */
    private val cashPaymentValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    private val creditCardPaymentValidRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * None of the height relays has a default, so the dialog is not expanded until the view has
     * reported all three heights.
     */
    private val mainContentViewHeightRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val cashContentViewHeightRelay: BehaviorRelay<Int> = BehaviorRelay.create()
    private val creditCardContentViewHeightRelay: BehaviorRelay<Int> = BehaviorRelay.create()

    /**
     * Google Pay counts as available only when the restaurant accepts it and params report it on
     * the device; this relay never changes afterwards.
     */
    private val googlePayIsAvailableRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(params.acceptedPaymentTypes.androidPay && params.hasGooglePay)

    /**
     * Remembers which choice sent the user to phone verification, so the later result can be
     * applied to it. It is reset to None after each result.
     */
    private val pendingPhoneVerificationRelay: BehaviorRelay<Option<PhoneVerificationParams>> = BehaviorRelay.create()

    /**
     * Holds the CVV subscriptions of the current rows; cleared whenever the rows are rebuilt.
     */
    private val rowDisposables: CompositeDisposable = CompositeDisposable().also { disposables += it }

    /**
     * cardsObservable lists saved cards as Left followed by cards added in this checkout as Right.
     * The added cards are read from the manager only when the customer's saved-card list emits a
     * new distinct value. replay().autoConnect() shares one upstream subscription between
     * setupListCreditCard and setupNavigateTo and gives later subscribers the latest list. The
     * setup calls only subscribe streams; behavior relays deliver their current value to each new
     * subscriber.
     */
    init {
        // Saved cards on the left, cards added during this checkout on the right
        val cardsObservable = authentication.customerLive
            .map { it.creditCards }
            .distinctUntilChanged()
            .map { cards ->
                cards.map { Left(it) as Either<CreditCard, CreditCardTemp> } +
                paymentManager.addedCreditCards.map { Right(it) }
            }
            .replay().autoConnect()

        // The outage warning is shown only when the customer has at least one saved card, the
        // outage flag is on and credit cards are accepted. For example, with no saved cards the
        // outage flag does not matter and the warning stays false.
        disposables +=
            authentication.customerLive
                .map { it.creditCards }
                .distinctUntilChanged()
                .withLatestFrom(savedCreditCardOutageRelay)
                .map { (cards, outage) ->
                    val savedCardNotAvailableMessage: Boolean = cards.nonEmpty() && outage && params.acceptedPaymentTypes.creditCard
                    savedCardNotAvailableMessage
                }.subscribe(showOutageWarningMessageRelay)

        setupViewState()
        setupPaymentType()
        setupPaymentButton()
        setupPhoneVerification()
        setupCash()
        setupTabCreditCard()
        setupAddCreditCard()
        setupListCreditCard(cardsObservable)
        setupNavigateTo(cardsObservable)
    }

    /**
     * Expands the bottom sheet once the visible content has a height. The total is the main height
     * plus the height of the selected tab. For example, with CASH selected, main 200, cash 80 and
     * card 300 give 280, which is above 0 and emits 3. The 100 ms debounce merges bursts of height
     * reports into one expand request.
     */
    private fun setupViewState() {
        disposables +=
                Observables.combineLatest(
                        paymentTypeSelectedRelay.distinctUntilChanged(),
                        mainContentViewHeightRelay,
                        creditCardContentViewHeightRelay,
                        cashContentViewHeightRelay
                ) { selectedPaymentType, mainHeight, creditCardHeight, cashHeight ->
                    Tuple4(selectedPaymentType, mainHeight, creditCardHeight, cashHeight)
                }.debounce(100, TimeUnit.MILLISECONDS, scheduler)
                        .map { (selectedPaymentType, mainHeight, creditCardHeight, cashHeight) ->
                            mainHeight + if (selectedPaymentType == PaymentModalType.CASH) cashHeight else creditCardHeight
                        }
                        .filter { it > 0 }
                        .observeOn(scheduler)
                        .subscribe {
                            // BottomSheetBehavior.STATE_EXPANDED
                            updateDialogStateRelay.accept(3)
                        }
    }

    /**
     * The payment type follows the manager's selected order params. distinctUntilChanged stops a
     * repeated type from re-triggering subscribers such as the cash verification check.
     */
    private fun setupPaymentType() {
        disposables += paymentManager.selectedOrderParams()
            .map(PaymentTypeResolver)
            .distinctUntilChanged()
            .subscribe(paymentTypeSelectedRelay)
    }

    /**
     * The credit card tab state gives unavailability messages priority over the add-card form. The
     * plain selection list is shown only when neither applies.
     */
    private fun setupTabCreditCard() {
        disposables += Observables.combineLatest(creditCardMessagesRelay, addCreditCardVisibleRelay)
            .map { (messages, addCreditCardVisible) ->
                when {
                    messages.isNotEmpty() -> PaymentCreditCardState.MESSAGE
                    addCreditCardVisible -> PaymentCreditCardState.ADD_NEW
                    else -> PaymentCreditCardState.SELECT
                }
            }
            .subscribe(creditCardStateRelay)

        // The unavailable message appears only when credit cards are not accepted and Google Pay
        // is unavailable. If either one is offered, the message list is empty.
        disposables += googlePayIsAvailableRelay
            .map { googlePayIsAvailable ->
                if (!params.acceptedPaymentTypes.creditCard && !googlePayIsAvailable) {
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
     * Every row click hides the keyboard, including clicks that are then routed to phone
     * verification.
     */
    private fun setupListCreditCard(cardsObservable: Observable<List<Either<CreditCard, CreditCardTemp>>>) {
        disposables += creditCardRowClickedRelay
            .map { true }
            .subscribe(hideKeyboardAndClearFocusRelay)

        // A click selects the row directly only when its payment type needs no phone verification.
        // Otherwise setupPhoneVerification handles it and selects the row after a successful
        // verification.
        disposables += creditCardRowClickedRelay
            .map { it.referenceId }
            .filter { referenceId ->
                val paymentType = if (referenceId == googlePayId) {
                    PaymentType.GOOGLE_PAY
                } else {
                    PaymentType.CREDIT_CARD
                }
                !paymentManager.requiresPhoneVerification(paymentType)
            }
            .map { it.toOption() }
            .subscribe(selectedCreditCardRelay)

        // Card payment is valid when credit cards are accepted, something is selected and the
        // selected row's CVV is either absent or non-empty. A validated saved card has no CVV and
        // is valid at once. An unvalidated one starts with an empty CVV and becomes valid after
        // the user types. An id with no matching row also counts as absent.
        disposables += selectedCreditCardRelay
            .map { selectedId ->
                val selectedCvv: Option<String> = selectedId.fold({ None }, { id ->
                    creditCardsRelay.value.orEmpty().firstOption { it.referenceId == id }.flatMap { it.cvvNumber }
                })
                // A missing CVV is fine (validated card); an entered one must not be empty
                params.acceptedPaymentTypes.creditCard && selectedId.isDefined() &&
                    selectedCvv.fold({ true }, { it.isNotEmpty() })
            }
            .subscribe(creditCardPaymentValidRelay)

        // Rebuilds every row whenever the card list, the cart or Google Pay availability changes,
        // reading the stored order params at that moment. Old rows' CVV subscriptions are disposed
        // first, so replaced CVV view models stop writing into the new rows.
        disposables += Observables.combineLatest(cardsObservable, orderManager.getCart(), googlePayIsAvailableRelay)
            .withLatestFrom(paymentManager.selectedOrderParams()) { (cards, cart, googlePayIsAvailable), selectedParams ->
                Tuple5(cards, cart.currency, params.acceptedPaymentTypes, googlePayIsAvailable, selectedParams)
            }
            .map { (cards, currency, acceptedPaymentTypes, googlePayIsAvailable, selectedParams) ->
                rowDisposables.clear()
                // Recovers the selection and its CVV from the stored params. A saved card gives
                // its cardId and an optional CVV. A card added during checkout gives its optional
                // localId and its CVV.
                val (selectedId: Option<String>, selectedCvv: Option<String>) = when (selectedParams) {
                    is None -> Pair<Option<String>, Option<String>>(None, None)
                    is Some -> {
                        val orderParams = selectedParams.t
                        when (orderParams) {
                            is SavedCreditCardOrderPaymentParams -> Pair<Option<String>, Option<String>>(Some(orderParams.cardId), orderParams.cvv)
                            is CreditCardOrderPaymentParams -> Pair<Option<String>, Option<String>>(orderParams.localId, Some(orderParams.cvv))
                            else -> Pair<Option<String>, Option<String>>(None, None)
                        }
                    }
                }

                // The Google Pay row goes first when it is available. It is kept even when credit
                // cards are not accepted, because that filter applies only to the card list.
                val googlePayRows = getGooglePayRow()
                    .filter { googlePayIsAvailable }
                    .fold({ emptyList<PaymentCreditCardRow>() }, { listOf(it) })

                // Saved cards are kept only if their currency name matches the cart's currency,
                // while added cards are always kept. The selected card reuses the CVV from the
                // params. Otherwise an added card shows its own CVV, a validated saved card asks
                // for none, and an unvalidated saved card starts with an empty entry.
                googlePayRows + cards
                    .filter { acceptedPaymentTypes.creditCard }
                    .filter { card ->
                        when (card) {
                            is Either.Right -> true
                            is Either.Left -> card.a.currency.name == currency
                        }
                    }
                    .map { card ->
                        val cvvNumber: Option<String> = when (card) {
                            is Either.Right ->
                                if (card.b.id == selectedId.getOrElse { "" } && selectedCvv.isDefined()) selectedCvv
                                else Some(card.b.cvvNumber)
                            is Either.Left ->
                                if (card.a.id == selectedId.getOrElse { "" } && selectedCvv.isDefined()) selectedCvv
                                else if (card.a.isValidated) None else Some("")
                        }
                        Pair(card, cvvNumber)
                    }
                    .map { (card, cvvNumber) -> getCreditCardRow(card, cvvNumber) }
            }
            .subscribe(creditCardsRelay)

        // After each rebuild the selection is reset from the stored order params. Params that hold
        // neither card type give None, so a row picked by clicking is replaced on every rebuild.
        disposables += creditCardsRelay
            .withLatestFrom(paymentManager.selectedOrderParams())
            .map { (_, selectedParams) ->
                val orderParams = selectedParams.orNull()
                val selectedId: Option<String> = when (orderParams) {
                    is SavedCreditCardOrderPaymentParams -> Some(orderParams.cardId)
                    is CreditCardOrderPaymentParams -> orderParams.localId
                    else -> None
                }
                selectedId
            }
            .subscribe(selectedCreditCardRelay)

        // Marks the selected row in the current list. distinctUntilChanged ignores the re-emission
        // of the same id made by updateCvvNumberForCreditCard, so typing a CVV does not re-mark
        // rows.
        disposables += selectedCreditCardRelay
            .distinctUntilChanged()
            .zipWithPrevious()
            .withLatestFrom(creditCardsRelay)
            .subscribe { (selection, rows) ->
                val selectedId = selection.b
                // Clears every row first, so when the id matches no row nothing ends up selected.
                rows.forEach { row -> row.selected.accept(false) }
                selectedId.ifPresent { id ->
                    rows.firstOrNull { it.referenceId == id }?.selected?.accept(true) }
            }
    }

    /**
     * skip(1) drops the initial false, so the keyboard is hidden only when the form actually
     * closes and not at startup.
     */
    private fun setupAddCreditCard() {
        disposables += addCreditCardVisibleRelay
            .skip(1)
            .filter { addFormVisible -> !addFormVisible }
            .map { true }
            .subscribe(hideKeyboardAndClearFocusRelay)

        // Opens the add-card form automatically when the credit card tab is selected with the form
        // hidden, credit cards accepted, no Google Pay and no saved cards on the customer. Cards
        // added during checkout are not counted here.
        disposables +=
            paymentTypeSelectedRelay
                .withLatestFrom(addCreditCardVisibleRelay)
                .filter { (paymentType, addFormVisible) -> paymentType == PaymentModalType.CREDIT_CARD && !addFormVisible }
                .withLatestFrom(
                    googlePayIsAvailableRelay,
                    authentication.customerLive
                ) { _, googlePayIsAvailable, customer ->
                    Tuple3(params.acceptedPaymentTypes, googlePayIsAvailable, customer.creditCards)
                }
                .filter { (acceptedPaymentTypes, googlePayIsAvailable, creditCards) ->
                    acceptedPaymentTypes.creditCard && !googlePayIsAvailable && creditCards.isEmpty()
                }
                .map { true }
                .subscribe(addCreditCardVisibleRelay)

        // The add button toggles the form. Closing always passes, but opening is blocked when
        // credit cards need phone verification. In that case setupPhoneVerification navigates
        // instead and opens the form after success.
        disposables +=
            addCreditCardClickedRelay
                .withLatestFrom(addCreditCardVisibleRelay) { _, addFormVisible -> !addFormVisible }
                .filter { showForm -> !showForm || !paymentManager.requiresPhoneVerification(PaymentType.CREDIT_CARD) }
                .subscribe(addCreditCardVisibleRelay)
    }

    /**
     * Works out whether cash is allowed and which notices the cash tab shows.
     */
    private fun setupCash() {

        // Selecting the cash tab hides the keyboard, because no card input is needed there.
        disposables += paymentTypeSelectedRelay.filter { it == PaymentModalType.CASH }.map { true }.subscribe(hideKeyboardAndClearFocusRelay)

        // Runs on every cart emission, using the latest payment details. A change to the payment
        // details alone does not re-run it. The checks apply in order: cash not accepted, over the
        // cash limit, paid in full with skip credits, and otherwise valid.
        disposables += orderManager.getCart()
                .withLatestFrom (checkoutDetails.paymentDetails()) { cart, paymentDetails ->
                                    Tuple4(cart, paymentDetails, params.acceptedPaymentTypes, params.cashLimitCents)
                                }
                                .subscribe              { (cart, paymentDetails, acceptedPaymentTypes, cashLimit) ->
                                    val cashLimitCents:Int = cashLimit

                                    if (!acceptedPaymentTypes.cash) {
                                        cashPaymentValidRelay.accept(false)

                                        cashMessagesRelay.accept(
                                                listOf(
                                                PaymentModalMessage(
                                        resources.getString(R.string.vcpf_cash_order_unavailable),
                                        resources.getString(R.string.vcpf_cash_payment_not_accepted_restaurant)
                                        )
                                        )
                                        )


                                    } else  if (cart.total > cashLimitCents) {
                                        // For example, with a limit of 5000 cents a cart total of
                                        // 6250 fails here. The message shows the limit formatted
                                        // by formatter.
                                        cashPaymentValidRelay.accept(false)

                                        cashMessagesRelay.accept(
                                                listOf(
                                                PaymentModalMessage(
                                        resources.getString(R.string.vcpf_cash_order_unavailable),
                                        String.format(resources.getString(R.string.vcpf_cash_order_over_limit), formatter.formatCentsToSmartDollars(cashLimitCents.toLong()))
                                        )
                                        )
                                        )
                                    } else  if (paymentDetails.paidInFullWithSkipCredits) {
                                        // Reached only when cash is accepted and the total is
                                        // within the limit.
                                        cashPaymentValidRelay.accept(false)

                                        cashMessagesRelay.accept(
                                                listOf(
                                                PaymentModalMessage(
                                        resources.getString(R.string.vcpf_cash_order_unavailable),
                                        resources.getString(R.string.vcpf_cash_payment_not_available_with_skip_credits)
                                        )
                                        )
                                        )
                                    } else  {
                                        // Cash is valid. The notices depend on the order type, and
                                        // a promotion warning may be appended.
                                        cashPaymentValidRelay.accept(true)

                                        cashMessagesRelay.accept(
                                        when (cart.type) {
                                            OrderType.DELIVERY -> {
                                                listOf(
                                                        PaymentModalMessage(
                                                                resources.getString(R.string.vcpf_cash_payment_no_machine),
                                                                resources.getString(R.string.vcpf_cash_payment_no_machine_courier)
                                                        ),
                                                        PaymentModalMessage(
                                                                resources.getString(R.string.vcpf_large_bills_not_accepted),
                                                                resources.getString(R.string.vcpf_courier_not_accepted_large_bills)
                                                        )
                                                )
                                            }

                                            // The restaurant name goes into the pickup notice,
                                            // with an empty name when the order manager has no
                                            // restaurant.
                                            OrderType.PICKUP    -> {
                                                listOf(
                                                        PaymentModalMessage(
                                                                resources.getString(R.string.vcpf_pay_with_cash),
                                                                String.format(resources.getString(R.string.vcpf_restaurant_collect_upon_arrival), orderManager.jRestaurant.map { it.name() }.getOrElse { ""  })
                                                        )
                                                )
                                            }
                                        } +
                                        (when      {
                                            // Each null arm falls through the elvis operator to
                                            // the promotion warning, and only the else arm adds
                                            // nothing. For example, skipCredits 0 with one offer
                                            // whose discountAmount is 150 yields null, so the
                                            // warning is appended.
                                            paymentDetails.skipCredits > 0 -> null
                                            cart.offers.any { it.discountAmount > 0 } -> null
                                            cart.vouchers.any { it.isValid } -> null
                                            else -> emptyList<PaymentModalMessage>()
                                        } ?: listOf(PaymentModalMessage(resources.getString(R.string.vcpf_cash_payment_offer_not_valid),resources.getString(R.string.vcpf_cash_payment_voucher_offer_credits_not_valid))))
                                        )
                                    }
                                }
    }

    /**
     * Routes every choice that needs phone verification to the verification screen and applies the
     * result when it comes back.
     */
    private fun setupPhoneVerification() {
        // Handles add-card clicks while the form is hidden and credit cards need verification. The
        // pending request carries no row id, which later means opening the form.
        disposables += addCreditCardClickedRelay
            .filter { addCreditCardVisibleRelay.value != true && paymentManager.requiresPhoneVerification(PaymentType.CREDIT_CARD) }
            .withLatestFrom(orderManager.getCart()) { _, cart -> cart.country }
            .subscribe { country ->
                pendingPhoneVerificationRelay.accept(PhoneVerificationParams(PaymentType.CREDIT_CARD).toOption())
                navigateToRelay.accept(CheckoutPaymentNavigation.PhoneVerification(country))
            }

        // Handles row clicks the selection path rejected. The pending request stores the row's id
        // under the credit card type, including for the Google Pay row.
        disposables += creditCardRowClickedRelay
            .filter { card ->
                val paymentType = if (card.referenceId == googlePayId) {
                    PaymentType.GOOGLE_PAY
                } else {
                    PaymentType.CREDIT_CARD
                }
                paymentManager.requiresPhoneVerification(paymentType)
            }
            .withLatestFrom(orderManager.getCart())
            .subscribe { (row, cart) ->
                pendingPhoneVerificationRelay.accept(PhoneVerificationParams(PaymentType.CREDIT_CARD, row.referenceId.toOption()).toOption())
                navigateToRelay.accept(CheckoutPaymentNavigation.PhoneVerification(cart.country))
            }

        // Selecting cash while cash is valid but needs verification also navigates to
        // verification.
        disposables += paymentTypeSelectedRelay
            .withLatestFrom(cashPaymentValidRelay)
            .filter { (paymentType, valid) ->
                paymentType == PaymentModalType.CASH &&
                    valid && paymentManager.requiresPhoneVerification(PaymentType.CASH) }
            .withLatestFrom(orderManager.getCart()) { _, cart -> cart.country }
            .subscribe { country ->
                pendingPhoneVerificationRelay.accept(PhoneVerificationParams(PaymentType.CASH).toOption())
                navigateToRelay.accept(CheckoutPaymentNavigation.PhoneVerification(country))
            }

        // Pairs each result with the pending request. If no request has ever been stored,
        // withLatestFrom drops the result, and a None request leaves nothing to apply.
        disposables += phoneVerificationResultRelay
            .withLatestFrom(pendingPhoneVerificationRelay) { success, pending -> pending.map { Tuple2(success, it) } }
            .flatten()
            .subscribe { (success, verification) ->
                if (success == true) {
                    // The manager is told before the stored choice is applied, so later
                    // requiresPhoneVerification checks see the verified state.
                    paymentManager.phoneSuccessfullyVerified()
                    if (verification.paymentType == PaymentType.CREDIT_CARD) {
                        val referenceId = verification.referenceId
                        when (referenceId) {
                            // No row id opens the add-card form. A row id selects that row
                            // directly, bypassing the click filter in setupListCreditCard.
                            None -> addCreditCardVisibleRelay.accept(true)
                            is Some -> selectedCreditCardRelay.accept(Some(referenceId.t))
                        }
                    } else if (verification.paymentType == PaymentType.CASH) {
                        cashPaymentValidRelay.accept(true)
                    }
                } else if (success == false) {
                    if (verification.paymentType == PaymentType.CASH) {
                        // A failed cash verification moves the user to the credit card tab.
                        paymentTypeSelectedRelay.accept(PaymentModalType.CREDIT_CARD)
                    }
                }
                // Clearing the request means a repeated result without a new request is ignored.
                pendingPhoneVerificationRelay.accept(None)
            }
    }

    /**
     * Derives the pay button's enabled state, text and loading flag.
     */
    private fun setupPaymentButton() {
        disposables += Observables.combineLatest(
            paymentTypeSelectedRelay,
            cashPaymentValidRelay,
            creditCardPaymentValidRelay,
            addCreditCardVisibleRelay,
            newCreditCardResultRelay
        ) { paymentType, cashValid, creditCardValid, addCreditCardVisible, newCreditCard ->
            Tuple5(paymentType, cashValid, creditCardValid, addCreditCardVisible, newCreditCard)
        }.map { (paymentType, cashValid, creditCardValid, addCreditCardVisible, newCreditCard) ->
            when {
                // Cash takes precedence even if the add form is open, and it still needs
                // verification to be no longer required.
                paymentType == PaymentModalType.CASH -> cashValid && !paymentManager.requiresPhoneVerification(PaymentType.CASH)
                // With the add form open, the button waits for the form to supply a card.
                addCreditCardVisible -> newCreditCard.isDefined()
                paymentType == PaymentModalType.CREDIT_CARD -> creditCardValid
                else -> false
            }
        }.subscribe(selectPaymentButtonEnabledRelay)

        // The button text follows the same precedence: cash first, then the add form, then card
        // payment.
        disposables +=
            Observables.combineLatest(paymentTypeSelectedRelay, addCreditCardVisibleRelay)
                .map { (paymentType, addCreditCardVisible) ->
                    when {
                        paymentType == PaymentModalType.CASH -> R.string.vcpf_pay_with_cash
                        addCreditCardVisible -> R.string.vcpf_add_credit_card
                        else -> R.string.vcpf_pay_with_credit_card
                    }
                }
                .map(resources::getString)
                .subscribe(selectPaymentButtonTextRelay)

        // The loading flag comes straight from the manager's payment-type update.
        disposables +=
            paymentManager.updatePaymentTypeLoading()
                .subscribe(selectPaymentButtonLoadingRelay)

        // Reuses the loading flag to block user interaction while an update runs.
        disposables += selectPaymentButtonLoadingRelay
            .subscribe(isDisableUserInteractionRelay)
    }

    /**
     * Clicks made during loading are dropped. replay().autoConnect() lets the three branches below
     * share one stream of accepted clicks, and each branch keeps only its own payment case.
     */
    private fun setupNavigateTo(cardsObservable: Observable<List<Either<CreditCard, CreditCardTemp>>>) {

        // Clicks are ignored while the payment type is being updated
        val completeObservable = selectPaymentButtonClickedRelay
            .withLatestFrom(selectPaymentButtonLoadingRelay)
            .filter { (_, isLoading) -> !isLoading }
            .replay()
            .autoConnect()

        // Cash branch: the manager records cash, then navigation back is requested.
        disposables +=
            completeObservable
                .withLatestFrom(paymentTypeSelectedRelay) { _, paymentType -> paymentType }
                .filter { it == PaymentModalType.CASH }
                .subscribe {
                    paymentManager.payWithCash()
                    updatePaymentTypeAndNavigateToRelay.accept(CheckoutPaymentNavigation.GoBack)
                }

        // New-card branch: a click with the add form open pays with the form's card. A None result
        // is dropped, so nothing happens without a complete card.
        disposables +=
            completeObservable
                .withLatestFrom(paymentTypeSelectedRelay, addCreditCardVisibleRelay) { _, paymentType, addVisible -> Pair(paymentType, addVisible) }
                .filter { (paymentType, addVisible) -> paymentType == PaymentModalType.CREDIT_CARD && addVisible }
                .withLatestFrom(newCreditCardResultRelay) { _, newCard -> newCard }
                .flatten()
                .subscribe { creditCard ->
                    paymentManager.addNewAndPayWithCreditCardTemp(creditCard)
                    updatePaymentTypeAndNavigateToRelay.accept(CheckoutPaymentNavigation.GoBack)
                }

        // Existing-selection branch for the credit card tab with the form hidden. A None selection
        // is dropped, and the shared stream feeds both the Google Pay and card cases.
        val completeObservable2 =
            completeObservable
                .withLatestFrom(paymentTypeSelectedRelay, addCreditCardVisibleRelay) { _, paymentType, addFormVisible -> Pair(paymentType, addFormVisible) }
                .filter { (paymentType, addFormVisible) -> paymentType == PaymentModalType.CREDIT_CARD && !addFormVisible }
                .withLatestFrom(selectedCreditCardRelay) { _, selectedId -> selectedId }
                .flatten()
                .replay()
                .autoConnect()

        // The Google Pay row is recognised only by its id.
        disposables +=
            completeObservable2
                .filter { selectedId -> selectedId == googlePayId }
                .subscribe {
                    paymentManager.payWithGooglePay()
                    updatePaymentTypeAndNavigateToRelay.accept(CheckoutPaymentNavigation.GoBack)
                }

        // Looks the id up among saved and added cards. An id that matches neither is dropped.
        disposables +=
            completeObservable2
                .filter { selectedId -> selectedId != googlePayId }
                .withLatestFrom(cardsObservable) { selectedId, cards -> Pair(selectedId, cards) }
                .map { (selectedId, cards) ->
                    cards.firstOption { card -> card.fold({ it.id == selectedId }, { it.id == selectedId }) }
                }
                .flatten()
                .withLatestFrom(creditCardsRelay)
                .map { (creditCard, rows) ->
                    val cardId = creditCard.fold({ it.id }, { it.id })
                    // The CVV is read from the row, because typed CVVs are stored there by
                    // updateCvvNumberForCreditCard.
                    Pair(creditCard, rows.firstOption { it.referenceId == cardId }.flatMap { it.cvvNumber })
                }
                .subscribe { (creditCard, cvvNumber) ->
                    when (creditCard) {
                        is Either.Right -> paymentManager.payWithCreditCardTemp(creditCard.b, cvvNumber.getOrElse { ""  })
                        is Either.Left -> paymentManager.payWithCreditCard(creditCard.a, cvvNumber)
                    }
                    // An added card is paid with an empty CVV when its row has none. A saved card
                    // passes its optional CVV unchanged.
                    updatePaymentTypeAndNavigateToRelay.accept(CheckoutPaymentNavigation.GoBack)
                }

        // Navigation is forwarded only while the manager reports no loading, so the modal closes
        // after the payment-type update has finished.
        disposables +=
            Observables.combineLatest(
            updatePaymentTypeAndNavigateToRelay,
            paymentManager.updatePaymentTypeLoading()
        )
            .filter { (_, isLoading) -> !isLoading }
            .map { (navigation, _) -> navigation }
            .subscribe(navigateToRelay)

        // While the update is loading after a request, the manager is asked to show its loading
        // state instead.
        disposables +=
            Observables.combineLatest(
            updatePaymentTypeAndNavigateToRelay,
            paymentManager.updatePaymentTypeLoading()
        )
            .filter { (_, isLoading) -> isLoading }
            .subscribe {
                paymentManager.showPaymentModalLoading()
            }
    }

    /**
     * Called from each row's CVV subscription. It writes the typed CVV into the matching row and
     * re-emits the current selection, so card validity is recomputed. It requires
     * selectedCreditCardRelay to already hold a value, and an id with no row is ignored.
     */
    fun updateCvvNumberForCreditCard(cardId:String, cvvNumber: String) {
        creditCardsRelay.value.orEmpty().firstOrNull { it.referenceId == cardId }?.let { creditCard ->
            creditCard.cvvNumber = Some(cvvNumber)

            selectedCreditCardRelay.accept(selectedCreditCardRelay.value!!)
        }
    }

    /**
     * The Google Pay row never carries a CVV, and its CVV view model is not subscribed. toOption
     * on this non-null row always gives Some.
     */
    private fun getGooglePayRow(): Option<PaymentCreditCardRow> {
        return PaymentCreditCardRow(
            isNewCreditCard = false,
            referenceId = googlePayId,
            iconId = CreditCardType.OTHER.resourceId,
            maskedNumber = resources.getString(R.string.vcpf_google_pay),
            cvvNumber = None,
            cvvViewModel = CvvComponentViewModelImpl(
                validator = validator,
                scheduler = scheduler
            ),
            selected = BehaviorRelay.createDefault(false).relayObserveOn(scheduler)
        ).toOption()
    }

    /**
     * Each row gets its own CVV view model. Its state subscription is kept in rowDisposables, so
     * the next rebuild disposes it.
     */
    private fun getCreditCardRow(
        card: Either<CreditCard, CreditCardTemp>,
        selectedCvvNumber: Option<String>
    ): PaymentCreditCardRow {
        return when (card) {
            is Either.Right -> PaymentCreditCardRow(
                    isNewCreditCard = true,
                    referenceId = card.b.id,
                    iconId = card.b.type.resourceId,
                    maskedNumber = formatter.maskCreditCardNumber(card.b.cardNumber),
                    cvvNumber = selectedCvvNumber,
                    cvvViewModel = CvvComponentViewModelImpl(
                        validator = validator,
                        scheduler = scheduler
                    ).apply {
                        // Seeds the field with the row's CVV, so a value already entered survives
                        // a rebuild.
                        selectedCvvNumber.ifPresent { text.accept(it) }
                        // An empty state is stored as an empty CVV, which the validity rule treats
                        // as not yet entered.
                        rowDisposables += state.subscribe { updateCvvNumberForCreditCard(card.b.id, it.getOrElse { "" }) }
                    },
                    selected = BehaviorRelay.createDefault(false).relayObserveOn(scheduler)
                )

            is Either.Left  -> PaymentCreditCardRow(
                    isNewCreditCard = false,
                    referenceId = card.a.id,
                    iconId = card.a.type.resourceId,
                    maskedNumber = formatter.maskCreditCardNumber(card.a.maskedNumber),
                    cvvNumber = selectedCvvNumber,
                    cvvViewModel = CvvComponentViewModelImpl(
                        validator = validator,
                        scheduler = scheduler
                    ).apply {
                        // Only saved-card rows get the outage styling below: disabled, half alpha
                        // and grey text.
                        selectedCvvNumber.ifPresent { text.accept(it) }
                        rowDisposables += state.subscribe { updateCvvNumberForCreditCard(card.a.id, it.getOrElse { "" }) }
                    },
                    selected = BehaviorRelay.createDefault(false).relayObserveOn(scheduler),
                    isDisabled = params.savedCreditCardOutage,
                    iconAlpha = if (params.savedCreditCardOutage) 0.5f else 1f,
                    numberTextColor = if (params.savedCreditCardOutage) R.color.greyDeactivated else R.color.primaryBlack
                )
        }
    }

    /**
     * Inputs are exposed as Consumers backed by the private relays, so the view can push events
     * but cannot observe them.
     */
    override val addCreditCardClicked: Consumer<Unit> = addCreditCardClickedRelay

    override val creditCardRowClicked: Consumer<PaymentCreditCardRow> = creditCardRowClickedRelay

    override val selectPaymentButtonClicked: Consumer<Unit> = selectPaymentButtonClickedRelay

    override val newCreditCardResult: Consumer<Option<CreditCardTemp>> = newCreditCardResultRelay

    override val phoneVerificationResult: Consumer<Boolean> = phoneVerificationResultRelay

    /**
     * Outputs are delivered on the injected scheduler.
     */
    override val addCreditCardVisible: Observable<Boolean> =  addCreditCardVisibleRelay.observeOn(scheduler)

    override val creditCardState: Observable<PaymentCreditCardState> =  creditCardStateRelay.observeOn(scheduler)

    override val creditCards: Observable<List<PaymentCreditCardRow>> = creditCardsRelay.observeOn(scheduler)

    override val selectPaymentButtonText: Observable<String> = selectPaymentButtonTextRelay.observeOn(scheduler)

    override val selectPaymentButtonEnabled: Observable<Boolean> = selectPaymentButtonEnabledRelay.observeOn(scheduler)

    override val selectPaymentButtonLoading: Observable<Boolean> = selectPaymentButtonLoadingRelay.observeOn(scheduler)

    override val creditCardMessages: Observable<List<PaymentModalMessage>> = creditCardMessagesRelay.observeOn(scheduler)

    override val cashMessages: Observable<List<PaymentModalMessage>> = cashMessagesRelay.observeOn(scheduler)

    override val isDisableUserInteraction:Observable<Boolean> = isDisableUserInteractionRelay.observeOn(scheduler)

    override val savedCreditCardOutage: Observable<Boolean> = savedCreditCardOutageRelay.observeOn(scheduler)

    override val showOutageWarningMessage: Observable<Boolean> = showOutageWarningMessageRelay.observeOn(scheduler)

    /**
     * The height relays are exposed without a scheduler switch, so the view writes its
     * measurements straight into the expand logic.
     */
    override val mainContentViewHeight: Relay<Int> = mainContentViewHeightRelay

    override val cashContentViewHeight: Relay<Int> = cashContentViewHeightRelay

    override val creditCardContentViewHeight: Relay<Int> = creditCardContentViewHeightRelay

    /**
     * Exposed as a relay, so the view can both switch tabs and follow switches made by the view
     * model.
     */
    override val paymentTypeSelected: Relay<PaymentModalType> = paymentTypeSelectedRelay.relayObserveOn(scheduler)

    override val showKeyboard: Relay<Unit> = showKeyboardRelay.relayObserveOn(scheduler)

    override val hideKeyboardAndClearFocus: Relay<Boolean> = hideKeyboardAndClearFocusRelay.relayObserveOn(scheduler)

    override val updateDialogState: Relay<Int> = updateDialogStateRelay.relayObserveOn(scheduler)

    /**
     * Carries both the phone-verification targets and the go-back request that follows a
     * successful payment choice.
     */
    override val navigateTo: Observable<CheckoutPaymentNavigation> = navigateToRelay.observeOn(scheduler)

    /**
     * Generated once when the class is loaded, so every instance shares the same value.
     */
    companion object {
        // Reference id of the Google Pay row, distinct from any card id
        val googlePayId = UUID.randomUUID().toString()
    }
}
