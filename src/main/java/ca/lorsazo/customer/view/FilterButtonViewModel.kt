/*
 * Adds the view-facing side of FilterButtonComponent: padding, extended, visibility and icon
 * streams to observe, plus a Consumer for button clicks.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class FilterButtonViewModel : AnalyticsViewModel(), FilterButtonComponent {
    abstract val buttonPadding: Observable<Int>
    abstract val buttonExtend: Observable<Boolean>
    abstract val buttonVisible: Observable<Boolean>
    abstract val buttonIcon: Observable<Int>
    abstract val buttonClicked: Consumer<Unit>
}
