/*
 * Voucher entry contract: the view pushes typed text into textChanged, and state emits an Either
 * of two strings.
 */
package ca.lorsazo.customer.features.checkout.ui.voucher

import arrow.core.Either
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface AddVoucherComponent {
    val textChanged: Consumer<String>
    val state: Observable<Either<String, String>>
}
