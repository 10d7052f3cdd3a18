package ca.lorsazo.customer.features.authentication.ui.login

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * The view pushes input through the Consumers and subscribes to the Observables; the screen passed
 * to the base is always LOGIN.
 */
abstract class LoginViewModel : ScreenViewModel(Screen.LOGIN) {
    abstract val emailState: Consumer<String>
    abstract val passwordState: Consumer<String>
    abstract val imeActionPressed: Consumer<Unit>
    abstract val loginButtonClicked: Consumer<Unit>
    abstract val loginButtonEnabled: Observable<Boolean>
    abstract val loginButtonProgressVisible: Observable<Boolean>
    /**
     * The value type is nullable, so implementations must accept a null being pushed.
     */
    abstract val phoneNumberVerificationResult: Consumer<Pair<String, Boolean>?>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val showInvalidCredentialsDialog: Observable<Unit>
    abstract val backButtonPressed: Consumer<Unit>
    abstract val signUpButtonClicked: Consumer<Unit>
    abstract val forgotPasswordButtonClicked: Consumer<Unit>
    abstract val navigateTo: Observable<LoginViewNavigation>
    abstract val showAccountDisabledLoginError: Observable<Unit>
    /**
     * A function rather than a property, unlike every other member here.
     */
    abstract fun isCheckout(): Consumer<Boolean>
}
