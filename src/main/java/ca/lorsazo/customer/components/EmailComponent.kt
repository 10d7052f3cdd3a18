/*
 * Email input contract that adds keyboard actions: push text and an enabled flag in, then observe
 * validation state and focus.
 */
package ca.lorsazo.customer.components

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface EmailComponent: KeyboardActionAwareComponent {
    val state: Observable<Either<String, String>>
    val textChanged: Consumer<String>
    val enabledChanged: Consumer<Boolean>
    val focus: Observable<Boolean>
}
