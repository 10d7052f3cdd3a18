/*
 * Declares a retry-click event stream for error views to expose.
 */
package ca.lorsazo.customer.fragments.restaurantdetails

import io.reactivex.Observable

import kotlin.Unit

interface ErrorViewComponent {
    val retryClicked: Observable<Unit>
}
