/*
 * Declares the outward contract of a password input: a consumer for error text to show, plus
 * streams of focus changes and validation state.
 */
package ca.lorsazo.customer.components.password

import arrow.core.Option
import ca.lorsazo.customer.core_android.extras.KeyboardActionAwareComponent
import ca.lorsazo.customer.extras.utilities.passwordvalidation.PasswordValidationStatus
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface PasswordComponent : KeyboardActionAwareComponent {
    val errorTextChanged: Consumer<Option<String>>
    val focus: Observable<Boolean>
    val state: Observable<PasswordValidationStatus>
}
