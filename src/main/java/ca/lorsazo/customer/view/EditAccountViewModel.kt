/*
 * Declares the contract between the edit account screen and its logic as Rx streams. The view
 * pushes field states, save clicks and IME actions into Consumers. It observes field text, enabled
 * and progress flags, error dialog triggers and navigation events. Concrete subclasses supply
 * every stream, and Screen.EDIT_ACCOUNT is passed up to ScreenViewModel.
 */
package ca.lorsazo.customer.view

import arrow.core.Either

import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.services.analytics.Screen

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class EditAccountViewModel : ScreenViewModel(Screen.EDIT_ACCOUNT) {

    abstract val nameText: Observable<String>
    abstract val phoneText: Observable<String>
    abstract val emailText: Observable<String>

    abstract val emailEnabled: Observable<Boolean>

    abstract val passwordVisible: Observable<Boolean>

    abstract val saveChangesButtonEnabled: Observable<Boolean>
    abstract val saveChangesButtonProgressVisible: Observable<Boolean>

    abstract val showEmailTakenErrorDialog: Observable<Unit>
    abstract val showPasswordErrorDialog: Observable<Unit>
    abstract val showConnectionErrorDialog: Observable<Unit>
    abstract val navigateTo: Observable<EditAccountViewNavigation>

    abstract val nameState: Consumer<Either<String, String>>
    abstract val phoneState: Consumer<Either<String, String>>
    abstract val emailState: Consumer<Either<String, String>>
    abstract val passwordState: Consumer<Either<String, String>>

    abstract val saveChangesButtonClicked: Consumer<Unit>
    abstract val imeActionPressed: Consumer<ImeAction>
}
