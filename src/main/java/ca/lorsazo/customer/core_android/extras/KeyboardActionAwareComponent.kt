/*
 * Declares a component that exposes a stream of its reported IME actions.
 */
package ca.lorsazo.customer.core_android.extras

import io.reactivex.Observable

interface KeyboardActionAwareComponent {
    val imeAction: Observable<ImeAction>
}
