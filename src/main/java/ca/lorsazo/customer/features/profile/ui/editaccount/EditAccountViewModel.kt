/*
 * Declares the contract of an edit-account model tied to the EDIT_ACCOUNT screen: the view pushes
 * events in through the Consumer fields and reads state back from the Observable fields. A
 * concrete subclass must supply every stream, and this class holds no state or logic of its own.
 */
package ca.lorsazo.customer.features.profile.ui.editaccount

import ca.lorsazo.customer.analytics.events.Screen
import arrow.core.Either
import ca.lorsazo.customer.base.viewmodel.ScreenViewModel
import ca.lorsazo.customer.core_android.extras.ImeAction
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class EditAccountViewModel : ScreenViewModel(Screen.EDIT_ACCOUNT) {
    abstract val navigateTo: Observable<EditAccountViewNavigation>

    abstract val nameText: Observable<String>
    /**
     * Each field's State consumer takes an Either whose Left is a nullable String and whose Right
     * is a String.
     */
    abstract val nameState: Consumer<Either<String?, String>>

    abstract val phoneText: Observable<String>
    abstract val phoneState: Consumer<Either<String?, String>>

    abstract val emailText: Observable<String>
    abstract val emailState: Consumer<Either<String?, String>>
    abstract val emailEnabled: Observable<Boolean>

    abstract val passwordVisible: Observable<Boolean>
    abstract val passwordState: Consumer<Either<String?, String>>

    abstract val saveChangesButtonEnabled: Observable<Boolean>
    /**
     * Save clicks enter here as Unit events, while the enabled and progress flags for that button
     * come back on the neighbouring Observables.
     */
    abstract val saveChangesButtonClicked: Consumer<Unit>
    abstract val saveChangesButtonProgressVisible: Observable<Boolean>

    abstract val imeActionPressed: Consumer<ImeAction>

    abstract val showEmailTakenErrorDialog: Observable<Unit>
    abstract val showPasswordErrorDialog: Observable<Unit>
    abstract val showConnectionErrorDialog: Observable<Unit>
}
