/*
 * Declares the contract for the checkout payment footer. The view pushes clicks, the restaurant,
 * Google Pay availability, a cash limit, an outage flag and a loading flag into Consumers. In
 * return it reads Observables for the pay click, the payment navigation parameters, optional order
 * payment parameters and the stubs it renders.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option

import ca.lorsazo.customer.model.RestaurantWithMenu
import ca.lorsazo.customer.model.parameters.OrderPaymentParams
import ca.lorsazo.customer.view.DisposableViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutPaymentFooterViewModel : DisposableViewModel()
{
    abstract val buttonClick: Consumer<Unit>
    abstract val restaurant: Consumer<RestaurantWithMenu>
    abstract val hasGooglePay: Consumer<Boolean>
    abstract val cashLimitCents: Consumer<Int>
    abstract val paymentSelectorClick: Consumer<Unit>

    abstract val payButtonClicked: Observable<Unit>
    abstract val showCheckoutPayment: Observable<CheckoutPaymentParams>
    abstract val orderPaymentParams: Observable<Option<OrderPaymentParams>>
    abstract val paymentButtonStub: Observable<PaymentButtonStub>
    abstract val paymentSelectorStub: Observable<PaymentSelectorStub>
    abstract val skipCreditsStub: Observable<SkipCreditsStub>
    /**
     * These two are listed after the outputs, but like the Consumers above they are inputs that
     * the view pushes into.
     */
    abstract val savedCreditCardOutage: Consumer<Boolean>
    abstract val isLoading: Consumer<Boolean>
}
