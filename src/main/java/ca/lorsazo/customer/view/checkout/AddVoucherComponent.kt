/*
 * Voucher entry contract: typed text goes into textChanged, and results come out of state as an
 * Either.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Either

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface AddVoucherComponent {
    val state: Observable<Either<String, String>>
    val textChanged: Consumer<String>
}
