/*
 * Defines an email input component as a set of streams, where callers push text, enabled flags and
 * view-creation events in and read state, focus and keyboard actions out.
 */
package ca.lorsazo.customer.components.email

import arrow.core.Either
import ca.lorsazo.customer.core_android.extras.KeyboardActionAwareComponent
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface EmailComponent: KeyboardActionAwareComponent {

    abstract val state: Observable<Either<String, String>>

    val enabledChanged: Consumer<Boolean>

    val focus: Observable<Boolean>

    val onCreateView: Consumer<Unit>

    val textChanged: Consumer<String>
}
