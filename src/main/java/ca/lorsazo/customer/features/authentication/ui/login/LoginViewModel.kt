/*
 * Declares the login screen's reactive contract with no logic of its own. Consumer fields take UI
 * events in: field states, IME actions, button clicks, verification results and the checkout flag.
 * Observable fields push state back: button enabled and progress, error dialogs and navigation
 * targets. Subclasses supply the wiring between them, and the base is fixed to the LOGIN analytics
 * screen.
 */
package ca.lorsazo.customer.features.authentication.ui.login

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import arrow.core.Either
import ca.lorsazo.customer.core_android.extras.ImeAction
import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationResult
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class LoginViewModel : ScreenViewModel(Screen.LOGIN) {
    /**
     * Each update is an Either of two strings; the implementing subclass decides what each side
     * means.
     */
    abstract val emailState: Consumer<Either<String, String>>
    abstract val passwordState: Consumer<Either<String, String>>
    abstract val imeActionPressed: Consumer<ImeAction>
    abstract val loginButtonClicked: Consumer<Unit>
    abstract val loginButtonEnabled: Observable<Boolean>
    abstract val loginButtonProgressVisible: Observable<Boolean>
    abstract val phoneNumberVerificationResult: Consumer<PhoneNumberVerificationResult>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val showInvalidCredentialsDialog: Observable<Unit>
    abstract val backButtonPressed: Consumer<Unit>
    abstract val signUpButtonClicked: Consumer<Unit>
    abstract val forgotPasswordButtonClicked: Consumer<Unit>
    abstract val navigateTo: Observable<LoginViewNavigation>
    abstract val showAccountDisabledLoginError: Observable<Unit>
    abstract val isCheckout: Consumer<Boolean>
}
