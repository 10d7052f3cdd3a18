/*
 * Exposes one event stream for opening the order parameters dropdown.
 */
package ca.lorsazo.customer.features.checkout.ui.order

import io.reactivex.Observable

import kotlin.Unit

interface CheckoutOrderParamsComponent {

    val openOrderParamsDropDown: Observable<Unit>
}
