/*
 * Groups the Rx consumers for a filter button's visibility, padding and offset scrolling, plus its
 * click stream.
 */
package ca.lorsazo.customer.features.restaurants.ui.filter

import arrow.core.Tuple2
import io.reactivex.Observable
import io.reactivex.functions.Consumer

interface FilterButtonComponent {
    val filterButtonVisibility: Consumer<Boolean>
    val filterButtonPadding: Consumer<Int>
    val scrollWithOffset: Consumer<Tuple2<Int, Int>>
    val filterButtonClicked: Observable<Unit>
}
