/*
 * Contract for a phone number input: it accepts typed text and exposes validation state, focus and
 * keyboard actions.
 */
package ca.lorsazo.customer.components.phone

import arrow.core.Either
import ca.lorsazo.customer.core_android.extras.KeyboardActionAwareComponent
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface PhoneComponent : KeyboardActionAwareComponent {
    val textChanged: Consumer<String>
    val state: Observable<Either<String, String>>
    val focus: Observable<Boolean>
}
