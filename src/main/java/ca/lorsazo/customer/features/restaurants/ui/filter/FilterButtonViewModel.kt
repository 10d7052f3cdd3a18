/*
 * Defines the filter button's view-model contract: Consumer inputs and Observable outputs (extend,
 * visibility, icon resource, padding) that FilterButtonFragment subscribes to.
 */
package ca.lorsazo.customer.features.restaurants.ui.filter

import ca.lorsazo.customer.base.viewmodel.AnalyticsViewModel
import ca.lorsazo.customer.features.restaurants.ui.restaurants.RestaurantSortDialogParams
import io.reactivex.Observable
import io.reactivex.functions.Consumer

abstract class FilterButtonViewModel : AnalyticsViewModel(), FilterButtonComponent {

    abstract val filterButtonFrom: Consumer<RestaurantSortDialogParams>

    abstract val buttonExtend: Observable<Boolean>

    abstract val buttonVisible: Observable<Boolean>

    abstract val buttonClicked: Consumer<Unit>

    /**
     * Emits drawable resource ids that the fragment passes to setIconResource.
     */
    abstract val buttonIcon: Observable<Int>

    abstract val buttonPadding: Observable<Int>
}
