package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.getOrElse
import arrow.core.some
import arrow.core.toOption
import arrow.instances.option.monad.flatten
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.Cart
import ca.lorsazo.customer.model.CreditCard
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.PaymentType
import ca.lorsazo.customer.model.parameters.CashOrderPaymentParams
import ca.lorsazo.customer.model.parameters.CreditCardOrderPaymentParams
import ca.lorsazo.customer.model.parameters.GooglePayPaymentParam
import ca.lorsazo.customer.model.parameters.OrderPaymentParams
import ca.lorsazo.customer.model.parameters.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.model.parameters.SkipCreditsOrderPaymentParams
import ca.lorsazo.customer.model.parameters.UpdateCartPaymentInfo
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.view.checkout.CreditCardTemp

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * network is not stored as a property; it is only captured by the update pipeline built in init,
 * and globalDisposable owns every subscription made there.
 */
class CheckoutPaymentManagerImpl(
    private val globalDisposable: CompositeDisposable,
    val orderManager: OrderManager,
    val formatter: Formatter,
    val authentication: Authentication,
    network: LegacyNetwork,
    val scheduler: Scheduler
) : CheckoutPaymentManager {

    /**
     * Stays None until the first updatePaymentParams call; it is only used to detect a change of
     * cart.
     */
    private var currentCartId: Option<String> = None

    /**
     * Created without a value, so the update pipeline in init does not fire until something is
     * selected; an inner None means no payment is selected.
     */
    private val selectedOrderParamsRelay =
        BehaviorRelay.create<Option<OrderPaymentParams>>()

    /**
     * True from the moment a payment update request is sent until its response is handled.
     */
    private val updatePaymentTypeLoadingRelay = BehaviorRelay.createDefault(false)

    /**
     * A pulse relay; as a BehaviorRelay it replays the last pulse to late subscribers.
     */
    private val updatePaymentModalLoadingRelay = BehaviorRelay.create<Unit>()

    /**
     * Cards typed in during this checkout, which may still carry a CVV; they are cleared whenever
     * the cart changes.
     */
    private var addedCards = listOf<CreditCardTemp>()

    /**
     * An empty list means no payment type currently needs phone verification.
     */
    private val phoneVerificationTypesRelay = BehaviorRelay.create<List<PaymentType>>()

    private val originalDeliveryFeeRelay = BehaviorRelay.createDefault<Option<Long>>(None)

    private val customerTipRelay = BehaviorRelay.createDefault(0L)
    /**
     * Has no initial value; the init stream fills it from the cart subtotal.
     */
    private val customerTipModeRelay: BehaviorRelay<CustomerTipMode> = BehaviorRelay.create()
    private val customerTipOptionRelay: BehaviorRelay<CustomerTipOption> = BehaviorRelay.create()

    override fun updatePaymentParams(cartId: String) {
        // Only a different id triggers the reset, so repeated calls for the same cart keep the
        // selection, added cards and tip.
        if (cartId != currentCartId.getOrElse { "" }) {
            currentCartId = Some(cartId)

            addedCards = listOf()
            selectedOrderParamsRelay.accept(None)
            originalDeliveryFeeRelay.accept(None)
            phoneVerificationTypesRelay.accept(listOf())

            // If the tip mode is not known yet, getCustomerTipBySelectedOption yields Some(0), so
            // the tip starts at 0 until the mode stream recomputes it.
            customerTipOptionRelay.accept(CustomerTipOption.SECOND)
            customerTipRelay.accept(getCustomerTipBySelectedOption(CustomerTipOption.SECOND).getOrElse { 0L })
        }
    }

    override fun updatePaymentTypeLoading(): Observable<Boolean> =
        updatePaymentTypeLoadingRelay

    /**
     * The result always replaces the current selection, even with None when the cart has no
     * payment type or a type not handled below.
     */
    override fun chooseDefaultPayment(customer: Customer, cart: Cart, hasGooglePay: Boolean) {
        val default: Option<OrderPaymentParams> = cart.paymentType.map { paymentType ->
            when (paymentType) {
                PaymentType.CASH -> CashOrderPaymentParams().some()
                PaymentType.CREDIT_CARD -> {
                    // The relay value is null before the first accept and is treated as None. The
                    // filter keeps only card-style params, so a previous cash selection is
                    // replaced by a card default.
                    val payParam = (selectedOrderParamsRelay.value ?: None).filter { param ->
                        param is GooglePayPaymentParam ||
                                param is CreditCardOrderPaymentParams ||
                                param is SavedCreditCardOrderPaymentParams
                    }

                    // Keep an already selected card payment, otherwise fall back to Google Pay or a validated saved card
                    payParam.map { it.some() }.getOrElse {
                        if (hasGooglePay) {
                            GooglePayPaymentParam().some()
                        } else {
                            // Example: if the recent card is not validated, the first validated
                            // card in customer.creditCards is used; if there is none, the result
                            // is None and nothing is selected.
                            customer.recentlyUsedCreditCard
                                .filter {
                                    it.isValidated
                                }
                                .let { recent ->
                                    if (recent.isEmpty()) {
                                        customer.creditCards.firstOption { it.isValidated }
                                    } else {
                                        recent
                                    }
                                }
                                .map { creditCard ->
                                    SavedCreditCardOrderPaymentParams(
                                        creditCard.id,
                                        cardNetwork = creditCard.type.name
                                    )
                                }
                        }
                    }
                }
                PaymentType.SKIP_CREDIT -> SkipCreditsOrderPaymentParams().some()
                else -> None
            }
        }.getOrElse { None }

        selectedOrderParamsRelay.accept(default)
    }

    override fun showPaymentModalLoading() {
        updatePaymentModalLoadingRelay.accept(Unit)
    }

    override fun updatePaymentModalLoading(): Observable<Unit> = updatePaymentModalLoadingRelay

    override val customerTip: Observable<Long> =
        customerTipRelay

    override val customerTipValue: Long get() =
        customerTipRelay.value ?: 0L

    override fun setCustomerTip(tip: Long) {
        customerTipRelay.accept(tip)
    }

    override fun setCustomerTipOption(option: CustomerTipOption) {
        customerTipOptionRelay.accept(option)
    }

    override val customerTipOption: Observable<CustomerTipOption> =
        customerTipOptionRelay

    override val customerTipMode: Observable<CustomerTipMode> =
        customerTipModeRelay

    /**
     * CUSTOM yields None, meaning the caller supplies the amount. Other options give a fixed
     * option.tip in VALUE mode, or the rounded subtotal times option.mult in PERCENTAGE mode; with
     * a subtotal of 5000 and a mult of 0.15 that is 750. The amount then passes through
     * formatter.checkoutMaxTipValue. With no mode yet the result is Some(0).
     */
    override fun getCustomerTipBySelectedOption(option: CustomerTipOption): Option<Long> =
        when (option) {
            CustomerTipOption.CUSTOM -> None
            else -> {
                (customerTipModeRelay.value.toOption().map { mode ->
                    when (mode) {
                        CustomerTipMode.VALUE -> option.tip
                        CustomerTipMode.PERCENTAGE -> {
                            // With no current cart the subtotal counts as 0, so a percentage tip
                            // comes out as 0.
                            val subtotal = orderManager.currentCart.map { cart -> cart.subtotal }
                            Math.round(subtotal.getOrElse { 0L } * option.mult)
                        }
                    }
                }).map { tip -> formatter.checkoutMaxTipValue(tip) }.getOrElse { 0L }.some()
            }
        }

    override fun setOriginalDeliveryFee(fee: Option<Long>) {
        originalDeliveryFeeRelay.accept(fee)
    }

    override val originalDeliveryFee: Observable<Option<Long>> =
        originalDeliveryFeeRelay

    override fun selectedOrderParams(): Relay<Option<OrderPaymentParams>> =
        selectedOrderParamsRelay

    override fun phoneSuccessfullyVerified() {
        phoneVerificationTypesRelay.accept(listOf())
    }

    override fun setPhoneVerificationRequired(paymentTypes: List<PaymentType>) {
        phoneVerificationTypesRelay.accept(paymentTypes)
    }

    /**
     * Reads the relay value synchronously; before any list is set, no type requires verification.
     */
    override fun requiresPhoneVerification(paymentType: PaymentType): Boolean =
        (phoneVerificationTypesRelay.value ?: listOf()).contains(paymentType)

    override val addedCreditCards: List<CreditCardTemp> get() =
        addedCards

    override fun addNewAndPayWithCreditCardTemp(card: CreditCardTemp) {
        // The card is appended without checking for an existing id; payWithCreditCardTemp then
        // updates every entry with that id.
        addedCards = addedCards + card
        payWithCreditCardTemp(card, card.cvvNumber)
    }

    override fun removeSelectedPayment() {
        selectedOrderParamsRelay.accept(None)
    }

    override fun payWithCash() {
        selectedOrderParamsRelay.accept(CashOrderPaymentParams().some())
    }

    override fun payWithGooglePay() {
        selectedOrderParamsRelay.accept(GooglePayPaymentParam().some())
    }

    override fun payWithCreditCard(card: CreditCard, cvvNumber: Option<String>) {
        selectedOrderParamsRelay.accept(
            SavedCreditCardOrderPaymentParams(
                card.id,
                cvvNumber = cvvNumber,
                cardNetwork = card.type.name
            ).some()
        )
    }

    /**
     * Example: with added cards [A, B, C] and card B, the list becomes [B with new CVV, A, C].
     * When no id matches, the list is left as is, but the card is still selected.
     */
    override fun payWithCreditCardTemp(card: CreditCardTemp, cvvNumber: String) {
        // Store the new CVV on the matching added cards, keeping them at the front of the list
        addedCards.partition { it.id == card.id }.let {
            if (it.first.isNotEmpty()) {
                addedCards = it.first.map { card ->
                    card.copy(cvvNumber = cvvNumber)
                } + it.second
            }
        }

        selectedOrderParamsRelay.accept(
            CreditCardOrderPaymentParams(
                card.cardNumber,
                cardNetwork = card.type.name,
                cardYear = card.yearExp,
                cardMonth = card.monthExp,
                cvv = cvvNumber,
                saveCard = card.saveCard,
                cartId = card.id.some()
            ).some()
        )
    }

    override fun payWithSkipCredits() {
        selectedOrderParamsRelay.accept(SkipCreditsOrderPaymentParams().some())
    }

    /**
     * Flattens the nullable relay value and its inner Option. Google Pay and both card param types
     * all count as CREDIT_CARD; any other param subclass gives None.
     */
    override val currentPaymentType: Option<PaymentType> get() =
        selectedOrderParamsRelay.value.toOption()
            .flatten()
            .map { param ->
                when (param) {
                    is CashOrderPaymentParams -> Some(PaymentType.CASH)
                    is SkipCreditsOrderPaymentParams -> Some(PaymentType.SKIP_CREDIT)
                    is GooglePayPaymentParam,
                    is SavedCreditCardOrderPaymentParams,
                    is CreditCardOrderPaymentParams -> Some(PaymentType.CREDIT_CARD)
                    else -> None
                }
            }.getOrElse { None }

    init {
        // BehaviorRelay stores a value before emitting it, so currentPaymentType inside this
        // map sees the same params. Selections made before orderManager.cart first emits are
        // dropped by withLatestFrom.
        globalDisposable += selectedOrderParamsRelay.map { params ->
            UpdateCartPaymentInfo(
                currentPaymentType = currentPaymentType.orNull(),
                cardNetwork = params.flatMap { it.evaluateCardNetwork() }.orNull(),
                paymentWalletType = params.flatMap {
                    // Only Google Pay selections send a wallet type; every other selection sends
                    // null.
                    if (it is GooglePayPaymentParam) Some("GOOGLE_PAY") else None
                }.orNull()
            )
        }.withLatestFrom(orderManager.getCart()) { info, cart ->
            Tuple3(cart.restaurantId, cart, info)
        }.doOnNext {
            // Set before the request. switchMapSingle drops a pending request when a newer
            // selection arrives, so only the latest response is applied.
            updatePaymentTypeLoadingRelay.accept(true)
        }.switchMapSingle { (restaurantId, cart, params) ->
            network.updatePayment(restaurantId, cart.id, params)
        }.observeOn(scheduler).subscribe { cart ->
            when (cart) {
                is Either.Right -> orderManager.updateCurrentCart(cart.b)
            }
            // Left results leave the current cart unchanged, but the loading flag is cleared for
            // both outcomes.
            updatePaymentTypeLoadingRelay.accept(false)
        }

        // Example: a subtotal of 1500 gives VALUE mode and 2500 gives PERCENTAGE.
        // distinctUntilChanged skips carts whose subtotal did not change.
        globalDisposable += orderManager.getCart()
            .map { it.subtotal }
            .distinctUntilChanged()
            .map { if (it < SMALL_ORDER_SUBTOTAL) CustomerTipMode.VALUE else CustomerTipMode.PERCENTAGE }
            .observeOn(scheduler)
            .subscribe(customerTipModeRelay)

        // distinctUntilChanged lets re-emitting the same mode leave a user-chosen option and tip
        // alone. Only a real mode change resets the option to SECOND and recomputes the tip.
        globalDisposable += customerTipModeRelay
            .distinctUntilChanged()
            .map {
                // Publishes the reset option as a side effect so that observers of
                // customerTipOption match the recomputed tip.
                customerTipOptionRelay.accept(CustomerTipOption.SECOND)
                CustomerTipOption.SECOND
            }
            .map { getCustomerTipBySelectedOption(it) }
            .flatten()
            .observeOn(scheduler)
            .subscribe { setCustomerTip(it) }
    }

    companion object {
        // Below this subtotal tips are offered as fixed values instead of percentages
        private const val SMALL_ORDER_SUBTOTAL = 2000L
    }
}
