/*
 * Keeps the checkout's payment selection in Rx relays and syncs each change to the server. The
 * selection methods (the payWith* methods, chooseDefaultPayment, setSkipPayPaymentState and
 * removeSelectedPayment) push an Option of OrderPaymentParams into selectedOrderParamsRelay. A
 * pipeline in init turns each value into UpdateCartPaymentInfo, pairs it with the latest cart,
 * calls network.updatePayment and, on success, replaces the current cart, raising and lowering a
 * loading flag around the call. Courier tip flows from the tip provider are bridged into Rx, and
 * cart subtotal changes are pushed back to the provider. updatePaymentParams resets all per-cart
 * state when the cart id changes, and every subscription lives in the injected
 * CompositeDisposable.
 */
package ca.lorsazo.customer.features.checkout.data

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple3
import arrow.core.flatten
import arrow.core.some
import arrow.core.toOption
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.features.cart.model.Cart
import ca.lorsazo.customer.features.checkout.data.tip.provider.ICourierTipConfigurationProvider
import ca.lorsazo.customer.features.checkout.model.CreditCardTemp
import ca.lorsazo.customer.features.checkout.model.OrderPaymentDeliveryFee
import ca.lorsazo.customer.features.checkout.model.tip.CourierTip
import ca.lorsazo.customer.features.order.data.OrderManager
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.payment.model.UpdateCartPaymentInfo
import ca.lorsazo.customer.features.payment.model.paymentparams.CashOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.CorporateOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.CreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.GooglePayPaymentParam
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.features.payment.model.paymentparams.SkipCreditsOrderPaymentParams
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.payment.api.model.CreditCard
import ca.lorsazo.customer.rewardsold.rewards.model.RewardsRedeemOption
import ca.lorsazo.customer.services.network.LegacyNetwork
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayPaymentState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.rx2.asObservable

class CheckoutPaymentManagerImpl(
    private val globalDisposable: CompositeDisposable,
    val orderManager: OrderManager,
    val formatter: ICurrencyFormatter,
    network: LegacyNetwork,
    val scheduler: Scheduler,
    private val courierTipProvider: ICourierTipConfigurationProvider
) : CheckoutPaymentManager {

    /**
     * Last cart id passed to updatePaymentParams; while None it compares as "", so the first
     * non-empty id always triggers a reset.
     */
    private var currentCartId: Option<String> = None

    /**
     * No initial value: a null relay value means nothing was ever chosen, while None means the
     * selection was cleared. Every accepted value, None included, drives one server update through
     * the init pipeline.
     */
    private val selectedOrderParamsRelay = BehaviorRelay.create<Option<OrderPaymentParams>>()
    /**
     * True while an updatePayment request is in flight; starts false so observers see "not
     * loading" at once.
     */
    private val updatePaymentTypeLoadingRelay = BehaviorRelay.createDefault(false)
    /**
     * Carries no data and has no default, so subscribers get nothing until showPaymentModalLoading
     * is first called, after which the last signal is replayed.
     */
    private val updatePaymentModalLoadingRelay = BehaviorRelay.create<Unit>()

    /**
     * Temporary cards entered for the current cart; emptied by updatePaymentParams when the cart
     * changes.
     */
    private var addedCards: List<CreditCardTemp> = listOf()
    /**
     * Has no initial value, so requiresPhoneVerification answers false until
     * setPhoneVerificationRequired is called.
     */
    private val phoneVerificationTypesRelay = BehaviorRelay.create<List<PaymentType>>()
    private val originalDeliveryFeeRelay = BehaviorRelay.create<OrderPaymentDeliveryFee>()

    /**
     * Holds display strings for the tip options; filled by the tip pipeline in init.
     */
    private val courierTipsRelay = BehaviorRelay.createDefault<List<String>>(listOf())
    /**
     * Starts at RewardsRedeemOption.None, so skipRewardsPointsToRedeem reads that option's points
     * before anything is chosen.
     */
    private val skipRewardsPointsSelectedRelay: BehaviorRelay<RewardsRedeemOption> = BehaviorRelay.createDefault(RewardsRedeemOption.None)
    private val skippayPaymentStateRelay =
        BehaviorRelay.createDefault<SkipPayPaymentState>(SkipPayPaymentState.NotApplicable)

    init {
        // The payment type is read from the relay's current value rather than from `it`; for a
        // BehaviorRelay that value is the one just accepted.
        selectedOrderParamsRelay.map {
            val type = currentPaymentType.orNull()

            // A new card contributes its first six digits, e.g. "1234567890" gives "123456".
            // Numbers shorter than six give null, a saved card uses its stored bin, and any other
            // type gives null.
            val bin =  when (it) {
                is Some -> when (val item = it.t) {
                    is CreditCardOrderPaymentParams ->
                        if (item.cardNumber.length >= 6) item.cardNumber.substring(0, 6) else null

                    is SavedCreditCardOrderPaymentParams -> item.bin
                    else -> null
                }
                else -> null
            }

            // evaluateCardNetwork returns an Option; an empty selection and an unknown network
            // both end up as null.
            val cardNetwork =
                when (it) {
                    is Some -> it.t.evaluateCardNetwork()
                    else -> None
                }.orNull()

            // Only Google Pay sets a wallet type; every other selection sends null.
            val paymentMethod =
                when (it) {
                    is Some -> when(it.t) {
                        is GooglePayPaymentParam -> "GOOGLE_PAY"
                        else -> null
                    }
                    else -> null
                }

            // A None selection still produces a request, with every field null.
            UpdateCartPaymentInfo(
                paymentType = type,
                cardNetwork = cardNetwork,
                walletType = paymentMethod,
                creditCardBin = bin
            )
        }
            .withLatestFrom(orderManager.cart,
                BiFunction<UpdateCartPaymentInfo, Cart, Tuple3<String, Cart, UpdateCartPaymentInfo>> {
                   // withLatestFrom drops selections emitted before the cart has emitted once; the
                   // tuple holds restaurant id, cart and request, in that order.
                   param1: UpdateCartPaymentInfo, cart: Cart -> Tuple3(cart.restaurantId, cart, param1)
                }
            )
            .doOnNext { updatePaymentTypeLoadingRelay.accept(true) }
            .switchMapSingle {
                // switchMapSingle drops the response of an older request once a newer selection
                // arrives, so only the latest selection can update the cart.
                network.updatePayment(
                    restaurantId = it.a,
                    cartId = it.b.id,
                    request = it.c
                )
            }
            .observeOn(scheduler)
            .subscribe {
                // Left results are ignored and keep the existing cart; Right replaces the current
                // cart with the server's copy.
                when (it) {
                    is Either.Left -> {}
                    is Either.Right -> orderManager.updateCurrentCart(cart = it.b)
                }
                // The flag is lowered after either outcome, so a failed update does not leave the
                // loading state on.
                updatePaymentTypeLoadingRelay.accept(false)
            }
            .addTo(globalDisposable)

        // Percent options keep their string form; any other option's string is parsed as cents and
        // formatted as dollars, e.g. "250" is passed as 250 cents.
        courierTipProvider.options
            .asObservable()
            .map { list ->
                list.map { item ->
                    when (item) {
                        is CourierTip.Percent -> CourierTip.run { item.getStringValue() }
                        else -> CourierTip.run { item.getStringValue() }.toLong().let(formatter::formatCentsToSmartDollars)
                    }
                }
            }
            .observeOn(scheduler)
            .subscribe { courierTipsRelay.accept(it) }
            .addTo(globalDisposable)

        // distinctUntilChanged keeps cart updates that leave the subtotal unchanged, such as
        // payment changes, from re-sending it to the tip provider.
        orderManager.cart
            .map { it.subtotal }
            .distinctUntilChanged()
            .map { subtotal -> courierTipProvider.updateSubtotal(subtotal.toInt()) }
            .observeOn(scheduler)
            .subscribe()
            .addTo(globalDisposable)
    }

    /**
     * Adds a temporary credit card and selects it for payment.
     */
    override fun addNewAndPayWithCreditCardTemp(card: CreditCardTemp) {
        // The card is stored first so that payWithCreditCardTemp finds it by id and saves the CVV
        // on it.
        addedCards = addedCards.plus(card)
        payWithCreditCardTemp(card, card.cvvNumber)
    }

    /**
     * Picks a payment from the cart's payment type and always emits it, which also triggers a
     * server update. Types outside the four handled here clear the selection.
     */
    override fun chooseDefaultPayment(customer: Customer, cart: Cart, hasGooglePay: Boolean) {
        // pick payment params matching the cart payment type
        val newPaymentParamSelected = when (cart.paymentType) {
            PaymentType.CASH -> CashOrderPaymentParams().some()
            PaymentType.SKIP_CREDIT -> SkipCreditsOrderPaymentParams().some()
            PaymentType.CORPORATE -> CorporateOrderPaymentParams("").some()
            PaymentType.CREDIT_CARD -> {
                // A null relay value gives a null here, which falls through to the Google Pay and
                // saved-card defaults.
                val currentPayment = selectedOrderParamsRelay.value
                    ?.filter {
                        it is SavedCreditCardOrderPaymentParams
                        || it is CreditCardOrderPaymentParams
                        || it is GooglePayPaymentParam
                    }

                // return previous selected payment or the default
                when {
                    // An existing card or Google Pay selection is kept, so re-running this does
                    // not override the user's choice.
                    currentPayment is Some -> currentPayment.t.some()
                    // Google Pay is preferred over any saved card when it is available.
                    hasGooglePay -> GooglePayPaymentParam().some()
                    else -> {
                        // Uses the recently used card if it is validated, otherwise the first
                        // validated saved card.
                        val currentRecentlyCard = customer.recentlyUsedCreditCard
                            .toOption()
                            .filter { it.isValidated }
                            .takeIf { it.isDefined() }
                            ?: customer.creditCards.firstOrNull { it.isValidated }.toOption()

                        // With no validated card the selection becomes None.
                        when (currentRecentlyCard) {
                            is Some -> currentRecentlyCard.t.let {
                                    SavedCreditCardOrderPaymentParams(
                                        cardId = it.id,
                                        bin = it.bin,
                                        cardNetwork = it.type.name
                                    ).some()
                                }
                            else -> None
                        }
                    }
                }
            }
            else -> None
        }

        selectedOrderParamsRelay.accept(newPaymentParamSelected)
    }

    /**
     * Resets only the SkipPay state; unlike setSkipPayPaymentState, the selected payment is left
     * untouched.
     */
    override fun clearSkipPayPaymentState() {
        skippayPaymentStateRelay.accept(SkipPayPaymentState.NotApplicable)
    }

    override val addedCreditCards: List<CreditCardTemp> get() = addedCards

    /**
     * The provider's Int tip is widened to Long for callers.
     */
    override val courierTip: Observable<Long> get() {
        return courierTipProvider.tip
            .asObservable()
            .map(Int::toLong)
    }

    override val courierTipValue: Long get() {
        return courierTipProvider.tipCents.toLong()
    }

    override val courierTips: Observable<List<CourierTip>> get() {
        return courierTipProvider.options
            .asObservable()
    }

    /**
     * Derived from the selection. Never set, None and unknown parameter types all give None, while
     * Google Pay and both card kinds count as CREDIT_CARD.
     */
    override val currentPaymentType: Option<PaymentType> get() {
        return selectedOrderParamsRelay.value
            .toOption()
            .flatMap { it }
            .flatMap {
                when (it) {
                    is CashOrderPaymentParams -> PaymentType.CASH.some()
                    is CorporateOrderPaymentParams -> PaymentType.CORPORATE.some()
                    is SkipCreditsOrderPaymentParams -> PaymentType.SKIP_CREDIT.some()
                    is CreditCardOrderPaymentParams,
                    is GooglePayPaymentParam,
                    is SavedCreditCardOrderPaymentParams -> PaymentType.CREDIT_CARD.some()
                    else -> None
                }
            }
    }

    /**
     * Replays the last fee set; nothing is emitted until setOrderPaymentDeliveryFee is first
     * called.
     */
    override val orderPaymentDeliveryFee: Observable<OrderPaymentDeliveryFee> get() {
        return originalDeliveryFeeRelay
    }

    override val selectedCourierTip: Observable<CourierTip> get() {
        return courierTipProvider.selected.asObservable()
    }

    override val skipPayPaymentState: Observable<SkipPayPaymentState> get() {
        return skippayPaymentStateRelay
    }

    override val skipRewards: Observable<RewardsRedeemOption> get() {
        return skipRewardsPointsSelectedRelay
    }

    override val skipRewardsPointsToRedeem: Int get() {
        return skipRewardsPointsSelectedRelay.value?.let {
            it.points
        } ?: 0
    }

    override val skipRewardsRedeemOption: Option<RewardsRedeemOption> get() {
        return skipRewardsPointsSelectedRelay.value.toOption()
    }

    override fun payWithCash() {
        selectedOrderParamsRelay.accept(CashOrderPaymentParams().some())
    }

    /**
     * Selects a saved card, with or without a CVV; the card list is not touched.
     */
    override fun payWithCreditCard(card: CreditCard, cvvNumber: Option<String>) {
        val savedParam = SavedCreditCardOrderPaymentParams(
            cardId = card.id,
            bin = card.bin,
            cardNetwork = card.type.name,
            cvv = cvvNumber
        )

        selectedOrderParamsRelay.accept(savedParam.some())
    }

    /**
     * Refreshes the CVV of a stored temp card with the same id and moves matches to the end of the
     * list. A card not already in the list is selected but not stored.
     */
    override fun payWithCreditCardTemp(card: CreditCardTemp, cvvNumber: String) {
        // update credit card temp list
        this.addedCards
            .partition { it.id == card.id }
            .apply {
                if (first.isNotEmpty()) {
                    this@CheckoutPaymentManagerImpl.addedCards = second
                        .plus(first.map { it.copy(cvvNumber = cvvNumber) })
                }
            }

        // localId links the selection back to the stored temp card.
        selectedOrderParamsRelay.accept(
            CreditCardOrderPaymentParams(
                cardNumber = card.cardNumber,
                cardType = card.type.name,
                expiryYear = card.yearExp,
                expiryMonth = card.monthExp,
                cvv = cvvNumber,
                saveCard = card.saveCard,
                localId = Some(card.id),
                billingAddress = card.billingAddress,
                bin = card.bin
            ).some()
        )
    }

    override fun payWithGooglePay() {
        selectedOrderParamsRelay.accept(
            GooglePayPaymentParam().some()
        )
    }

    override fun payWithSkipCredits() {
        selectedOrderParamsRelay.accept(SkipCreditsOrderPaymentParams().some())
    }

    /**
     * Clears the list, so requiresPhoneVerification returns false for every type.
     */
    override fun phoneSuccessfullyVerified() {
        phoneVerificationTypesRelay.accept(listOf())
    }

    /**
     * The None still goes through the init pipeline and is sent to the server with empty fields.
     */
    override fun removeSelectedPayment() {
        selectedOrderParamsRelay.accept(None)
    }

    override fun requiresPhoneVerification(paymentType: PaymentType): Boolean {
        return phoneVerificationTypesRelay.value?.contains(paymentType) ?: false
    }

    /**
     * Returns the relay itself, so values accepted by callers also trigger server updates.
     */
    override fun selectedOrderParams(): Relay<Option<OrderPaymentParams>> {
        return selectedOrderParamsRelay
    }

    override fun setOrderPaymentDeliveryFee(fee: OrderPaymentDeliveryFee) {
        originalDeliveryFeeRelay.accept(fee)
    }

    override fun setPhoneVerificationRequired(paymentTypes: List<PaymentType>) {
        phoneVerificationTypesRelay.accept(paymentTypes)
    }

    /**
     * Applicable selects corporate params with an empty string and stores the state. Any other
     * state clears the selection and is stored as NotApplicable.
     */
    override fun setSkipPayPaymentState(state: SkipPayPaymentState) {
        if (state is SkipPayPaymentState.Applicable) {
            selectedOrderParamsRelay.accept(CorporateOrderPaymentParams("").some())
            skippayPaymentStateRelay.accept(state)
        } else {
            selectedOrderParamsRelay.accept(None)
            skippayPaymentStateRelay.accept(SkipPayPaymentState.NotApplicable)
        }
    }

    override fun setSkipRewards(option: RewardsRedeemOption) {
        skipRewardsPointsSelectedRelay.accept(option)
    }

    override fun showPaymentModalLoading() {
        updatePaymentModalLoadingRelay.accept(Unit)
    }

    override fun updatePaymentModalLoading(): Observable<Unit> {
        return updatePaymentModalLoadingRelay
    }

    /**
     * Calling again with the same id does nothing. For example, ids "a", "a", "b" reset on the
     * first and third calls. An empty id on the first call matches "" and skips the reset.
     */
    override fun updatePaymentParams(cartId: String) {
        val lastCartId = this.currentCartId.fold({ "" }, { it })
        if (cartId != lastCartId) {
            currentCartId = cartId.some()
            addedCards = listOf()
            selectedOrderParamsRelay.accept(None)
            phoneVerificationTypesRelay.accept(listOf())
            skipRewardsPointsSelectedRelay.accept(RewardsRedeemOption.None)
        }
    }

    override fun updatePaymentTypeLoading(): Observable<Boolean> {
        return updatePaymentTypeLoadingRelay
    }

    /**
     * The new choice reaches observers through the provider's selected flow.
     */
    override fun updateSelectedCourierTip(tip: CourierTip) {
        courierTipProvider.updateSelected(tip)
    }
}
