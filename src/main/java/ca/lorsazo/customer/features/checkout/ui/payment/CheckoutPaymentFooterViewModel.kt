/*
 * Declares the footer view model's contract with no logic of its own. Inputs come in as Consumers:
 * restaurant, Google Pay availability, card outage, cash limit, eligible cards, loading state and
 * clicks. Outputs are Observables of stubs, which CheckoutPaymentFooterFragment binds, and of
 * params that make it navigate. PAY-related flags are StateFlows, and two plain functions sit
 * beside the streams.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentButtonStub
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentFooterStub
import ca.lorsazo.customer.features.checkout.ui.stubs.PaymentSelectorStub
import ca.lorsazo.customer.features.payment.model.paymentparams.OrderPaymentParams
import ca.lorsazo.customer.partnersandoffers.concrete.data.model.EligibleCard
import ca.lorsazo.customer.features.restaurants.model.RestaurantWithMenu
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import kotlinx.coroutines.flow.StateFlow

abstract class CheckoutPaymentFooterViewModel : DisposableViewModel() {

    /**
     * The fragment navigates on every emission of this stream.
     */
    abstract val showCheckoutPayment: Observable<CheckoutPaymentParams>
    abstract val restaurant: Consumer<RestaurantWithMenu>
    abstract val hasGooglePay: Consumer<Boolean>
    abstract val savedCreditCardOutage: Consumer<Boolean>

    // Payment
    abstract val cashLimitCents: Consumer<Int>
    /**
     * This takes the whole list each time rather than single cards.
     */
    abstract val eligibleCardsList: Consumer<List<EligibleCard>>
    abstract val isLoading: Consumer<Boolean>
    /**
     * This is an output stream, whereas the click inputs below are Consumers.
     */
    abstract val payButtonClicked: Observable<Unit>

    // payment footer
    abstract val paymentFooterStub: Observable<PaymentFooterStub>

    // payment selector
    abstract val paymentSelectorStub: Observable<PaymentSelectorStub>
    /**
     * A Unit value carries only the fact that a click happened.
     */
    abstract val paymentSelectorClick: Consumer<Unit>

    // order
    abstract val orderPaymentParams: Observable<Option<OrderPaymentParams>>

    // PAY
    abstract val switchPaymentButtonVisibility: StateFlow<Boolean>
    /**
     * As StateFlows, these flags always hold their latest Boolean for readers.
     */
    abstract val isFullyPaidSkipCredits: StateFlow<Boolean>
    abstract val isFullyPaidSkipPay: StateFlow<Boolean>

    abstract fun initPaymentDetails()

    // payment button
    abstract val buttonClick: Consumer<Unit>
    /**
     * The fragment assigns each emission to binding.buttonState.
     */
    abstract val paymentButtonStub: Observable<PaymentButtonStub>
    abstract fun onSwitchPaymentclick()
}
