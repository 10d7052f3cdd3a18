/*
 * Contract for a postal code input: validation results out, typed text in.
 */
package ca.lorsazo.customer.components.address.postalcode

import arrow.core.Either

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface PostalCodeComponent {
    val state: Observable<Either<*, *>>

    val textChanged: Consumer<String>
}
