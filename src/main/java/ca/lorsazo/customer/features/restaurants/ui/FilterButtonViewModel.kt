/*
 * Abstract view model behind the filter button: it adds a click input and icon, padding,
 * visibility and extend streams to the FilterButtonComponent contract, and subclasses supply them
 * all.
 */
package ca.lorsazo.customer.features.restaurants.ui

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class FilterButtonViewModel : AnalyticsViewModel(), FilterButtonComponent {

    abstract val buttonClicked: Consumer<Unit>
    abstract val buttonIcon: Observable<Int>
    abstract val buttonPadding: Observable<Int>
    abstract val buttonVisible: Observable<Boolean>
    abstract val buttonExtend: Observable<Boolean>
}
