package ca.lorsazo.customer.features.checkout.ui.payment

import ca.lorsazo.customer.base.viewmodel.DisposableViewModel

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Contract between the payment pages and their logic: Consumers and Relays take events from the
 * view, and Observables emit state back.
 */
abstract class CheckoutPaymentViewModel : DisposableViewModel() {

    // --------------------------------
    // Inputs
    // --------------------------------

    abstract fun updateCreditCardFormInputStatus(isValid: Boolean)
    abstract val addCreditCardClicked: Consumer<*>
    abstract val creditCardRowClicked: Consumer<*>
    abstract val newCreditCardResult: Consumer<*>
    abstract val selectPaymentButtonClicked: Consumer<*>
    abstract val phoneVerificationResult: Consumer<*>
    /**
     * Relays are both Consumer and Observable, so these inputs can also be subscribed to, unlike
     * the plain Consumers above.
     */
    abstract val paymentTypeSelected: Relay<*>
    abstract val updateDialogState: Relay<*>
    abstract val creditCardContentViewHeight: Relay<*>
    abstract val cashContentViewHeight: Relay<*>
    abstract val mainContentViewHeight: Relay<*>
    abstract val hideKeyboardAndClearFocus: Relay<*>
    abstract val showKeyboard: Relay<*>

    // --------------------------------
    // Outputs
    // --------------------------------

    abstract val navigateTo: Observable<CheckoutPaymentNavigation>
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
