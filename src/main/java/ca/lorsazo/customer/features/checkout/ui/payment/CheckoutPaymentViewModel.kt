/*
 * Sets the contract between the checkout payment pages and their logic. Inputs are Consumers and
 * Relays that the views push events into, and outputs are Observables that the views subscribe to.
 * Subclasses supply the stream wiring. The pager adapter gives one instance to both the credit and
 * the cash page, so both pages share these streams.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.Option
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.features.checkout.model.CreditCardTemp

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutPaymentViewModel : DisposableViewModel() {

    // --------------------------------
    // Inputs
    // --------------------------------

    abstract fun updateCreditCardFormInputStatus(isValid: Boolean)
    abstract val addCreditCardClicked: Consumer<Unit>
    abstract val creditCardRowClicked: Consumer<PaymentCreditCardRow>
    /**
     * The Option lets a result arrive with no card in it.
     */
    abstract val newCreditCardResult: Consumer<Option<CreditCardTemp>>
    abstract val selectPaymentButtonClicked: Consumer<Unit>
    abstract val phoneVerificationResult: Consumer<Boolean>
    /**
     * A Relay is both a Consumer and an Observable, so these inputs can also be read back as
     * streams, unlike the plain Consumers above.
     */
    abstract val paymentTypeSelected: Relay<PaymentModalType>
    abstract val updateDialogState: Relay<Int>
    /**
     * The views push their measured content heights here in pixels or other Int units.
     */
    abstract val creditCardContentViewHeight: Relay<Int>
    abstract val cashContentViewHeight: Relay<Int>
    abstract val mainContentViewHeight: Relay<Int>
    abstract val hideKeyboardAndClearFocus: Relay<Boolean>
    abstract val showKeyboard: Relay<Unit>

    // --------------------------------
    // Outputs
    // --------------------------------

    abstract val navigateTo: Observable<CheckoutPaymentNavigation>
    /**
     * The credit and cash pages each get their own message list.
     */
    abstract val creditCardMessages: Observable<List<PaymentModalMessage>>
    abstract val cashMessages: Observable<List<PaymentModalMessage>>
    abstract val creditCardState: Observable<PaymentCreditCardState>
    abstract val creditCards: Observable<List<PaymentCreditCardRow>>
    abstract val selectPaymentButtonEnabled: Observable<Boolean>
    abstract val selectPaymentButtonLoading: Observable<Boolean>
    abstract val showOutageWarningMessage: Observable<Boolean>
    abstract val savedCreditCardOutage: Observable<Boolean>
    abstract val addCreditCardVisible: Observable<Boolean>
    abstract val selectPaymentButtonText: Observable<String>
    abstract val isDisableUserInteraction: Observable<Boolean>
    abstract val eligibleCardHeaderIndex: Observable<Int>
}
