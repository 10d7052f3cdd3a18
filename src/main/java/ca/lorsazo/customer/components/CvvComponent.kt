/*
 * Contract for a CVV input: push typed text in, then observe validation results.
 */
package ca.lorsazo.customer.components

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface CvvComponent {
    val state: Observable<Either<String, String>>
    val textChanged: Consumer<String>
}
