/*
 * Declares the visibility stream that a GrubHub view component exposes to its host.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable

interface GrubHubViewComponent {
    val shouldBeVisible: Observable<Boolean>
}
