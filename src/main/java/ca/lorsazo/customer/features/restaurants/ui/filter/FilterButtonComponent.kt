package ca.lorsazo.customer.features.restaurants.ui.filter

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Consumers accept any value type; clicks are emitted as Unit.
 */
interface FilterButtonComponent {
    val filterButtonVisibility: Consumer<*>
    val filterButtonPadding: Consumer<*>
    val scrollWithOffset: Consumer<*>
    val filterButtonClicked: Observable<Unit>
}
