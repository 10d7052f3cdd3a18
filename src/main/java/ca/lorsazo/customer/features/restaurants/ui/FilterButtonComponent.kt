/*
 * Declares the filter button's contract: a stream of clicks out, and consumers taking scroll,
 * padding and visibility input.
 */
package ca.lorsazo.customer.features.restaurants.ui

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import kotlin.Unit

interface FilterButtonComponent {

    val filterButtonClicked: Observable<Unit>
    val scrollWithOffset: Consumer<*>
    val filterButtonPadding: Consumer<*>
    val filterButtonVisibility: Consumer<*>
}
