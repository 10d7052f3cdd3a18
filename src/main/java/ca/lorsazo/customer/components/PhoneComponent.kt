/*
 * Declares the phone input contract: an Either state stream, a focus stream and a consumer for
 * entered text.
 */
package ca.lorsazo.customer.components

import arrow.core.Either

import io.reactivex.Observable
import io.reactivex.functions.Consumer

@Suppress("UNUSED")
interface PhoneComponent : KeyboardActionAwareComponent {
    val state: Observable<Either<String, String>>

    val focus: Observable<Boolean>

    val textChanged: Consumer<String>
}
