/*
 * Builds the checkout payment footer's display state and click routing from inputs pushed into
 * relays and from two services. The current payment choice comes from CheckoutPaymentManager into
 * orderPaymentParamsRelay. From there it drives the selector and button stubs. Several
 * subscriptions also write back to the manager, clearing or setting the choice, so that input and
 * output form a loop. Every subscription is made in init and added to disposables. Each public
 * output is observed on the injected scheduler, and the state outputs drop repeated equal values.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.syntax.collections.firstOption

import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.orFalse
import ca.lorsazo.customer.extras.extensions.zipWithPrevious
import ca.lorsazo.customer.model.Customer
import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.model.parameters.CashOrderPaymentParams
import ca.lorsazo.customer.model.parameters.CreditCardOrderPaymentParams
import ca.lorsazo.customer.model.parameters.GooglePayPaymentParam
import ca.lorsazo.customer.model.parameters.OrderPaymentParams
import ca.lorsazo.customer.model.parameters.SavedCreditCardOrderPaymentParams
import ca.lorsazo.customer.model.parameters.SkipCreditsOrderPaymentParams
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.CheckoutDetailsService
import ca.lorsazo.customer.services.CheckoutPaymentManager
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.PaymentDetails
import ca.lorsazo.customer.services.Resources

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import java.util.concurrent.TimeUnit

class CheckoutPaymentFooterViewModelImpl(
    authentication: Authentication,
    checkoutDetails: CheckoutDetailsService,
    val paymentManager: CheckoutPaymentManager,
    val formatter: Formatter,
    val resources: Resources,
    val scheduler: Scheduler
) : CheckoutPaymentFooterViewModel() {

    companion object

    private val restaurantRelay = BehaviorRelay.create<RestaurantWithMenu>()
    /**
     * These relays start empty, so a selector click is dropped until Google Pay availability, the
     * cash limit and the restaurant have each been pushed at least once.
     */
    private val hasGooglePayRelay = BehaviorRelay.create<Boolean>()
    /**
     * Starts at false so the outage never blocks the selector-click path, and so an outage check
     * can run as soon as true arrives.
     */
    private val savedCreditCardOutageRelay = BehaviorRelay.createDefault(false)
    private val cashLimitCentsRelay = BehaviorRelay.create<Int>()

    private val paymentSelectorClickRelay = PublishRelay.create<Unit>()
    private val buttonClickRelay = PublishRelay.create<Unit>()
    /**
     * Starts at false so the button stub can be built as soon as the first payment choice arrives,
     * without waiting for a loading signal.
     */
    private val isLoadingRelay = BehaviorRelay.createDefault(false)

    private val payButtonClickedRelay = PublishRelay.create<Unit>()

    /**
     * Has no initial value, so the selector and button combinations stay silent until the manager
     * emits. Until then the stubs keep the defaults below: selector hidden and button asking for a
     * method, not loading.
     */
    private val orderPaymentParamsRelay = BehaviorRelay.create<Option<OrderPaymentParams>>()

    private val skipCreditsStubRelay = BehaviorRelay.create<SkipCreditsStub>()
    private val paymentSelectorStubRelay = BehaviorRelay.createDefault<PaymentSelectorStub>(PaymentSelectorStub.HidePaymentSelector)
    private val paymentButtonStubRelay = BehaviorRelay.createDefault<PaymentButtonStub>(PaymentButtonStub.SelectPaymentMethod(false))

    private val showCheckoutPaymentRelay = PublishRelay.create<CheckoutPaymentParams>()

    override val restaurant: Consumer<RestaurantWithMenu>
        get() = restaurantRelay

    override val hasGooglePay: Consumer<Boolean>
        get() = hasGooglePayRelay

    override val savedCreditCardOutage: Consumer<Boolean>
        get() = savedCreditCardOutageRelay

    override val cashLimitCents: Consumer<Int>
        get() = cashLimitCentsRelay

    override val paymentSelectorClick: Consumer<Unit>
        get() = paymentSelectorClickRelay

    override val buttonClick: Consumer<Unit>
        get() = buttonClickRelay

    override val isLoading: Consumer<Boolean>
        get() = isLoadingRelay

    /**
     * Not filtered for repeats, so each routed click reaches subscribers.
     */
    override val payButtonClicked: Observable<Unit> = payButtonClickedRelay
        .observeOn(scheduler)

    override val orderPaymentParams: Observable<Option<OrderPaymentParams>> = orderPaymentParamsRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val skipCreditsStub: Observable<SkipCreditsStub> = skipCreditsStubRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val paymentSelectorStub: Observable<PaymentSelectorStub> = paymentSelectorStubRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val paymentButtonStub: Observable<PaymentButtonStub> = paymentButtonStubRelay
        .distinctUntilChanged()
        .observeOn(scheduler)

    override val showCheckoutPayment: Observable<CheckoutPaymentParams> = showCheckoutPaymentRelay
        .observeOn(scheduler)

    init {
        // replay().autoConnect(1) shares one upstream subscription among all the chains below. It
        // connects when the first chain subscribes and replays past values to later subscribers.
        // The connection's disposable goes into disposables so it is torn down with the rest.
        val paymentDetails: Observable<PaymentDetails> = checkoutDetails.paymentDetails()
            .replay()
            .autoConnect(1) { disposables += it }

        val paidInFullWithSkipCredits: Observable<Boolean> = paymentDetails
            .map { it.paidInFullWithSkipCredits }
            .distinctUntilChanged()

        // Each time the order turns fully covered by skip credits, the manager is told to pay with
        // skip credits.
        disposables += paidInFullWithSkipCredits
            .filter { it }
            .subscribe { paymentManager.payWithSkipCredits() }

        // Because of distinctUntilChanged above, this fires only when coverage goes from true to
        // false. For example, true then false clears the selection, while false then true does
        // not.
        disposables += paidInFullWithSkipCredits
            .zipWithPrevious()
            .filter { (previous, current) -> previous.orFalse() && !current }
            .subscribe { paymentManager.removeSelectedPayment() }

        // drop a skip credits selection while the order is not paid in full with skip credits
        disposables += orderPaymentParamsRelay
            .flatten()
            .delay(1, TimeUnit.MILLISECONDS, scheduler)
            .filter { it is SkipCreditsOrderPaymentParams }
            .withLatestFrom(paidInFullWithSkipCredits) { _, hasSelected -> hasSelected }
            .filter { !it }
            .subscribe { paymentManager.removeSelectedPayment() }

        // Every payment details emission rebuilds the skip credits stub, which the relay then
        // dedupes on the way out.
        disposables += paymentDetails
            .map { createSkipCreditsStub(it) }
            .subscribe(skipCreditsStubRelay)

        // Recomputed when either the payment choice or the live customer changes, because the hint
        // may need the customer's saved cards. Nothing is emitted until both have a value.
        disposables += Observables.combineLatest(orderPaymentParamsRelay, authentication.customerLive)
            .map { (paymentOption, customer) ->
                createPaymentSelectorStub(paymentOption, customer)
            }
            .subscribe(paymentSelectorStubRelay)

        // Recomputed when the choice or loading changes, so the button's loading flag follows
        // isLoading even when no choice has been made.
        disposables += Observables.combineLatest(orderPaymentParamsRelay, isLoadingRelay)
            .map { (paymentOption, isLoading) ->
                createButtonState(paymentOption, isLoading)
            }
            .subscribe(paymentButtonStubRelay)

        // With no method chosen, the button acts like the selector, going through the same loading
        // check below. Otherwise it emits a pay click.
        disposables += buttonClickRelay.withLatestFrom(paymentButtonStubRelay) { _, paymentButtonStub ->
            paymentButtonStub
        }.subscribe { paymentButtonStub ->
            when (paymentButtonStub) {
                is PaymentButtonStub.SelectPaymentMethod -> paymentSelectorClickRelay.accept(Unit)
                else -> payButtonClickedRelay.accept(Unit)
            }
        }

        // Runs only when an outage value is pushed. If it is true while a saved card is the
        // current choice, the choice is cleared. Later choice changes alone do not trigger this.
        disposables += savedCreditCardOutageRelay.withLatestFrom(orderPaymentParamsRelay) { isOutage, paymentParams ->
            isOutage && paymentParams.map { it is SavedCreditCardOrderPaymentParams }.orFalse()
        }.filter { it }.subscribe {
            // Clears by pushing None into the manager's selection, which then flows back into
            // orderPaymentParamsRelay.
            paymentManager.selectedOrderParams().accept(None)
        }

        // Opening the payment picker is ignored while loading. Otherwise the click is combined
        // with the latest restaurant inputs into the parameters for the payment screen.
        disposables += paymentSelectorClickRelay
            .withLatestFrom(isLoadingRelay) { _, isLoading ->
                isLoading
            }
            .filter { !it }
            .withLatestFrom(hasGooglePayRelay, cashLimitCentsRelay, restaurantRelay, savedCreditCardOutageRelay) { _, hasGooglePay, cashLimitCents, restaurant, savedCreditCardOutage ->
                CheckoutPaymentParams(
                    hasGooglePay = hasGooglePay,
                    cashLimitCents = cashLimitCents,
                    acceptedPaymentTypes = restaurant.acceptedPaymentTypes,
                    savedCreditCardOutage = savedCreditCardOutage
                )
            }
            .subscribe(showCheckoutPaymentRelay)

        // The manager's selection is the single source for the current choice, and repeated equal
        // values are dropped before they reach the relay.
        disposables += paymentManager
            .selectedOrderParams()
            .distinctUntilChanged()
            .subscribe(orderPaymentParamsRelay)

        val cashSelectedRelay = orderPaymentParamsRelay
            .map {
                // True only for a chosen cash payment; None gives false.
                it.exists { paymentOption ->
                    paymentOption is CashOrderPaymentParams
                }
            }

        // remove a cash selection when voucher savings change to a positive amount
        disposables += paymentDetails
            .distinctUntilChanged { it.voucherSavings }
            .withLatestFrom(cashSelectedRelay) { details, cashSelected ->
                details.voucherSavings > 0 && cashSelected
            }
            .filter { it }
            .subscribe {
                // Example: savings change from 0 to 500 with cash chosen, so the choice is
                // removed. A change to 0, or any change while cash is not chosen, does nothing.
                paymentManager.removeSelectedPayment()
            }
    }

    /**
     * A skip credits choice hides the selector. Otherwise the selector shows a hint and an icon:
     * the cash icon only for cash, and the credit card icon for every other choice and for none.
     */
    private fun createPaymentSelectorStub(params: Option<OrderPaymentParams>, customer: Customer): PaymentSelectorStub {
        return if (params.exists { it is SkipCreditsOrderPaymentParams }) {
            PaymentSelectorStub.HidePaymentSelector
        } else {
            PaymentSelectorStub.ShowPaymentSelector(
                choosePaymentSelectorHint(params, customer),
                when (params) {
                    is Some -> if (params.t is CashOrderPaymentParams) {
                        R.drawable.ic_cash
                    } else {
                        R.drawable.ic_credit_card
                    }
                    else -> R.drawable.ic_credit_card
                }
            )
        }
    }

    /**
     * A positive skipCreditsInUse shows a message plus the credits left after this order,
     * formatted from cents as dollars. Zero or less shows the not-using state.
     */
    private fun createSkipCreditsStub(details: PaymentDetails): SkipCreditsStub {
        return if (details.skipCreditsInUse > 0) {
            SkipCreditsStub.HasCreditsInUse(
                chooseSkipCreditsMessage(details),
                formatter.formatCentsToDollars(details.skipCreditsAfterThisOrder)
            )
        } else {
            SkipCreditsStub.NotUsingCredits
        }
    }

    /**
     * None asks the user to pick a method. Google Pay gets its own button. Every other choice,
     * including cash, cards and skip credits, gets PlaceOrder. Each variant carries the loading
     * flag.
     */
    private fun createButtonState(params: Option<OrderPaymentParams>, isLoading: Boolean): PaymentButtonStub {
        return if (params.isEmpty()) {
            PaymentButtonStub.SelectPaymentMethod(isLoading)
        } else if (params.exists { it is GooglePayPaymentParam }) {
            PaymentButtonStub.BuyWithGooglePay(isLoading)
        } else {
            PaymentButtonStub.PlaceOrder(isLoading)
        }
    }

    /**
     * Full coverage uses a fixed string. Partial coverage fills the in-use amount, formatted from
     * cents, into the format string.
     */
    private fun chooseSkipCreditsMessage(details: PaymentDetails): String {
        return if (details.paidInFullWithSkipCredits) {
            resources.getString(R.string.vsco_paid_in_full_with_skip_credits)
        } else {
            String.format(
                resources.getString(R.string.checkout_payment_footer_partial_skip_credits),
                formatter.formatCentsToDollars(details.skipCreditsInUse)
            )
        }
    }

    /**
     * Builds the selector text for the current choice. It falls back to the unselected hint for
     * None, for an unmatched saved card and for any other params type.
     */
    private fun choosePaymentSelectorHint(params: Option<OrderPaymentParams>, customer: Customer): String {
        return when (params) {
            is None -> resources.getString(R.string.checkout_payment_footer_unselected_hint)
            is Some -> when (val paymentParams = params.t) {
                is SavedCreditCardOrderPaymentParams -> {
                    // Takes the first card whose id matches. If none matches, for example because
                    // the card was removed from the customer, the hint falls back below.
                    val savedCreditCard = customer.creditCards
                        .firstOption { it.id == paymentParams.cardId }
                    when (savedCreditCard) {
                        is Some -> {
                            val creditCard = savedCreditCard.t
                            // The card's type name is passed with the stored masked number to the
                            // formatter.
                            formatter.maskCreditCardNumber(creditCard.maskedNumber, Some(creditCard.type.name))
                        }
                        else -> resources.getString(R.string.checkout_payment_footer_unselected_hint)
                    }
                }
                is CreditCardOrderPaymentParams ->
                    formatter.maskCreditCardNumber(paymentParams.cardNumber, Some(paymentParams.cardType))
                is GooglePayPaymentParam -> resources.getString(R.string.vppt_google_pay_payment)
                is CashOrderPaymentParams -> resources.getString(R.string.vppt_cash_payment)
                is SkipCreditsOrderPaymentParams -> ""
                else -> resources.getString(R.string.checkout_payment_footer_unselected_hint)
            }
        }
    }
}
