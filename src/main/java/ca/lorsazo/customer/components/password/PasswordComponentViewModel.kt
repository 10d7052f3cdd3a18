/*
 * Adds the view-facing streams a bound view reads and writes to the password contract: error and
 * hint text, focus input, an error-hiding switch and the raw text relay, all left for subclasses
 * to supply.
 */
package ca.lorsazo.customer.components.password

import arrow.core.Option
import ca.lorsazo.customer.base.viewmodel.DisposableViewModel
import ca.lorsazo.customer.core_android.extras.KeyboardActionAwareViewModel
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class PasswordComponentViewModel : DisposableViewModel(), PasswordComponent,
    KeyboardActionAwareViewModel {
    abstract val hideInputError: Consumer<Boolean>
    abstract val errorText: Observable<Option<String>>
    abstract val focusChanged: Consumer<Boolean>
    abstract val hintText: Observable<String>
    abstract val hintTextChanged: Consumer<String>
    abstract val text: Relay<String>
}
