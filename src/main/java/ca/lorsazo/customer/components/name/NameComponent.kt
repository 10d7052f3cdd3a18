/*
 * Declares the reactive contract of a name-entry widget: outputs for focus and validation state,
 * and inputs for view creation and text.
 */
package ca.lorsazo.customer.components.name

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface NameComponent {
    val focus: Observable<Boolean>

    val onCreateView: Consumer<Unit>

    val state: Observable<Either<String, String>>

    val textChanged: Consumer<String>
}
