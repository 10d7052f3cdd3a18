/*
 * Declares the view model's side of keyboard handling: an override signal out and pressed actions
 * in.
 */
package ca.lorsazo.customer.components

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface KeyboardActionAwareViewModel {
    val overrideImeAction: Observable<Unit>
    val imeActionPressed: Consumer<ImeAction>
}
