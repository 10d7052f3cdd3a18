/*
 * Declares a name input: validation state out, text changes in, and focus out.
 */
package ca.lorsazo.customer.components

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface NameComponent {
    val state: Observable<Either<String, String>>
    val textChanged: Consumer<String>
    val focus: Observable<Boolean>
}
