/*
 * Contract for a password input that exposes its validation state and focus, and accepts error
 * text and a strictness flag.
 */
package ca.lorsazo.customer.components

import arrow.core.Either
import arrow.core.Option
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface PasswordComponent : KeyboardActionAwareComponent {
    val state: Observable<Either<String, String>>
    val focus: Observable<Boolean>
    val errorTextChanged: Consumer<Option<String>>
    val strictValidation: Consumer<Boolean>
}
