/*
 * Defines the payment completion view model's contract: the view pushes back, retry and
 * error-dialog clicks into Consumers, then observes navigation and errors.
 */
package ca.lorsazo.customer.features.payment.ui

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.payment.ui.PaymentCompletionError

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * The base class receives Screen.PAYMENT_COMPLETION to identify this screen.
 */
abstract class PaymentCompletionViewModel : ScreenViewModel(Screen.PAYMENT_COMPLETION) {

    abstract val onBackPressed: Consumer<Unit>
    abstract val retryClicked: Consumer<Unit>
    abstract val errorDialogButtonClicked: Consumer<Unit>

    abstract val navigateTo: Observable<PaymentCompletionNavigation>
    abstract val showError: Observable<PaymentCompletionError>
}
