/*
 * Contract for a CVV input: text is pushed in and validation results come out as a stream.
 */
package ca.lorsazo.customer.components.cvv

import arrow.core.Either

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface CvvComponent {
    val state: Observable<Either<*, *>>
    val textChanged: Consumer<String>
}
