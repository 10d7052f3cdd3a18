/*
 * Declares the contract between the change-password screen and its logic. The view pushes the
 * three password field states, button clicks and keyboard actions into Consumers. It reads the
 * button state, the confirmation error, navigation and dialog events from Observables. The screen
 * passed to ScreenViewModel is Screen.CHANGE_PASSWORD.
 */
package ca.lorsazo.customer.view

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.services.analytics.Screen
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class ChangePasswordViewModel : ScreenViewModel(Screen.CHANGE_PASSWORD) {
    /**
     * The implementation uses only a Right value as a password, and any Left blocks submission.
     */
    abstract val previousPasswordState: Consumer<Either<String, String>>

    abstract val newPasswordState: Consumer<Either<String, String>>

    abstract val confirmPasswordState: Consumer<Either<String, String>>

    abstract val confirmButtonClicked: Consumer<Unit>

    abstract val forgotPasswordButtonClicked: Consumer<Unit>

    abstract val imeActionPressed: Consumer<ImeAction>

    abstract val confirmButtonEnabled: Observable<Boolean>

    abstract val confirmButtonProgressVisible: Observable<Boolean>

    abstract val confirmPasswordError: Observable<Option<String>>

    abstract val navigateTo: Observable<ChangePasswordViewNavigation>

    abstract val showPasswordAlreadyUsedErrorDialog: Observable<Unit>

    abstract val showConnectionErrorDialog: Observable<Unit>

    abstract val showIncorrectPasswordDialog: Observable<Unit>
}
