/*
 * Base view model for the password component. It adds text, hint, focus-change and error-text
 * members to the PasswordComponent and keyboard-action contracts, which the fragment's bound
 * layout uses through binding.vm.
 */
package ca.lorsazo.customer.components

import arrow.core.Option
import ca.lorsazo.customer.view.DisposableViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class PasswordComponentViewModel :
    DisposableViewModel(),
    PasswordComponent,
    KeyboardActionAwareViewModel {
    abstract val text: Relay<String>
    abstract val hintText: Observable<String>
    abstract val hintTextChanged: Consumer<String>
    abstract val focusChanged: Consumer<Boolean>
    abstract val errorText: Observable<Option<String>>
}
