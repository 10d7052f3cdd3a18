/*
 * Defines the login screen contract under the LOGIN analytics screen: Consumers take input from
 * the view (field states, taps, IME actions, checkout flag), and Observables return button
 * enablement, progress, error dialogs and navigation for the view to render.
 */
package ca.lorsazo.customer.view

import arrow.core.Either

import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.services.analytics.Screen

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class LoginViewModel : ScreenViewModel(Screen.LOGIN) {
    abstract val emailState: Consumer<Either<String, String>>
    abstract val passwordState: Consumer<Either<String, String>>
    abstract val loginButtonEnabled: Observable<Boolean>
    abstract val forgotPasswordButtonClicked: Consumer<Unit>
    abstract val loginButtonClicked: Consumer<Unit>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val showInvalidCredentialsDialog: Observable<Unit>
    abstract val navigateTo: Observable<LoginViewNavigation>
    abstract val loginButtonProgressVisible: Observable<Boolean>
    abstract val imeActionPressed: Consumer<ImeAction>
    abstract val isCheckout: Consumer<Boolean>
}
