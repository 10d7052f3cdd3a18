/*
 * Declares the streams a sign-up-with-email screen binds to. Consumers take in field states, focus
 * changes, button clicks and keyboard actions. Observables push back button state, navigation,
 * error dialogs and a confirm-password error. Each field state arrives as an Either of two
 * strings, and the base class ties the view model to the SIGN_UP_WITH_EMAIL screen.
 */
package ca.lorsazo.customer.features.authentication.ui.signupemail

import arrow.core.Either
import arrow.core.Option

import ca.lorsazo.customer.analytics.events.Screen
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.components.ImeAction

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class SignUpWithEmailViewModel : ScreenViewModel(Screen.SIGN_UP_WITH_EMAIL) {

    abstract val emailStateChanged: Consumer<Either<String, String>>
    abstract val passwordStateChanged: Consumer<Either<String, String>>
    abstract val emailFieldFocusChanged: Consumer<Boolean>
    abstract val passwordFieldFocusChanged: Consumer<Boolean>
    abstract val signUpButtonClicked: Consumer<Unit>
    abstract val imeActionPressed: Consumer<ImeAction>

    abstract val signUpButtonEnabled: Observable<Boolean>
    abstract val signUpButtonProgressVisible: Observable<Boolean>
    abstract val navigateTo: Observable<SignUpWithEmailNavigation>
    abstract val showEmailTakenErrorDialog: Observable<Unit>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val showUnknownErrorDialog: Observable<Unit>

    /**
     * An Option of a string, so each emission either carries text for the confirm-password field
     * or carries none.
     */
    abstract val confirmPasswordError: Observable<Option<String>>

    abstract val confirmPasswordStateChanged: Consumer<Either<String, String>>

    abstract val phoneStateChanged: Consumer<Either<String, String>>

    abstract val phoneFieldFocusChanged: Consumer<Boolean>

    abstract  val passwordConfirmationFieldFocusChanged: Consumer<Boolean>

    abstract val nameStateChanged: Consumer<Either<String, String>>

    abstract val nameFieldFocusChanged: Consumer<Boolean>

}
