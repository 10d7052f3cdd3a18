/*
 * Describes a filter button's inputs and output: it takes Int pairs for scrollWithOffset, a
 * visibility flag and padding, and emits clicks.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2

import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface FilterButtonComponent {
    val scrollWithOffset: Consumer<Tuple2<Int, Int>>
    val filterButtonClicked: Observable<Unit>
    val filterButtonVisibility: Consumer<Boolean>
    val filterButtonPadding: Consumer<Int>
}
