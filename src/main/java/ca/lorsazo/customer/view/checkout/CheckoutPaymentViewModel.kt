/*
 * Declares the reactive contract between the checkout payment screen and its logic. View input
 * comes in through Consumers and Relays, and state goes out as Observables. navigateTo emits
 * CheckoutPaymentNavigation targets. The cash and credit card sections each have their own message
 * list and content height relay. Shared button, keyboard, height and dialog state sit outside both
 * sections.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option

import ca.lorsazo.customer.view.DisposableViewModel

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class CheckoutPaymentViewModel : DisposableViewModel() {

    /**
     * A Relay rather than an Observable, so values can be both pushed into it and observed from
     * it.
     */
    abstract val hideKeyboardAndClearFocus: Relay<Boolean>

    abstract val selectPaymentButtonEnabled: Observable<Boolean>

    abstract val selectPaymentButtonLoading: Observable<Boolean>

    abstract val selectPaymentButtonText: Observable<String>

    abstract val selectPaymentButtonClicked: Consumer<Unit>

    abstract val isDisableUserInteraction: Observable<Boolean>

    // CASH - start

    abstract val paymentTypeSelected: Relay<PaymentModalType>

    /**
     * Raw observable that just emits a unit whenever the keyboard needs to be shown.
     */
    abstract val showKeyboard: Relay<Unit>

    abstract val cashMessages: Observable<List<PaymentModalMessage>>

    abstract val cashContentViewHeight: Relay<Int>

    // CASH - end

    // CREDIT CARD - start

    abstract val creditCardContentViewHeight: Relay<Int>

    abstract val creditCards: Observable<List<PaymentCreditCardRow>>

    abstract val addCreditCardClicked: Consumer<Unit>

    abstract val creditCardRowClicked: Consumer<PaymentCreditCardRow>

    abstract val showOutageWarningMessage: Observable<Boolean>

    abstract val savedCreditCardOutage: Observable<Boolean>

    /**
     * Takes an Option, so a None result is passed in explicitly rather than being skipped.
     */
    abstract val newCreditCardResult: Consumer<Option<CreditCardTemp>>

    abstract val creditCardMessages: Observable<List<PaymentModalMessage>>

    abstract val creditCardState: Observable<PaymentCreditCardState>

    // CREDIT CARD - end

    abstract val addCreditCardVisible: Observable<Boolean>

    abstract val phoneVerificationResult: Consumer<Boolean>

    /**
     * Emits one of the two CheckoutPaymentNavigation cases: GoBack or PhoneVerification.
     */
    abstract val navigateTo: Observable<CheckoutPaymentNavigation>

    abstract val mainContentViewHeight: Relay<Int>

    abstract val updateDialogState: Relay<Int>

}
