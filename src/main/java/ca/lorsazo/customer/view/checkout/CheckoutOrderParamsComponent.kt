/*
 * Exposes a stream that asks for the order-params drop-down to open.
 */
package ca.lorsazo.customer.view.checkout

import io.reactivex.Observable

import kotlin.Unit

interface CheckoutOrderParamsComponent {
    val openOrderParamsDropDown: Observable<Unit>
}
