/*
 * Exposes a retry-click stream from an error view to its host.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import io.reactivex.Observable

interface ErrorViewComponent {

  val retryClicked: Observable<Unit>

}
