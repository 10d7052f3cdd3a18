/*
 * Declares a component that publishes keyboard actions as a stream.
 */
package ca.lorsazo.customer.components

import io.reactivex.Observable

interface KeyboardActionAwareComponent {
    val imeAction: Observable<ImeAction>
}
